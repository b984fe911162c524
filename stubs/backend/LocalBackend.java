// Local stand-in for the app's backend: one HTTP server on 127.0.0.1 that answers the app's endpoints from the data set in stubs/backend/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start: {@code LocalBackend.start(0)} (free port) or {@code main [port] [dataDir]}; the app is pointed at it with the
 * system property {@code alsa.backend=http://127.0.0.1:PORT}. The data set is read from the directory named by
 * {@code alsa.backend.data}, default {@code stubs/backend/data} under the working directory.
 */
public final class LocalBackend {

    public static final String SETTING = "alsa.backend";
    public static final String DATA_SETTING = "alsa.backend.data";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    final BookingRoutes bookingRoutes;
    private final SideRoutes sideRoutes;
    private final java.util.concurrent.ExecutorService executor;
    final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private LocalBackend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        new CoreRoutes(this).register();
        bookingRoutes = new BookingRoutes(this);
        bookingRoutes.register();
        sideRoutes = new SideRoutes(this);
        sideRoutes.register();
        new LegacyRoutes(this).register();
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with a fresh copy of the data set. */
    public static LocalBackend start(int port) throws IOException {
        String dir = System.getProperty(DATA_SETTING, "stubs/backend/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalBackend backend = new LocalBackend(server, Store.load(new File(dir)));
        server.start();
        return backend;
    }

    /** Starts the server and sets the app's setting to it; tests call this, then {@link #stop()}. */
    public static LocalBackend startAndPoint() throws IOException {
        LocalBackend backend = start(0);
        System.setProperty(SETTING, backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (url().equals(System.getProperty(SETTING))) System.clearProperty(SETTING);
    }

    /**
     * Billing services answer "not paid" unless a test sets it: this marks the gateway payment of the given order
     * (locator of a started web, Google Pay or carrier payment, a wallet top-up or a card tokenisation) as paid and
     * settles it at once; the payment page then sends the client to its OK address.
     */
    public boolean setPaymentPaid(String orderId) {
        boolean ok = store.settleGateway(orderId);
        if (ok) bookingRoutes.complete(orderId);
        return ok;
    }

    /** The last one-time code the stand-in "sent" by SMS or e-mail (OTP flows). */
    public String lastOtp() {
        return lastOtp;
    }

    volatile String lastOtp;

    /** Order ids of gateway payments started and not yet settled, newest last. */
    public List<String> pendingPayments() {
        return store.pendingGatewayOrders();
    }

    /** In-app events the SDK sent, as "print 101" (the event and the campaign's inAppId), oldest first. */
    public List<String> inAppEvents() {
        return sideRoutes.inAppEvents();
    }

    /** Push tokens the messaging (MCM) SDK registered its devices with, one a device. */
    public List<String> mcmTokens() {
        return sideRoutes.mcmTokens();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        if (args.length > 1) System.setProperty(DATA_SETTING, args[1]);
        LocalBackend backend = start(port);
        System.out.println("Local backend stand-in on " + backend.url()
                + "  (run the app with -D" + SETTING + "=" + backend.url() + ")");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Path template with {name} segments; matched against the request path without the leading slash. */
    void on(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{[^/]+?}", "([^/]+)").replace(".", "\\.");
        routes.add(new Route(method, Pattern.compile(regex + "/?"), handler));
    }

    /** Like {@link #on}, under any path prefix (the SDKs' base URLs carry version paths that their settings change). */
    void onSuffix(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{[^/]+?}", "([^/]+)").replace(".", "\\.");
        routes.add(new Route(method, Pattern.compile("(?:.*/)?" + regex + "/?"), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Response out;
        try {
            Req req = new Req(this, ex);
            out = dispatch(req);
            if (req.newSessionId != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + req.newSessionId + "; Path=/; HttpOnly");
            for (Map.Entry<String, String> h : req.responseHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        } catch (ApiError e) {
            out = e.toResponse();
        } catch (RuntimeException e) {
            out = new ApiError(500, 500, "Error", String.valueOf(e)).toResponse();
        }
        byte[] bytes = out.body == null ? new byte[0] : out.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out.contentType);
        if (out.location != null) ex.getResponseHeaders().set("Location", out.location);
        if (bytes.length == 0) {
            ex.sendResponseHeaders(out.status, -1);
        } else {
            ex.sendResponseHeaders(out.status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Response dispatch(Req req) throws ApiError {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.params.clear();
            for (int i = 1; i <= m.groupCount(); i++) req.params.add(decode(m.group(i)));
            Object result;
            // one request at a time: what a request changes is seen whole by the next one
            synchronized (store) {
                result = r.handler.handle(req);
            }
            if (result instanceof Response) return (Response) result;
            JsonElement json = absolute(result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            return new Response(200, "application/json; charset=utf-8", json == null || json.isJsonNull() ? "{}" : GSON.toJson(json));
        }
        if (pathKnown) throw new ApiError(405, 405, "Method not allowed", req.method + " /" + req.path);
        throw new ApiError(404, 404, "Not found", "/" + req.path);
    }

    /** Page addresses of the data set are paths on this server; clients get them as absolute URLs. */
    JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            String v = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
            return v != null && (v.startsWith("/bus/") || v.startsWith("/contenidos/")) ? new com.google.gson.JsonPrimitive(url() + v) : e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue()));
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- request, response, errors

    static final class Response {
        final int status;
        final String contentType;
        final String body;
        String location;

        Response(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response html(String body) {
            return new Response(200, "text/html; charset=utf-8", body);
        }

        static Response text(String body) {
            return new Response(200, "text/plain; charset=utf-8", body);
        }

        static Response empty() {
            return new Response(204, "application/json", null);
        }

        static Response redirect(String url) {
            Response r = new Response(302, "text/html", null);
            r.location = url;
            return r;
        }
    }

    /** An error answered as BaseNetService expects it: the status code and a list of ApiErrorModel. */
    static final class ApiError extends Exception {
        final int status;
        final int code;
        final String title;

        ApiError(int status, int code, String title, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.title = title;
        }

        static ApiError bad(String message) {
            return new ApiError(400, 400, "Petición incorrecta", message);
        }

        static ApiError notFound(String message) {
            return new ApiError(404, 404, "No encontrado", message);
        }

        static ApiError unauthorized() {
            return new ApiError(401, 401, "Sesión no válida", "Inicia sesión para continuar");
        }

        Response toResponse() {
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            e.addProperty("title", title);
            e.addProperty("message", getMessage());
            JsonArray list = new JsonArray();
            list.add(e);
            return new Response(status, "application/json; charset=utf-8", GSON.toJson(list));
        }
    }

    /** Per-client state (the app keeps cookies in memory): the search, the selected journeys and the cart. */
    static final class Session {
        final String id;
        final JsonObject cart = new JsonObject();

        Session(String id) {
            this.id = id;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final List<String> params = new ArrayList<>();
        final String rawBody;
        final HttpExchange exchange;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        String newSessionId;
        final Session session;
        final LocalBackend backend;

        Req(LocalBackend backend, HttpExchange ex) throws IOException {
            this.backend = backend;
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            this.path = p;
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
                rawBody = bo.toString("UTF-8");
            }
            // the session cookie; a client that sends none (or an unknown one) gets the session of its address
            String sid = cookie("JSESSIONID");
            Session s = sid == null ? null : backend.sessions.get(sid);
            if (s == null) {
                sid = "ip-" + ex.getRemoteAddress().getAddress().getHostAddress().replace(':', '-');
                s = backend.sessions.computeIfAbsent(sid, Session::new);
                newSessionId = sid;
            }
            session = s;
        }

        String cookie(String name) {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies == null) return null;
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
            return null;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(int i) {
            return params.get(i);
        }

        String queryParam(String name) {
            return query.get(name);
        }

        String queryParam(String name, String def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** A required query parameter; missing ones are a 400 like the backend's validation. */
        String need(String name) throws ApiError {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw ApiError.bad("Falta el parámetro " + name);
            return v;
        }

        JsonObject body() throws ApiError {
            if (rawBody == null || rawBody.trim().isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(rawBody);
                if (e.isJsonObject()) return e.getAsJsonObject();
                JsonObject wrap = new JsonObject();
                wrap.add("list", e);
                return wrap;
            } catch (RuntimeException e) {
                throw ApiError.bad("Cuerpo JSON no válido");
            }
        }

        JsonElement bodyElement() throws ApiError {
            if (rawBody == null || rawBody.trim().isEmpty()) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(rawBody);
            } catch (RuntimeException e) {
                throw ApiError.bad("Cuerpo JSON no válido");
            }
        }

        /** The user of the session token (Authorization header), or null. */
        JsonObject user() {
            String token = header("Authorization");
            if (token == null) return null;
            if (token.startsWith("Bearer ")) token = token.substring(7);
            return backend.store.userByToken(token.trim());
        }

        JsonObject needUser() throws ApiError {
            JsonObject u = user();
            if (u == null) throw ApiError.unauthorized();
            return u;
        }

        /** Hands the client a session token the way the app's TokenInterceptor reads it. */
        void giveToken(String token) {
            responseHeaders.put("Authorization", token);
        }
    }
}
