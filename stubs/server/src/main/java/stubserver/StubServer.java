/*
 * Stand-in for the wallet API server and the chat homeserver that the app talks to (they can't be had
 * here). A plain JDK HTTP server on 127.0.0.1; its data lives in memory (Data) and is seeded at start.
 * Each endpoint computes its reply from that data and the request; a refusal comes back as
 * {code, message} with a code other than "Success".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: returns a String (sent as it is), a byte[] (sent as a file) or an object (sent as JSON). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A business refusal: HTTP 200 with {code, message}. */
    public static final class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An HTTP error with a JSON body, as the chat homeserver answers. */
    public static final class HttpError extends RuntimeException {
        public final int status;
        public final Object body;

        public HttpError(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    public static final Gson GSON = new Gson();

    public final Data data = new Data();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server with every endpoint on a free local port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        Endpoints.register(server);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a path, without its leading "/" (e.g. "Host/api/Wallet/WalletOverview"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = routes.get(path);
        int status = 200;
        Object reply;
        try {
            if (handler == null) {
                throw new HttpError(404, error("NotFound", "no such endpoint: " + path));
            }
            Call call = new Call(this, ex, path);
            synchronized (data) {
                reply = handler.handle(call);
            }
        } catch (Refusal r) {
            reply = error(r.code, r.getMessage());
        } catch (HttpError e) {
            status = e.status;
            reply = e.body;
        } catch (Exception e) {
            status = 500;
            reply = error("Error", String.valueOf(e));
        }
        byte[] bytes;
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (reply instanceof String) {
            bytes = ((String) reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        } else {
            bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, Object> error(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** {code: "Success", message, data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = error("Success", "成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** One request: its query and body parameters, headers, and the account it speaks for. */
    public static final class Call {
        public final StubServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        private final HttpExchange ex;

        Call(StubServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.ex = ex;
            this.path = path;
            this.method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text = read(ex.getRequestBody());
            JsonObject parsed = new JsonObject();
            if (!text.trim().isEmpty()) {
                if (text.trim().startsWith("{")) {
                    parsed = JsonParser.parseString(text).getAsJsonObject();
                } else {
                    Map<String, String> form = new HashMap<>();
                    parseForm(text, form);
                    for (Map.Entry<String, String> e : form.entrySet()) {
                        parsed.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
            body = parsed;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A parameter from the query or the body; null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A required parameter: absent or blank is refused. */
        public String need(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal("ParamError", "缺少参数 " + name);
            }
            return v.trim();
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refusal("ParamError", "参数错误 " + name);
            }
        }

        /** The account behind "Authorization: Bearer <wallet token>"; refused when there is none. */
        public Data.Account user() {
            String auth = header("Authorization");
            Data.Account a = auth == null ? null : server.data.byWalletToken(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
            if (a == null) {
                throw new HttpError(401, error("Unauthorized", "未登录"));
            }
            return a;
        }

        /** The account behind a chat access token (the body's "token", or the query's access_token). */
        public Data.Account chatUser(String token) {
            Data.Account a = token == null ? null : server.data.byChatToken(token);
            if (a == null) {
                throw new Refusal("Unauthorized", "未登录");
            }
            return a;
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
