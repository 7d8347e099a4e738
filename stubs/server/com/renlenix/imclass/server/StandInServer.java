// Stand-in for the app's server: in-memory HTTP API and socket.io room relay on one local port.
package com.renlenix.imclass.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    static final String HOST = "127.0.0.1";
    static final String AGORA_APP_ID = "standin-app-id";
    static final int DOWNLOAD_SIZE = 64 * 1024;
    static final int MAX_SENDS_PER_HOUR = 5;
    static final long HOUR_MILLIS = 60L * 60L * 1000L;

    static class User {
        int number;
        String userId;
        String mobile;
        String name;
        String type = "";
        long vipRoomTime;
        String consumptionStatus = "1";
        String consumptionNumber = "0";
    }

    static class Room {
        String roomNumber;
        User creator;
        String roomType;
        String consumption;
        String showState = "video";
        String roomUniqueId;
        String wbPower = "0";
        String pptCurrentPage = "0";
        String pptTotalPage = "0";
        String roomExtend = "";
    }

    private final String version;
    private final String updateFlag;
    private final SecureRandom random = new SecureRandom();
    private final byte[] downloadBytes = new byte[DOWNLOAD_SIZE];

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, List<Long>> sendTimes = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private int nextUserNumber = 10001;

    private SocketIOServer socketServer;
    private String baseUrl;

    public StandInServer(String version, String updateFlag) {
        this.version = version;
        this.updateFlag = updateFlag;
        for (int i = 0; i < downloadBytes.length; i++) {
            downloadBytes[i] = (byte) (i % 251);
        }
    }

    /** Starts the server and returns the base URL, e.g. http://127.0.0.1:PORT/majorserverm/ */
    public synchronized String start() throws IOException {
        if (socketServer != null) {
            return baseUrl;
        }
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(port);
        config.setHttpCompression(false);
        config.getSocketConfig().setReuseAddress(true);
        SocketIOServer server = new SocketIOServer(config);
        server.setPipelineFactory(new StandInPipeline(this));
        server.addMultiTypeEventListener("joinRoom", (client, args, ack) -> {
            List<Object> list = args.getArgs();
            if (!list.isEmpty()) {
                client.joinRoom(String.valueOf(list.get(0)));
            }
        }, String.class, String.class);
        server.addMultiTypeEventListener("customRoomEvent", (client, args, ack) -> {
            List<Object> list = args.getArgs();
            if (!list.isEmpty()) {
                Object data = list.size() > 1 ? list.get(1) : null;
                // to everyone in the room except the sender
                server.getRoomOperations(String.valueOf(list.get(0)))
                        .sendEvent("customRoomEvent", client, new Object[] {data});
            }
        }, String.class, Object.class);
        server.start();
        socketServer = server;
        baseUrl = "http://" + HOST + ":" + port + "/majorserverm/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (socketServer != null) {
            socketServer.stop();
            socketServer = null;
        }
    }

    /** The last SMS code made for this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Answers the session's waiting poll, if any, with a NOOP; else the next poll gets it. */
    void answerPoll(String sessionId) {
        SocketIOServer server = socketServer;
        SocketIOClient client = server == null ? null : server.getClient(UUID.fromString(sessionId));
        if (client instanceof NamespaceClient) {
            ((NamespaceClient) client).getBaseClient().send(new Packet(PacketType.NOOP), Transport.POLLING);
        }
    }

    byte[] downloadBytes() {
        return downloadBytes;
    }

    /** Answers one API call: txcode header, token header, form fields. */
    synchronized Map<String, Object> handle(String txcode, String token, Map<String, String> form) {
        if (txcode.equals("sendPhoneCode")) {
            return sendPhoneCode(field(form, "mobile"));
        }
        if (txcode.equals("loginUser")) {
            return loginUser(field(form, "mobile"), field(form, "code"), field(form, "userType"));
        }
        if (txcode.equals("getNewVersion")) {
            return getNewVersion();
        }
        if (!isKnownCall(txcode)) {
            return reply(40000, "未知接口", new LinkedHashMap<>());
        }
        User user = usersByToken.get(token);
        if (user == null) {
            return reply(21001, "登录状态已失效", new LinkedHashMap<>());
        }
        switch (txcode) {
            case "logoutUser":
                usersByToken.remove(token);
                return success(new LinkedHashMap<>());
            case "getUserVipInfo":
                return getUserVipInfo(user);
            case "getConsumptionStatus": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", user.consumptionStatus);
                data.put("number", user.consumptionNumber);
                return success(data);
            }
            case "createRoom":
                return createRoom(user, field(form, "roomType"), field(form, "consumption"));
            case "createAgoraRoom":
                return createRoom(user, "1", field(form, "consumption"));
            case "joinRoom": {
                Room room = rooms.get(field(form, "roomNumber"));
                if (room == null) {
                    return reply(40004, "房间不存在", new LinkedHashMap<>());
                }
                return success(roomReply(room, user));
            }
            default:
                return updateRoom(user, form);
        }
    }

    private static boolean isKnownCall(String txcode) {
        switch (txcode) {
            case "logoutUser":
            case "getUserVipInfo":
            case "getConsumptionStatus":
            case "createRoom":
            case "createAgoraRoom":
            case "joinRoom":
            case "updateRoomInfoByRoomNumber":
                return true;
            default:
                return false;
        }
    }

    private Map<String, Object> sendPhoneCode(String mobile) {
        long now = System.currentTimeMillis();
        List<Long> times = sendTimes.computeIfAbsent(mobile, k -> new ArrayList<>());
        Iterator<Long> it = times.iterator();
        while (it.hasNext()) {
            if (now - it.next() >= HOUR_MILLIS) {
                it.remove();
            }
        }
        if (times.size() >= MAX_SENDS_PER_HOUR) {
            return reply(42009, "手机号一小时发送次数超上限", new LinkedHashMap<>());
        }
        times.add(now);
        String code = randomSixDigits();
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return success(new LinkedHashMap<>());
    }

    private Map<String, Object> loginUser(String mobile, String code, String userType) {
        String expected = codes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return reply(42001, "验证码错误", new LinkedHashMap<>());
        }
        codes.remove(mobile);
        User user = findOrCreateUser(mobile);
        user.type = userType;
        String token = randomHex(32);
        usersByToken.put(token, user);

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(user.number));
        info.put("userId", user.userId);
        info.put("type", user.type);
        info.put("promoCode", "");
        info.put("icon", "");
        info.put("name", user.name);
        info.put("mobile", user.mobile);
        info.put("userToken", token);
        info.put("promoPoints", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        return success(data);
    }

    private Map<String, Object> getNewVersion() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("version", version);
        info.put("updateFlag", updateFlag);
        info.put("downloadUrl", baseUrl + "download/imclass-" + version + ".apk");
        info.put("updateTitle", "发现新版本" + version);
        info.put("versionDesc", "新版本" + version + "的更新内容");
        info.put("platform", "1");
        info.put("appId", "imclass");
        info.put("updateSize", String.valueOf(downloadBytes.length));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("varsionInfo", info);
        return success(data);
    }

    private Map<String, Object> getUserVipInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("vipRoomTime", String.valueOf(user.vipRoomTime));
        info.put("vipRoomRemainingNumber", "0");
        info.put("vipBigRoomPeopleNumber", "0");
        info.put("recordRoomTime", "0");
        info.put("vipBigRoomTime", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vipUserInfo", info);
        return success(data);
    }

    private Map<String, Object> createRoom(User user, String roomType, String consumption) {
        String number = randomSixDigits();
        while (rooms.containsKey(number)) {
            number = randomSixDigits();
        }
        Room room = new Room();
        room.roomNumber = number;
        room.creator = user;
        room.roomType = roomType;
        room.consumption = consumption;
        room.roomUniqueId = randomHex(16);
        rooms.put(number, room);
        return success(roomReply(room, user));
    }

    private Map<String, Object> updateRoom(User user, Map<String, String> form) {
        Room room = rooms.get(field(form, "roomNumber"));
        if (room == null) {
            return reply(40004, "房间不存在", new LinkedHashMap<>());
        }
        if (room.creator != user) {
            return reply(40003, "无权限", new LinkedHashMap<>());
        }
        if (form.containsKey("showState")) {
            room.showState = form.get("showState");
        }
        if (!field(form, "pptCurrentPage").isEmpty()) {
            room.pptCurrentPage = form.get("pptCurrentPage");
        }
        if (!field(form, "wbPower").isEmpty()) {
            room.wbPower = form.get("wbPower");
        }
        if (!field(form, "roomExtend").isEmpty()) {
            room.roomExtend = form.get("roomExtend");
        }
        return success(new LinkedHashMap<>());
    }

    private Map<String, Object> roomReply(Room room, User asking) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("roomNumber", room.roomNumber);
        info.put("createUser", room.creator.userId);
        info.put("createUserIdNumber", String.valueOf(room.creator.number));
        info.put("roomType", room.roomType);
        info.put("showState", room.showState);
        info.put("isVIP", "0");
        info.put("roomUniqueId", room.roomUniqueId);
        info.put("wbPower", room.wbPower);
        info.put("pptCurrentPage", room.pptCurrentPage);
        info.put("pptTotalPage", room.pptTotalPage);
        info.put("images", "");
        info.put("pptId", "");
        info.put("roomExtend", room.roomExtend);
        info.put("createPlatform", "1");
        info.put("maxRecord", "4");
        info.put("maxShare", "4");
        info.put("maxOrdinary", "50");
        Map<String, Object> agoraConfig = new LinkedHashMap<>();
        agoraConfig.put("appId", AGORA_APP_ID);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomInfo", info);
        data.put("userIdForNumber", String.valueOf(asking.number));
        data.put("agoraToken", randomHex(32));
        data.put("agoraRtmToken", randomHex(32));
        data.put("agoraConfig", agoraConfig);
        data.put("isRecordStatus", "false");
        data.put("userRecordInfo", "");
        return data;
    }

    private User findOrCreateUser(String mobile) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User();
            user.number = nextUserNumber++;
            user.userId = "u" + user.number;
            user.mobile = mobile;
            String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
            user.name = "用户" + tail;
            usersByMobile.put(mobile, user);
        }
        return user;
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    private static Map<String, Object> success(Map<String, Object> data) {
        return reply(0, "success", data);
    }

    private static Map<String, Object> reply(int code, String msg, Map<String, Object> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    /** A six-digit number without a leading zero. */
    private String randomSixDigits() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private String randomHex(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
