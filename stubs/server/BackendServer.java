// Backend stand-in for local runs and tests (not the real server): HTTP plumbing, settings, start and stop.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The app's backend in memory on 127.0.0.1: HTTP under /api/ and the walk-mode WebSocket on its own
 * port. A setting is looked up in the constructor's map, then the system properties, then the
 * environment (upper case, dots as underscores: server.port is SERVER_PORT).
 */
public final class BackendServer {
  public record Ports(int http, int ws) {}

  /** An error answer: the status and a {"detail": ...} body. */
  static final class Fail extends RuntimeException {
    final int status;
    final transient Object detail;

    Fail(int status, Object detail) {
      super(String.valueOf(detail), null, false, false);
      this.status = status;
      this.detail = detail;
    }
  }

  interface Body {
    void write(OutputStream out) throws IOException;
  }

  /** A non-JSON answer, written after the data lock is released. */
  record Raw(String type, String filename, Body body) {}

  interface Handler {
    Object run(Call c) throws Exception;
  }

  record Route(String method, Pattern path, boolean open, boolean admin, Handler handler) {}

  record Part(String filename, String type, byte[] data) {}

  /** One request as a handler sees it. */
  static final class Call {
    final HttpExchange ex;
    final List<String> params = new ArrayList<>();
    final Map<String, String> query;
    final byte[] body;
    Data.User user;

    Call(HttpExchange ex, byte[] body) {
      this.ex = ex;
      this.body = body;
      query = form(ex.getRequestURI().getRawQuery());
    }

    String param(int i) {
      return params.get(i);
    }

    int intParam(int i) {
      if (!params.get(i).matches("\\d{1,9}")) throw new Fail(422, "Invalid id");
      return Integer.parseInt(params.get(i));
    }

    String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    JsonObject json() {
      try {
        JsonElement e = JsonParser.parseString(text());
        if (e.isJsonObject()) return e.getAsJsonObject();
      } catch (RuntimeException ignored) {
        // answered below
      }
      throw new Fail(422, "Expected a JSON object body");
    }

    Long longQuery(String name) {
      String v = query.get(name);
      if (v == null || v.isEmpty()) return null;
      if (!v.matches("-?\\d{1,18}")) throw new Fail(422, "Invalid " + name);
      return Long.parseLong(v);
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

  /** Settings: server.port, server.wsPort, server.admin.email, server.admin.password, server.registrationMode, ... */
  public BackendServer(Map<String, String> settings) {
    this.settings = new LinkedHashMap<>(settings);
    new Api(this);
    String email = setting("server.admin.email", "").trim();
    if (!email.isEmpty()) {
      String password = setting("server.admin.password", "");
      if (password.isEmpty()) {
        password = Data.randomToken(12);
        System.out.println("[server] admin " + email + " has the generated password " + password);
      }
      Api.createUser(db, email, password, "Admin").role = "admin";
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

  /** Binds both ports on 127.0.0.1 (0 picks a free port) and returns them. */
  public synchronized Ports start() throws IOException {
    if (http == null) {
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
    }
    return ports();
  }

  public synchronized Ports ports() {
    if (http == null) throw new IllegalStateException("Not started");
    return new Ports(http.getAddress().getPort(), ws.getPort());
  }

  public synchronized void stop() {
    try {
      if (ws != null) ws.stop(1000);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    if (http != null) http.stop(0);
    if (pool != null) pool.shutdownNow();
    ws = null;
    http = null;
    pool = null;
  }

  /** The app's base URL, http://127.0.0.1:PORT/api/. */
  public String baseUrl() {
    return "http://127.0.0.1:" + ports().http() + "/api/";
  }

  /** The socket base the app appends /api/ws to. */
  public String wsBaseUrl() {
    return "ws://127.0.0.1:" + ports().ws();
  }

  public static void main(String[] args) throws IOException {
    BackendServer server = new BackendServer();
    Ports p = server.start();
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    System.out.println("[server] backend stand-in on http://127.0.0.1:" + p.http() + "/api/, walk socket ws://127.0.0.1:" + p.ws()
        + "/api/ws, registration " + server.setting("server.registrationMode", "open"));
  }

  /** spec is "METHOD path", {} standing for one segment; a leading ! marks an open route, @ an admin one. */
  void on(String spec, Handler h) {
    boolean open = spec.startsWith("!"), admin = spec.startsWith("@");
    String[] mp = spec.substring(open || admin ? 1 : 0).split(" ", 2);
    routes.add(new Route(mp[0], Pattern.compile(Pattern.quote(mp[1]).replace("{}", "\\E([^/]+)\\Q")), open, admin, h));
  }

  private void serve(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getRawPath().substring("/api/".length()).replaceAll("/+$", "");
      Route route = null;
      Matcher m = null;
      for (Route r : routes) {
        m = r.path.matcher(path);
        if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
          route = r;
          break;
        }
      }
      if (route == null) {
        sendJson(ex, 404, Map.of("detail", "Not Found"));
        return;
      }
      Call c = new Call(ex, ex.getRequestBody().readNBytes(25 << 20));
      for (int i = 1; i <= m.groupCount(); i++) c.params.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
      String auth = c.header("Authorization");
      Object out;
      try {
        synchronized (db) {
          if (!route.open) {
            c.user = auth != null && auth.startsWith("Bearer ") ? db.redeem(auth.substring(7).trim(), "access") : null;
            if (c.user == null) throw new Fail(401, "Not authenticated");
            c.user.lastSeen = Data.now();
            if (route.admin && !"admin".equals(c.user.role)) throw new Fail(403, "Admin access required");
          }
          out = route.handler.run(c);
        }
      } catch (Fail f) {
        if (f.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        sendJson(ex, f.status, Map.of("detail", f.detail));
        return;
      }
      if (out instanceof Raw raw) {
        ex.getResponseHeaders().set("Content-Type", raw.type());
        if (raw.filename() != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + raw.filename() + "\"");
        ex.sendResponseHeaders(200, 0);
        raw.body().write(ex.getResponseBody());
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
        // the answer had already begun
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

  /** Parses a query string or an x-www-form-urlencoded body. */
  static Map<String, String> form(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      out.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return out;
  }

  /** The file parts of a multipart/form-data body. */
  static List<Part> files(String contentType, byte[] body) {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
    if (!bm.find()) throw new Fail(422, "Expected a multipart body");
    String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
    List<Part> parts = new ArrayList<>();
    String[] chunks = all.split(Pattern.quote("\r\n--" + bm.group(1)), 101);
    for (int i = 1; i < chunks.length - 1; i++) {
      int split = chunks[i].indexOf("\r\n\r\n");
      if (split < 0) continue;
      String head = new String(chunks[i].substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
      Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
      Matcher type = Pattern.compile("(?im)^content-type:\\s*([^;\\s]+)").matcher(head);
      if (file.find() && !file.group(1).isBlank()) {
        parts.add(new Part(file.group(1), type.find() ? type.group(1) : "application/octet-stream",
            chunks[i].substring(split + 4).getBytes(StandardCharsets.ISO_8859_1)));
      }
    }
    return parts;
  }

  static byte[] hashPassword(String password, byte[] salt) {
    try {
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 20_000, 256)).getEncoded();
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  // RFC 6238 TOTP: HmacSHA1, 30 s steps, 6 digits, base32 secrets.
  private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

  static String base32(byte[] data) {
    StringBuilder sb = new StringBuilder();
    int buffer = 0, bits = 0;
    for (byte b : data) {
      buffer = buffer << 8 | b & 0xff;
      for (bits += 8; bits >= 5; bits -= 5) sb.append(B32.charAt(buffer >> bits - 5 & 31));
    }
    return bits > 0 ? sb.append(B32.charAt(buffer << 5 - bits & 31)).toString() : sb.toString();
  }

  static byte[] unbase32(String s) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int buffer = 0, bits = 0;
    for (char ch : s.toUpperCase().toCharArray()) {
      int v = B32.indexOf(ch);
      if (v < 0) continue;
      buffer = buffer << 5 | v;
      bits += 5;
      if (bits >= 8) out.write(buffer >> (bits -= 8));
    }
    return out.toByteArray();
  }

  /** The 6-digit code of a base32 secret at a time in epoch seconds (tests may call it). */
  public static String totp(String base32Secret, long epochSeconds) {
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(unbase32(base32Secret), "HmacSHA1"));
      byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(Math.floorDiv(epochSeconds, 30)).array());
      int o = h[h.length - 1] & 0xf;
      return String.format("%06d", (ByteBuffer.wrap(Arrays.copyOfRange(h, o, o + 4)).getInt() & 0x7fffffff) % 1_000_000);
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Accepts the current step and one either side. */
  static boolean totpMatches(String secret, String code) {
    if (secret == null || code == null || !code.trim().matches("\\d{6}")) return false;
    for (int step = -1; step <= 1; step++) if (totp(secret, Data.now() + step * 30L).equals(code.trim())) return true;
    return false;
  }
}
