/*
 * Backend replacement for the app's own server, which can't be had here. A plain Java program on the
 * JDK's HTTP server and Gson: it reads the app's request envelope for real (decrypts "data" with the
 * app's Encryption, checks "sign"), knows the caller by the "token" header that the app's OkHttpUtils
 * sends, keeps its state in memory and computes every answer from it. Fixed content comes from
 * data.json beside it. Start: see README (argument: the loopback port).
 */
package backend;

import com.brarivio.http.Encryption;
import com.brarivio.http.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Server {

    /** One endpoint: answers a call, or throws Refused. */
    public interface Endpoint {
        Object answer(Call call) throws Refused;
    }

    /** A refused request: its code and the message the app toasts. */
    public static class Refused extends Exception {
        final String code;

        public Refused(String code, String desc) {
            super(desc);
            this.code = code;
        }

        public Refused(String desc) {
            this("1", desc);
        }
    }

    /** The business fields of a request, its user (null on open endpoints) and its raw body. */
    public static class Call {
        public final JsonObject params;
        public final User user;
        public final byte[] body;
        public final String contentType;

        Call(JsonObject params, User user, byte[] body, String contentType) {
            this.params = params;
            this.user = user;
            this.body = body;
            this.contentType = contentType;
        }

        /** A field as text, whether it came as a string or a number; null when absent. */
        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A field that must be there and not empty. */
        public String need(String name, String desc) throws Refused {
            String s = str(name);
            if (s == null || s.trim().isEmpty()) {
                throw new Refused(desc);
            }
            return s.trim();
        }

        /** A positive amount that must be there: refused with "missing" when absent, with "wrong" when not a positive number. */
        public BigDecimal amount(String name, String missing, String wrong) throws Refused {
            try {
                BigDecimal amount = new BigDecimal(need(name, missing));
                if (amount.signum() > 0) {
                    return amount;
                }
            } catch (NumberFormatException e) {
                // refused below
            }
            throw new Refused(wrong);
        }

        public int num(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
        }
    }

    public static final Gson GSON = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final HttpServer http;
    public final Store store;

    public Server(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataFile, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/app-api/", this::handle);
        http.createContext("/img/", this::image);
        UserApi.register(this);
        HomeApi.register(this);
        FruitApi.register(this);
        ServiceApi.register(this);
        MeApi.register(this);
        http.start();
    }

    public String baseUrl() {
        return store.base + "app-api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves the stand-in of an outside service (e.g. a sign-in service) under path of this server. */
    public void context(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** An endpoint that needs a signed-in user: "40000" without one. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint that works without a user. */
    public void open(String path, Endpoint endpoint) {
        open.add(path);
        endpoints.put(path, endpoint);
    }

    public static JsonObject ok(Object data) {
        return ok(data, null);
    }

    public static JsonObject ok(Object data, Object data2) {
        JsonObject answer = answer("0", "");
        if (data != null) {
            answer.add("data", GSON.toJsonTree(data));
        }
        if (data2 != null) {
            answer.add("data2", GSON.toJsonTree(data2));
        }
        return answer;
    }

    /** Page "page" (zero-based) of 10 rows; [] past the end. */
    public static <T> List<T> page(Iterable<T> rows, int page) {
        List<T> out = new ArrayList<>();
        int i = 0;
        for (T row : rows) {
            if (i++ / 10 == page) {
                out.add(row);
            }
        }
        return out;
    }

    static JsonObject answer(String code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", code);
        answer.addProperty("desc", desc);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app-api/".length());
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Object answer;
        synchronized (store) {
            try {
                answer = call(path, body, type, exchange.getRequestHeaders().getFirst("token"));
            } catch (Refused refused) {
                answer = answer(refused.code, refused.getMessage());
            }
        }
        String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
        send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private Object call(String path, byte[] body, String type, String token) throws Refused {
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            throw new Refused("404", "没有这个接口: " + path);
        }
        User user = store.userByToken(token);
        if (user == null && !open.contains(path)) {
            throw new Refused("40000", "登录已失效，请重新登录");
        }
        JsonObject params = new JsonObject();
        if (type == null || !type.startsWith("multipart/")) {
            params = unwrap(new String(body, StandardCharsets.UTF_8));
        }
        return endpoint.answer(new Call(params, user, body, type));
    }

    /** The envelope {createTime, data, sign}: data is decrypted, sign = md5(createTime + data). */
    static JsonObject unwrap(String text) throws Refused {
        JsonObject envelope;
        String json;
        try {
            envelope = new JsonParser().parse(text).getAsJsonObject();
            json = Encryption.decrypt(envelope.get("data").getAsString());
        } catch (Exception e) {
            throw new Refused("10000", "请求数据无法解密");
        }
        String createTime = envelope.has("createTime") ? envelope.get("createTime").getAsString() : "";
        if (!envelope.has("sign") || !MD5.getMD5Str(createTime + json).equalsIgnoreCase(envelope.get("sign").getAsString())) {
            throw new Refused("10000", "签名错误");
        }
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** Every image address of the data file points here: a plain placeholder image, or an uploaded file. */
    private void image(HttpExchange exchange) throws IOException {
        read(exchange.getRequestBody());
        byte[] file = store.files.get(exchange.getRequestURI().getPath());
        send(exchange, 200, "image/png", file != null ? file : Store.PLACEHOLDER_PNG);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        Server server = new Server(port, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Backend replacement at " + server.baseUrl());
    }
}
