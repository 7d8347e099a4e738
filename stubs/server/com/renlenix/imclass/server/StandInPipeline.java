// Stand-in for the app's server: socket.io pipeline plus the HTTP API handler on the same port.
package com.renlenix.imclass.server;

import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StandInPipeline extends SocketIOChannelInitializer {

    private final StandInServer server;
    /** Sessions that have opened a websocket to upgrade to; each connection's handler sees one part. */
    private final Set<String> upgrading = ConcurrentHashMap.newKeySet();

    public StandInPipeline(StandInServer server) {
        this.server = server;
    }

    @Override
    protected void addSocketioHandlers(ChannelPipeline pipeline) {
        super.addSocketioHandlers(pipeline);
        // Placed after the HTTP aggregator and the HTTP encoder, so a reply written on this
        // handler's context still goes through the encoder. HTTP compression is switched off
        // in the configuration, so nothing sits between the encoder and this handler.
        pipeline.addAfter(HTTP_ENCODER, "standInApi", new ApiHandler(server, upgrading));
    }

    static class ApiHandler extends ChannelInboundHandlerAdapter {

        private static final ObjectMapper JSON = new ObjectMapper();

        private final StandInServer server;
        private final Set<String> upgrading;

        ApiHandler(StandInServer server, Set<String> upgrading) {
            this.server = server;
            this.upgrading = upgrading;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            String path = new QueryStringDecoder(request.uri()).path();
            boolean api = request.method().equals(HttpMethod.POST) && path.endsWith("/api");
            boolean download = request.method().equals(HttpMethod.GET) && path.contains("/download/");
            if (!api && !download) {
                Map<String, List<String>> query = new QueryStringDecoder(request.uri()).parameters();
                ctx.fireChannelRead(msg);
                answerPollWhileUpgrading(query);
                return;
            }
            try {
                FullHttpResponse response;
                if (api) {
                    response = answerApi(request);
                } else {
                    response = bytesResponse(server.downloadBytes(), "application/vnd.android.package-archive");
                }
                boolean keepAlive = HttpUtil.isKeepAlive(request);
                if (keepAlive) {
                    response.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
                    ctx.writeAndFlush(response);
                } else {
                    ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                }
            } finally {
                ReferenceCountUtil.release(request);
            }
        }

        /**
         * The socket.io server answers one poll with a NOOP when an upgrade starts; a client that
         * has polled again by then waits for that poll before it upgrades, holding what it sends.
         * Each poll of an upgrading session is answered at once.
         */
        private void answerPollWhileUpgrading(Map<String, List<String>> query) {
            List<String> transport = query.get("transport");
            List<String> sid = query.get("sid");
            if (transport == null || sid == null) {
                return;
            }
            if (transport.contains("websocket")) {
                upgrading.add(sid.get(0));
            } else if (transport.contains("polling") && upgrading.contains(sid.get(0))) {
                server.answerPoll(sid.get(0));
            }
        }

        private FullHttpResponse answerApi(FullHttpRequest request) throws Exception {
            String txcode = request.headers().get("txcode");
            String token = request.headers().get("token");
            String body = request.content().toString(StandardCharsets.UTF_8);
            Map<String, String> form = new LinkedHashMap<>();
            Map<String, List<String>> params = new QueryStringDecoder(body, StandardCharsets.UTF_8, false).parameters();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    form.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            Map<String, Object> reply = server.handle(txcode == null ? "" : txcode, token == null ? "" : token, form);
            byte[] json = JSON.writeValueAsBytes(reply);
            return bytesResponse(json, "application/json; charset=utf-8");
        }

        private static FullHttpResponse bytesResponse(byte[] bytes, String contentType) {
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                    Unpooled.wrappedBuffer(bytes));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, contentType);
            response.headers().set(HttpHeaderNames.CONTENT_LENGTH, bytes.length);
            return response;
        }
    }
}
