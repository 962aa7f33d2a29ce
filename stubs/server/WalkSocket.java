// Backend stand-in for local runs and tests (not the real server): the walk-mode voice WebSocket.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;

/**
 * /api/ws?session_id=ID, the token sent as subprotocol "alchemy-bearer.TOKEN" beside "alchemy-ws".
 * In: {"audio": Base64 16 kHz mono PCM16LE}, {"text": ...} (typed words), {"type": "end_turn"}.
 * An energy detector cuts the audio into turns. Out: {"type": "session"|"speech_started"|"transcript"
 * (role, text, final)|"turn_complete"|"error"}. Every turn and its answer go into the session history.
 */
final class WalkSocket extends WebSocketServer {
  private static final int RATE = 16_000, VOICED_RMS = 500, MIN_SPEECH = RATE / 5, END_SILENCE = RATE * 7 / 10;

  private static final class Walk {
    final String userId, sessionId;
    boolean speaking;
    long voiced, span, silence, total;
    double squares;
    int peak, turns;

    Walk(String userId, String sessionId) {
      this.userId = userId;
      this.sessionId = sessionId;
    }

    double seconds() {
      return (span - silence) / (double) RATE;
    }

    double level() {
      return db(Math.sqrt(squares / Math.max(1, voiced)));
    }

    String heard() {
      return String.format(Locale.ROOT, "(%.1f s of speech, average %.0f dBFS, peak %.0f dBFS)", seconds(), level(), db(peak));
    }
  }

  private final BackendServer server;
  private final CountDownLatch started = new CountDownLatch(1);
  private volatile Exception failure;

  WalkSocket(BackendServer server, int port) {
    super(new InetSocketAddress("127.0.0.1", port), List.<Draft>of(new Draft_6455(List.of(), List.of(new Protocol("alchemy-ws")))));
    this.server = server;
    setReuseAddr(true);
  }

  void startAndWait() throws IOException {
    start();
    try {
      if (!started.await(10, TimeUnit.SECONDS)) throw new IOException("WebSocket server did not start");
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
    if (failure != null) throw new IOException("WebSocket server failed to start", failure);
  }

  static double db(double amplitude) {
    return amplitude <= 0 ? -96 : 20 * Math.log10(amplitude / 32768.0);
  }

  /** Refuses the upgrade (the library answers 404) without a live token or with another user's session. */
  @Override
  public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
    ServerHandshakeBuilder response = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    URI uri = URI.create(request.getResourceDescriptor());
    String token = null, sessionId = BackendServer.form(uri.getRawQuery()).get("session_id");
    for (String p : request.getFieldValue("Sec-WebSocket-Protocol").split(",")) {
      if (p.trim().startsWith("alchemy-bearer.")) token = p.trim().substring("alchemy-bearer.".length());
    }
    synchronized (server.db) {
      Data.User u = server.db.redeem(token, "access");
      Data.Session s = sessionId == null ? null : server.db.sessions.get(sessionId);
      if (!"/api/ws".equals(uri.getPath()) || u == null || s != null && !s.owner.equals(u.id)) {
        throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Not authorised");
      }
      if (s == null) s = server.db.newSession(u, sessionId != null && sessionId.matches("[A-Za-z0-9_-]{1,64}") ? sessionId : null);
      conn.setAttachment(new Walk(u.id, s.id));
    }
    return response;
  }

  @Override
  public void onOpen(WebSocket conn, ClientHandshake handshake) {
    Walk w = conn.getAttachment();
    boolean access;
    synchronized (server.db) {
      Data.User u = server.db.users.get(w.userId);
      access = u != null && Data.hasAccess(u);
      if (access) server.db.walking.add(w.userId);
    }
    if (access) {
      send(conn, "type", "session", "session_id", w.sessionId);
    } else {
      send(conn, "type", "error", "code", 402, "message", "Subscription required");
      conn.close(4402, "Subscription required");
    }
  }

  @Override
  public void onMessage(WebSocket conn, String message) {
    Walk w = conn.getAttachment();
    try {
      JsonObject o = JsonParser.parseString(message).getAsJsonObject();
      if (o.has("audio")) audio(conn, w, Base64.getDecoder().decode(o.get("audio").getAsString()));
      else if (o.has("text") && !o.get("text").getAsString().isBlank()) turn(conn, w, o.get("text").getAsString().strip(), null);
      else if ("end_turn".equals(Api.str(o, "type"))) endSpeech(conn, w);
      else send(conn, "type", "error", "message", "Unknown frame");
    } catch (RuntimeException e) {
      send(conn, "type", "error", "message", "Unreadable frame: " + e.getMessage());
    }
  }

  /** Follows speech and silence over 20 ms windows of 16-bit little-endian samples. */
  private void audio(WebSocket conn, Walk w, byte[] pcm) {
    for (int at = 0; at + 1 < pcm.length; at += 640) {
      int end = Math.min(pcm.length - 1, at + 640), n = 0, peak = 0;
      double squares = 0;
      for (int i = at; i < end; i += 2, n++) {
        int sample = (short) (pcm[i] & 0xff | pcm[i + 1] << 8);
        squares += (double) sample * sample;
        peak = Math.max(peak, Math.abs(sample));
      }
      if (Math.sqrt(squares / n) >= VOICED_RMS) {
        w.voiced += n;
        w.span += n;
        w.silence = 0;
        w.squares += squares;
        w.peak = Math.max(w.peak, peak);
        if (!w.speaking && w.voiced >= MIN_SPEECH) {
          w.speaking = true;
          send(conn, "type", "speech_started");
        }
      } else if (w.voiced > 0) {
        w.span += n;
        w.silence += n;
        if (w.silence >= END_SILENCE) endSpeech(conn, w);
      }
    }
  }

  /** Ends the utterance: speech of 200 ms or more becomes a turn, a shorter blip is dropped. */
  private void endSpeech(WebSocket conn, Walk w) {
    if (w.speaking) {
      w.total += w.span - w.silence;
      w.turns++;
      turn(conn, w, w.heard(), String.format(Locale.ROOT, "I heard %.1f seconds from you. That makes %s and %.1f seconds of speech on this walk."
          + " What else comes to mind?", w.seconds(), Replies.plural(w.turns, "turn"), w.total / (double) RATE));
    }
    w.speaking = false;
    w.voiced = w.span = w.silence = w.peak = 0;
    w.squares = 0;
  }

  /** Stores a user turn and its answer (computed from the words when not given), then sends both. */
  private void turn(WebSocket conn, Walk w, String said, String answer) {
    Data.Msg reply;
    synchronized (server.db) {
      Data.Session s = server.db.sessions.get(w.sessionId);
      Data.User u = server.db.users.get(w.userId);
      if (s == null || u == null) {
        conn.close(CloseFrame.NORMAL, "Session ended");
        return;
      }
      List<String> earlier = server.db.userTexts(u);
      server.db.addMessage(s, "user", said);
      reply = server.db.addMessage(s, "assistant", answer != null ? answer : Replies.reply(said, List.of(), earlier, "short"));
    }
    send(conn, "type", "transcript", "role", "user", "text", said, "final", true);
    send(conn, "type", "transcript", "role", "assistant", "text", reply.content, "final", true, "message_id", reply.id);
    send(conn, "type", "turn_complete");
  }

  private void send(WebSocket conn, Object... event) {
    if (conn.isOpen()) conn.send(server.gson.toJson(Api.map(event)));
  }

  @Override
  public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    Walk w = conn.getAttachment();
    if (w == null) return;
    endSpeech(conn, w);
    synchronized (server.db) {
      if (getConnections().stream().noneMatch(c -> c != conn && c.getAttachment() instanceof Walk o && o.userId.equals(w.userId))) {
        server.db.walking.remove(w.userId);
      }
    }
  }

  @Override
  public void onError(WebSocket conn, Exception ex) {
    if (conn == null) {
      failure = ex;
      started.countDown();
    } else {
      synchronized (server.db) {
        server.db.errors.add(Data.now() + " walk socket: " + ex);
      }
    }
  }

  @Override
  public void onStart() {
    started.countDown();
  }
}
