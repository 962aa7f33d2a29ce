// Backend stand-in for local runs and tests (not the real server): HTTP plumbing, settings, start and stop.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's backend, in memory, on 127.0.0.1: HTTP under /api/ and the walk-mode WebSocket on its
 * own port. Settings come from the map given to the constructor, then system properties, then
 * environment variables (the property name upper-cased, dots as underscores).
 */
public final class BackendServer {
    public record Ports(int http, int ws) {}

    /** An error answer: the status and the FastAPI-style {"detail": ...} body. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object detail;

        Fail(int status, Object detail) {
            super(String.valueOf(detail), null, false, false);
            this.status = status;
            this.detail = detail;
        }
    }

    /** A body written as it is produced, outside the data lock. */
    interface Body {
        void write(OutputStream out) throws IOException;
    }

    record Raw(String type, String filename, Body body) {}

    interface Handler {
        Object run(Call c) throws Exception;
    }

    record Route(String method, Pattern path, boolean open, boolean admin, Handler handler) {}

    /** One request as the handlers see it. */
    static final class Call {
        final HttpExchange ex;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query;
        final byte[] body;
        Data.User user;
        String bearer;

        Call(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            this.query = form(ex.getRequestURI().getRawQuery());
        }

        String param(int i) {
            return params.get(i);
        }

        int intParam(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (NumberFormatException e) {
                throw new Fail(422, "Invalid id");
            }
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Fail(422, "Expected a JSON object body");
        }

        Long longQuery(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new Fail(422, "Invalid " + name);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Data db = new Data();
    private final Map<String, String> settings;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private WalkSocket ws;
    private ExecutorService pool;

    public BackendServer() {
        this(Map.of());
    }

    public BackendServer(Map<String, String> settings) {
        this.settings = new LinkedHashMap<>(settings);
        new Api(this);
        String email = setting("server.admin.email", null);
        if (email != null && !email.isBlank()) {
            String password = setting("server.admin.password", null);
            if (password == null || password.isEmpty()) {
                password = Data.randomToken(12);
                System.out.println("[server] admin " + email + " has the generated password " + password);
            }
            Data.User admin = Api.createUser(db, email.trim(), password, "Admin");
            admin.role = "admin";
            admin.tier = null;
            admin.tierSource = null;
            admin.tierExpires = null;
        }
    }

    public String setting(String name, String fallback) {
        String v = settings.get(name);
        if (v == null) v = System.getProperty(name);
        if (v == null) v = System.getenv(name.toUpperCase().replace('.', '_'));
        return v != null ? v : fallback;
    }

    long longSetting(String name, long fallback) {
        return Long.parseLong(setting(name, String.valueOf(fallback)).trim());
    }

    /** Binds both ports on 127.0.0.1 (0 picks a free one) and returns the ports bound. */
    public synchronized Ports start() throws IOException {
        if (http != null) return ports();
        pool = Executors.newFixedThreadPool(32);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", (int) longSetting("server.port", 8787)), 64);
        http.createContext("/api/", this::serve);
        http.setExecutor(pool);
        http.start();
        ws = new WalkSocket(this, (int) longSetting("server.wsPort", 8788));
        try {
            ws.startAndWait();
        } catch (IOException e) {
            stop();
            throw e;
        }
        return ports();
    }

    public synchronized void stop() {
        if (ws != null) {
            try {
                ws.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ws = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    public synchronized Ports ports() {
        return new Ports(http.getAddress().getPort(), ws.getPort());
    }

    /** The app's base URL, ending in /api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + ports().http() + "/api/";
    }

    /** The base the app's socket URL is built on; the app appends /api/ws. */
    public String wsBaseUrl() {
        return "ws://127.0.0.1:" + ports().ws();
    }

    /** Test hook (no HTTP route or setting reaches it): marks the account's subscription paid or unpaid. */
    public void setSubscriptionPaid(String email, boolean paid) {
        synchronized (db) {
            Data.User u = db.userByLogin(email);
            if (u == null) throw new IllegalArgumentException("No account " + email);
            u.subscriptionPaid = paid;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        Ports p = server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[server] backend stand-in on http://127.0.0.1:" + p.http() + "/api/ (walk socket ws://127.0.0.1:"
            + p.ws() + "/api/ws), registration " + server.setting("server.registrationMode", "open"));
    }

    // --- routing ---

    /** spec is "METHOD path" with {} for a path segment; a leading ! marks an open route, @ an admin one. */
    void on(String spec, Handler h) {
        boolean open = spec.startsWith("!"), admin = spec.startsWith("@");
        String[] mp = spec.substring(open || admin ? 1 : 0).split(" ", 2);
        Pattern p = Pattern.compile(Pattern.quote(mp[1]).replace("{}", "\\E([^/]+)\\Q"));
        routes.add(new Route(mp[0], p, open, admin, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring("/api/".length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher rm = r.path.matcher(path);
                if (!rm.matches()) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) {
                    route = r;
                    m = rm;
                    break;
                }
            }
            if (route == null) {
                sendJson(ex, pathKnown ? 405 : 404, Map.of("detail", pathKnown ? "Method Not Allowed" : "Not Found"));
                return;
            }
            Call c = new Call(ex, ex.getRequestBody().readNBytes(25 << 20));
            for (int i = 1; i <= m.groupCount(); i++) c.params.add(decode(m.group(i)));
            String auth = c.header("Authorization");
            c.bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Object out;
            try {
                synchronized (db) {
                    if (!route.open) {
                        c.user = db.redeem(c.bearer, "access");
                        if (c.user == null) {
                            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                            throw new Fail(401, "Not authenticated");
                        }
                        c.user.lastSeen = Data.now();
                        if (route.admin && !"admin".equals(c.user.role)) throw new Fail(403, "Admin access required");
                    }
                    out = route.handler.run(c);
                }
            } catch (Fail f) {
                sendJson(ex, f.status, Map.of("detail", f.detail));
                return;
            }
            if (out instanceof Raw raw) {
                ex.getResponseHeaders().set("Content-Type", raw.type());
                if (raw.filename() != null) {
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + raw.filename() + "\"");
                }
                ex.sendResponseHeaders(200, 0);
                try (OutputStream os = ex.getResponseBody()) {
                    raw.body().write(os);
                }
            } else {
                sendJson(ex, 200, out != null ? out : Map.of("status", "ok"));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            synchronized (db) {
                db.errors.add(Data.now() + " " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + ": " + e);
            }
            try {
                sendJson(ex, 500, Map.of("detail", "Internal server error"));
            } catch (IOException | RuntimeException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // --- small codecs ---

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Parses a query string or an x-www-form-urlencoded body. */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    record Part(String name, String filename, String type, byte[] data) {}

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new Fail(422, "Expected a multipart body");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] padded = new byte[body.length + 2];
        padded[0] = '\r';
        padded[1] = '\n';
        System.arraycopy(body, 0, padded, 2, body.length);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(padded, delim, 0);
        while (at >= 0 && parts.size() < 100) {
            int start = at + delim.length;
            if (start + 1 >= padded.length || (padded[start] == '-' && padded[start + 1] == '-')) break;
            int next = indexOf(padded, delim, start);
            int headEnd = indexOf(padded, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(padded, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*([^;\\s]+)").matcher(head);
            parts.add(new Part(name.find() ? name.group(1) : null, file.find() ? file.group(1) : null,
                type.find() ? type.group(1) : "application/octet-stream",
                java.util.Arrays.copyOfRange(padded, headEnd + 4, next)));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] hashPassword(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // --- RFC 6238 TOTP (HmacSHA1, 30 s steps, 6 digits) ---

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String base32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(B32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(B32.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8 + 1);
        int buffer = 0, bits = 0;
        for (char ch : s.toUpperCase().replaceAll("[\\s=-]", "").toCharArray()) {
            int v = B32.indexOf(ch);
            if (v < 0) throw new IllegalArgumentException("Not base32: " + ch);
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return java.util.Arrays.copyOf(out.array(), out.position());
    }

    /** The 6-digit code of a base32 secret at a time in epoch seconds; tests may call it too. */
    public static String totp(String base32Secret, long epochSeconds) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(unbase32(base32Secret), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(Math.floorDiv(epochSeconds, 30)).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Accepts the current step and one step either side. */
    static boolean totpMatches(String secret, String code) {
        if (secret == null || code == null || !code.trim().matches("\\d{6}")) return false;
        long now = Data.now();
        for (int step = -1; step <= 1; step++) if (totp(secret, now + step * 30L).equals(code.trim())) return true;
        return false;
    }
}
