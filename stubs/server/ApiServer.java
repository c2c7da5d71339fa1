/* Stand-in for the app's API server (the endpoints of app.network.ApiService), which can not be had here: a small working HTTP server on 127.0.0.1 that keeps its users in memory. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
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
    // WeChat authorization codes not used yet, each for the WeChat account (openid) it stands for
    public final Map<String, String> wxCodes = new ConcurrentHashMap<>();
    public final Map<String, User> usersByOpenId = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> allRecords = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    // the folder of the legal and info pages served under /docs/
    public File docs;
    // the weather this server gives, as the weather library reads it
    public File weather;
    public HttpServer server;

    public static final int REWARDS_PER_DAY = 10;

    /**
     * A user of the app: made by the first login of a device. Keeps the balance, today's
     * remaining rewards, the days the user signed in on and the earning records.
     */
    public static class User {
        public String userId;
        public String deviceId;
        public String token;
        public double money;
        public int remainingCount = REWARDS_PER_DAY;
        public LocalDate countDay = LocalDate.now();
        public final Set<LocalDate> signDays = new TreeSet<>();
        public int homeEntries;
        public final List<Map<String, Object>> records = new ArrayList<>();

        /**
         * A new day gives a new count of rewards.
         */
        public int remaining() {
            if (!LocalDate.now().equals(countDay)) {
                countDay = LocalDate.now();
                remainingCount = REWARDS_PER_DAY;
            }
            return remainingCount;
        }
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
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/docs/")) {
            page(exchange, docs, path.substring("/docs/".length()));
            return;
        }
        if (path.equals("/weather")) {
            page(exchange, weather == null ? null : weather.getParentFile(), weather == null ? "" : weather.getName());
            return;
        }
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
     * A file of a folder, or 404.
     */
    public void page(HttpExchange exchange, File folder, String name) throws IOException {
        File file = new File(folder, name);
        boolean found = folder != null && !name.contains("/") && !name.contains("..") && file.isFile();
        byte[] out = found ? Files.readAllBytes(file.toPath()) : "no such page".getBytes(StandardCharsets.UTF_8);
        String type = name.endsWith(".json") ? "application/json" : "text/html";
        exchange.getResponseHeaders().set("Content-Type", found ? type + "; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * One endpoint's work: {code, message, content}.
     */
    public Object[] answer(String endpoint, JsonObject request, User user) {
        if (endpoint.equals("user/deviceLogin")) {
            return deviceLogin(request);
        }
        if (endpoint.equals("wx/login")) {
            return wxLogin(request);
        }
        if (user == null) {
            return new Object[]{401, "请先登录", null};
        }
        switch (endpoint) {
            case "user/getInfo":
                return new Object[]{100, "ok", info(user)};
            case "user/getSignList":
                return new Object[]{100, "ok", signList(user)};
            case "user/getMakeMoneyRecord":
                return new Object[]{100, "ok", new ArrayList<>(user.records)};
            case "user/getBulletScreens":
                return new Object[]{100, "ok", bulletScreens()};
            case "user/seeAdReport":
                return seeAdReport(user);
            case "play/uploadAdvice":
                return uploadAdvice(request, user);
            case "user/enterHome":
                user.homeEntries++;
                return new Object[]{100, "ok", null};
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
        return login(user);
    }

    /**
     * Issues the user a new token and counts today as a sign-in day.
     */
    public Object[] login(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        user.signDays.add(LocalDate.now());
        usersByToken.put(user.token, user);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("token", user.token);
        content.put("userId", user.userId);
        return new Object[]{100, "ok", content};
    }

    /**
     * Keeps a feedback text with the user it came from; an empty text is refused.
     */
    public Object[] uploadAdvice(JsonObject request, User user) {
        String text = request.has("feedbackDesc") ? request.get("feedbackDesc").getAsString().trim() : "";
        if (text.isEmpty()) {
            return new Object[]{400, "feedbackDesc is missing", null};
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", user.userId);
        entry.put("feedbackDesc", text);
        entry.put("time", LocalDateTime.now().toString());
        feedback.add(entry);
        return new Object[]{100, "ok", null};
    }

    /**
     * WeChat's part: the account (openid) authorizes this app and gets a one-time code for it.
     */
    public String authorizeWx(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, openId);
        return code;
    }

    /**
     * Exchanges a WeChat authorization code (usable once) for the user of that WeChat account,
     * made on its first login, and a new token.
     */
    public Object[] wxLogin(JsonObject request) {
        String code = request.has("code") ? request.get("code").getAsString() : "";
        String openId = wxCodes.remove(code);
        if (openId == null) {
            return new Object[]{40029, "invalid code", null};
        }
        User user = usersByOpenId.computeIfAbsent(openId, id -> {
            User created = new User();
            created.userId = String.valueOf(200000 + usersByOpenId.size());
            created.deviceId = request.has("deviceId") ? request.get("deviceId").getAsString() : "";
            return created;
        });
        return login(user);
    }

    public Map<String, Object> info(User user) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("userId", user.userId);
        content.put("money", money(user.money));
        content.put("remainingCount", user.remaining());
        return content;
    }

    public static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Seven sign-in days; the days signed so far (one per day the user logged in) are marked, and
     * day N is worth N times 0.10.
     */
    public List<Map<String, Object>> signList(User user) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("day", day);
            entry.put("money", money(day * 0.10));
            entry.put("status", day <= user.signDays.size() ? 1 : 0);
            days.add(entry);
        }
        return days;
    }

    /**
     * The latest rewards of all users, newest first, as notices.
     */
    public List<Map<String, Object>> bulletScreens() {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (int i = allRecords.size() - 1; i >= 0 && notices.size() < 10; i--) {
            Map<String, Object> record = allRecords.get(i);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("content", "用户" + record.get("userId") + "刚刚获得" + record.get("money") + "元");
            notices.add(notice);
        }
        return notices;
    }

    /**
     * A watched reward video: while rewards are left today, pays 5% of what the balance lacks to
     * 100 (at least 0.01), records it and counts one reward less.
     */
    public synchronized Object[] seeAdReport(User user) {
        if (user.remaining() <= 0) {
            return new Object[]{101, "今天的奖励次数已用完，请明天再来哦~", null};
        }
        double reward = Math.max(0.01, Math.round((100 - user.money) * 5) / 100.0);
        reward = Math.min(reward, Math.round((100 - user.money) * 100) / 100.0);
        user.money = Math.round((user.money + reward) * 100) / 100.0;
        user.remainingCount--;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("title", "观看视频奖励");
        record.put("money", money(reward));
        record.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        user.records.add(0, record);
        Map<String, Object> shared = new LinkedHashMap<>(record);
        shared.put("userId", user.userId);
        allRecords.add(shared);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("reward", reward);
        content.put("money", money(user.money));
        content.put("remainingCount", user.remainingCount);
        return new Object[]{100, "ok", content};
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
