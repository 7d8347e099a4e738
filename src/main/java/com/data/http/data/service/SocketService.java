package com.data.http.data.service;

import com.data.http.data.http.ApiConfig;

import java.net.URI;
import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Holds the app's one socket.io connection to the server, opened when the service is made.
 */
public class SocketService {

    private final Socket mSocket;

    public SocketService() {
        try {
            mSocket = IO.socket(socketAddress(ApiConfig.serverAddress()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Bad server address: " + ApiConfig.serverAddress(), e);
        }
        mSocket.connect();
    }

    public Socket getSocket() {
        return mSocket;
    }

    /**
     * Keeps only scheme, host and port; socket.io would take a path as a namespace.
     */
    private static String socketAddress(String serverAddress) throws URISyntaxException {
        URI uri = new URI(serverAddress);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new URISyntaxException(serverAddress, "Needs a scheme and a host");
        }
        return new URI(uri.getScheme(), null, uri.getHost(), uri.getPort(), null, null, null).toString();
    }
}
