/* Stand-in for the app's API server (the endpoints of app.network.ApiService), which can not be had here: a small working HTTP server on 127.0.0.1 that keeps its users in memory. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers in the app's envelope {"code":100,"message":..,"content":..}; any other code is a
 * refusal. start() binds a free port on 127.0.0.1 and sets the "wanzhi.api.host" setting to it.
 */
public class ApiServer {
    public static final String PREFIX = "/api/sign_util/";
    public final Gson gson = new Gson();
    public final Map<String, User> usersByDevice = new ConcurrentHashMap<>();
    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    public HttpServer server;
    public int requests;

    /**
     * A user of the app: made by the first login of a device.
     */
    public static class User {
        public String userId;
        public String deviceId;
        public String token;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer();
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in on " + api.host());
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("wanzhi.api.host", host());
        return this;
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        JsonObject request = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("authorization")));
        Object[] answer;
        if (!path.startsWith(PREFIX)) {
            answer = new Object[]{404, "no such page", null};
        } else {
            answer = answer(path.substring(PREFIX.length()), request, user);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", answer[0]);
        envelope.put("message", answer[1]);
        if (answer[2] != null) {
            envelope.put("content", answer[2]);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * One endpoint's work: {code, message, content}.
     */
    public Object[] answer(String endpoint, JsonObject request, User user) {
        switch (endpoint) {
            case "user/deviceLogin":
                return deviceLogin(request);
            case "user/getInfo":
                return user == null ? new Object[]{401, "请先登录", null} : new Object[]{100, "ok", info(user)};
            default:
                return new Object[]{404, "no such endpoint: " + endpoint, null};
        }
    }

    /**
     * Finds the device's user, making one on its first login, and issues it a new token.
     */
    public Object[] deviceLogin(JsonObject request) {
        String deviceId = request.has("deviceId") ? request.get("deviceId").getAsString() : "";
        if (deviceId.isEmpty()) {
            return new Object[]{400, "deviceId is missing", null};
        }
        User user = usersByDevice.computeIfAbsent(deviceId, id -> {
            User created = new User();
            created.userId = String.valueOf(100000 + usersByDevice.size());
            created.deviceId = id;
            return created;
        });
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("token", user.token);
        content.put("userId", user.userId);
        return new Object[]{100, "ok", content};
    }

    public Map<String, Object> info(User user) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("userId", user.userId);
        return content;
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
