package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: the IM service (/imservice/), the
 * points service (/ecommerce-service/point) and the app server (/im-backend/v1/). One HTTP server
 * on loopback with its state in memory, seeded from stubs/users.json; the app's fixed hosts reach
 * it through the JVM's proxy settings and it serves their requests by path. Every answer is
 * {code, message, result}, code 0 on success.
 */
public class BackendStub implements AutoCloseable {
    public static final String USERS_FILE = "stubs/users.json";
    public static final int POINTS_PER_SIGN_IN = 10;

    private final HttpServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<byte[]>> files = new HashMap<>();
    private final Map<String, TreeSet<LocalDate>> signIns = new HashMap<>();

    private BackendStub(int port) throws IOException {
        JsonArray seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(USERS_FILE)),
                StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement user : seed) {
            users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject answer = null;
        int status = 200;
        try {
            // a request that says it carries JSON must carry a JSON object
            if (!exchange.getRequestMethod().equals("GET") && String.valueOf(exchange.getRequestHeaders()
                    .getFirst("Content-Type")).startsWith("application/json") && !json(body).isJsonObject()) {
                answer = answer(400, "the body is not a JSON object", null);
            } else if (path.startsWith("/imservice/")) {
                answer = im(exchange, path.substring("/imservice/".length()).split("/"), body);
            } else if (path.startsWith("/ecommerce-service/point")) {
                answer = points(exchange, path.substring("/ecommerce-service/point".length()));
            } else if (path.equals("/im-backend/v1/")) {
                answer = answer(0, "ok", form(exchange, body));
            } else {
                status = 404;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
        }
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // no kept-alive connection outlives a stopped stand-in
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject im(HttpExchange exchange, String[] route, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        String route0 = route[0];
        if (route0.equals("login")) {
            JsonObject form = form(exchange, body);
            JsonObject user = users.get(string(form, "username"));
            if (user == null || !string(user, "password").equals(string(form, "password"))) {
                return answer(1, "wrong user name or password", null);
            }
            if (route.length == 1) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, string(user, "username"));
                return answer(0, "ok", new JsonPrimitive(token));
            }
            return answer(0, "ok", user.get("account"));
        }
        if (route0.equals("webex")) {
            JsonObject para = json(body).getAsJsonObject();
            if (route[1].equals("join")) {
                return answer(0, "ok", link(string(para, "siteName"), string(para, "mk"), "JM", null));
            }
            for (JsonObject user : users.values()) {
                JsonObject account = user.getAsJsonObject("exInfo").getAsJsonObject("webexAccount");
                if (string(user.getAsJsonObject("detail"), "uid").equals(string(para, "uid")) && account != null) {
                    return answer(0, "ok", link(string(account, "siteName"), string(account, "mk"), "HM",
                            string(account, "account")));
                }
            }
            return answer(2, "no Webex account for uid " + string(para, "uid"), null);
        }
        if (route0.equals("users") && route.length == 1) {
            return search(query(exchange));
        }
        JsonObject user = route.length > 1 ? users.get(route[1]) : null;
        if (user == null) {
            return answer(3, "no such user", null);
        }
        if (route0.equals("files")) {
            byte[] file = filePart(exchange, body);
            List<byte[]> kept = files.computeIfAbsent(route[1], k -> new ArrayList<>());
            kept.add(file);
            JsonObject stored = new JsonObject();
            stored.addProperty("url", "/imservice/files/" + route[1] + "/" + kept.size());
            stored.addProperty("size", file.length);
            return stored;
        }
        switch (route.length > 2 ? route[2] : "") {
            case "account":
                return answer(0, "ok", user.get("account"));
            case "detail":
            case "exInfo":
                if (method.equals("PUT")) {
                    user.add(route[2], json(body));
                }
                return answer(0, "ok", user.get(route[2]));
            case "friends":
                return friend(user.getAsJsonArray("friends"), route[3], method.equals("POST"));
            default:
                return answer(4, "unknown call", null);
        }
    }

    private JsonObject friend(JsonArray friends, String friend, boolean add) {
        JsonElement name = new JsonPrimitive(friend);
        if (!users.containsKey(friend)) {
            return answer(3, "no such user", null);
        }
        if (add == friends.contains(name)) {
            return answer(5, add ? "already a friend" : "not a friend", null);
        }
        if (add) {
            friends.add(name);
        } else {
            friends.remove(name);
        }
        return answer(0, "ok", friends);
    }

    private JsonObject search(JsonObject query) {
        String text = query.has("query") ? string(query, "query").toLowerCase() : "";
        int limit = query.has("limit") ? Integer.parseInt(string(query, "limit")) : 20;
        int offset = query.has("offset") ? Integer.parseInt(string(query, "offset")) : 0;
        JsonArray list = new JsonArray();
        int matched = 0;
        for (JsonObject user : users.values()) {
            String name = string(user, "username");
            String nickName = string(user.getAsJsonObject("detail"), "nickName");
            if (name.toLowerCase().contains(text) || nickName.toLowerCase().contains(text)) {
                if (matched >= offset && matched < offset + limit) {
                    JsonObject row = new JsonObject();
                    row.addProperty("username", name);
                    row.addProperty("nickName", nickName);
                    list.add(row);
                }
                matched++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("limit", limit);
        result.addProperty("offset", offset);
        result.addProperty("query", text);
        result.add("list", list);
        return answer(0, "ok", result);
    }

    private static JsonObject link(String siteName, String mk, String action, String account) {
        JsonObject result = new JsonObject();
        String site = "https://" + siteName + ".webex.com.cn/" + siteName;
        result.addProperty("url", site + "/m.php?AT=" + action + "&MK=" + mk);
        result.addProperty("mk", mk);
        result.addProperty("siteName", siteName);
        if (account != null) {
            result.addProperty("personalMeetingUrl", site + "/meet/" + account);
        }
        return result;
    }

    /**
     * POST signs the token's user in for today; GET /{month}/ reads that month's record.
     */
    private JsonObject points(HttpExchange exchange, String rest) {
        String username = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        if (username == null) {
            return answer(401, "not signed in", null);
        }
        TreeSet<LocalDate> days = signIns.computeIfAbsent(username, k -> new TreeSet<>());
        if (exchange.getRequestMethod().equals("POST")) {
            LocalDate today = LocalDate.now();
            int added = days.add(today) ? POINTS_PER_SIGN_IN : 0;
            return answer(0, "ok", record(days, YearMonth.from(today), added));
        }
        Matcher month = Pattern.compile("/(\\d{4}-\\d{2})/").matcher(rest);
        if (!month.matches()) {
            return answer(400, "month is yyyy-MM", null);
        }
        return answer(0, "ok", record(days, YearMonth.parse(month.group(1)), 0));
    }

    private static JsonObject record(TreeSet<LocalDate> days, YearMonth month, int added) {
        JsonArray ofMonth = new JsonArray();
        for (LocalDate day : days) {
            if (YearMonth.from(day).equals(month)) {
                ofMonth.add(new JsonPrimitive(day.toString()));
            }
        }
        int lasting = 0;
        for (LocalDate day = days.isEmpty() ? null : days.last(); day != null && days.contains(day); day = day.minusDays(1)) {
            lasting++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", days.size() * POINTS_PER_SIGN_IN);
        data.addProperty("left", month.lengthOfMonth() - ofMonth.size());
        data.addProperty("added", added);
        data.addProperty("lastingCheckinedTimes", lasting);
        data.add("checkinedTimesOfMonth", ofMonth);
        return data;
    }

    private static JsonObject answer(int code, String message, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("result", result);
        return answer;
    }

    private static JsonObject form(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        return pairs(new String(body, StandardCharsets.ISO_8859_1), charset(exchange));
    }

    /**
     * The charset that the request's Content-Type names, UTF-8 when it names none.
     */
    static String charset(HttpExchange exchange) {
        Matcher charset = Pattern.compile("charset=([\\w-]+)")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        return charset.find() ? charset.group(1) : "UTF-8";
    }

    private static JsonObject query(HttpExchange exchange) throws UnsupportedEncodingException {
        return pairs(exchange.getRequestURI().getRawQuery(), "UTF-8");
    }

    private static JsonObject pairs(String encoded, String charset) throws UnsupportedEncodingException {
        JsonObject pairs = new JsonObject();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            pairs.addProperty(URLDecoder.decode(keyValue[0], charset),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], charset) : "");
        }
        return pairs;
    }

    /**
     * The bytes of the multipart body's part named "file".
     */
    private static byte[] filePart(HttpExchange exchange, byte[] body) {
        String boundary = exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                String content = part.substring(headerEnd + 4);
                return content.substring(0, content.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return new byte[0];
    }

    private static JsonElement json(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
