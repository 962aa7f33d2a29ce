// Backend stand-in for local runs and tests (not the real server): the walk-mode voice WebSocket.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.List;
import java.util.Map;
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
 * /api/ws?session_id=...: the token comes as the subprotocol "alchemy-bearer.TOKEN" beside
 * "alchemy-ws". Frames in are {"audio": base64 16 kHz mono PCM16LE} (or {"text": ...}, or
 * {"type":"end_turn"}); an energy detector cuts the audio into spoken turns, and each turn is
 * answered with JSON events: session, speech_started, transcript (role, text, final), turn_complete
 * and error. Both sides of every turn go into the chat session's history.
 */
final class WalkSocket extends WebSocketServer {
    private static final int RATE = 16_000, VOICED_RMS = 500, MIN_SPEECH = RATE / 5, END_SILENCE = RATE * 7 / 10;

    /** One connection's state. */
    private static final class Walk {
        final String userId, sessionId;
        boolean speaking;
        long voiced, span, silence, sinceUpdate, totalSamples;
        double sumSquares, lastDb;
        int peak, turns;

        Walk(String userId, String sessionId) {
            this.userId = userId;
            this.sessionId = sessionId;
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

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
        throws InvalidDataException {
        ServerHandshakeBuilder response = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        URI uri = URI.create(request.getResourceDescriptor());
        if (!"/api/ws".equals(uri.getPath())) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Unknown path");
        String token = null;
        for (String p : request.getFieldValue("Sec-WebSocket-Protocol").split(",")) {
            if (p.trim().startsWith("alchemy-bearer.")) token = p.trim().substring("alchemy-bearer.".length());
        }
        String sessionId = BackendServer.form(uri.getRawQuery()).get("session_id");
        synchronized (server.db) {
            Data.User u = server.db.redeem(token, "access");
            if (u == null) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Not authenticated");
            Data.Session s = sessionId == null ? null : server.db.sessions.get(sessionId);
            if (s != null && !s.owner.equals(u.id)) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Session not found");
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
        if (!access) {
            send(conn, Api.map("type", "error", "code", 402, "message", "Subscription required"));
            conn.close(4402, "Subscription required");
            return;
        }
        send(conn, Api.map("type", "session", "session_id", w.sessionId));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Walk w = conn.getAttachment();
        JsonObject o;
        try {
            o = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            send(conn, Api.map("type", "error", "message", "Expected a JSON object"));
            return;
        }
        if (o.has("audio")) {
            try {
                audio(conn, w, Base64.getDecoder().decode(o.get("audio").getAsString()));
            } catch (IllegalArgumentException e) {
                send(conn, Api.map("type", "error", "message", "audio is not Base64"));
            }
        } else if (o.has("text")) {
            String text = o.get("text").getAsString();
            if (!text.isBlank()) turn(conn, w, text.strip(), null);
        } else if ("end_turn".equals(Api.str(o, "type"))) {
            endSpeech(conn, w);
        } else {
            send(conn, Api.map("type", "error", "message", "Unknown frame"));
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        byte[] pcm = new byte[bytes.remaining()];
        bytes.get(pcm);
        audio(conn, conn.getAttachment(), pcm);
    }

    /** Splits 16-bit little-endian PCM into 20 ms windows and follows speech and silence. */
    private void audio(WebSocket conn, Walk w, byte[] pcm) {
        for (int at = 0; at + 1 < pcm.length; at += 640) {
            int end = Math.min(pcm.length - 1, at + 640), n = 0, peak = 0;
            double squares = 0;
            for (int i = at; i < end; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                squares += (double) sample * sample;
                peak = Math.max(peak, Math.abs(sample));
                n++;
            }
            if (n == 0) continue;
            boolean voiced = Math.sqrt(squares / n) >= VOICED_RMS;
            if (voiced) {
                if (w.voiced == 0) {
                    w.span = w.peak = 0;
                    w.sumSquares = 0;
                }
                w.voiced += n;
                w.span += n;
                w.silence = 0;
                w.sumSquares += squares;
                w.peak = Math.max(w.peak, peak);
                w.sinceUpdate += n;
                if (!w.speaking && w.voiced >= MIN_SPEECH) {
                    w.speaking = true;
                    w.sinceUpdate = 0;
                    send(conn, Api.map("type", "speech_started"));
                } else if (w.speaking && w.sinceUpdate >= RATE) {
                    w.sinceUpdate = 0;
                    send(conn, Api.map("type", "transcript", "role", "user", "text", describe(w), "final", false));
                }
            } else if (w.voiced > 0) {
                w.span += n;
                w.silence += n;
                if (w.silence >= END_SILENCE) endSpeech(conn, w);
            }
        }
    }

    private static double db(double rms) {
        return rms <= 0 ? -96 : 20 * Math.log10(rms / 32768.0);
    }

    private static String describe(Walk w) {
        double seconds = (w.span - w.silence) / (double) RATE;
        return String.format("(%.1f s of speech, average %.0f dBFS, peak %.0f dBFS)", seconds,
            db(Math.sqrt(w.sumSquares / Math.max(1, w.voiced))), db(w.peak));
    }

    /** Closes the current utterance: a real one becomes a turn, a blip shorter than 200 ms is dropped. */
    private void endSpeech(WebSocket conn, Walk w) {
        if (w.speaking) {
            long samples = w.span - w.silence;
            double level = db(Math.sqrt(w.sumSquares / Math.max(1, w.voiced)));
            String said = describe(w);
            w.totalSamples += samples;
            w.turns++;
            String reply = String.format("I heard %.1f seconds from you", samples / (double) RATE)
                + (w.turns == 1 ? "" : level > w.lastDb + 3 ? ", louder than last time" : level < w.lastDb - 3 ? ", softer than last time"
                    : ", about as loud as last time")
                + String.format(". That makes %s and %.1f seconds of speech on this walk. What else comes to mind?",
                    Replies.plural(w.turns, "turn"), w.totalSamples / (double) RATE);
            w.lastDb = level;
            turn(conn, w, said, reply);
        }
        w.speaking = false;
        w.voiced = w.span = w.silence = w.sinceUpdate = 0;
    }

    /** Stores one user turn and its answer, and sends both. */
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
        send(conn, Api.map("type", "transcript", "role", "user", "text", said, "final", true));
        send(conn, Api.map("type", "transcript", "role", "assistant", "text", reply.content, "final", true, "message_id", reply.id));
        send(conn, Api.map("type", "turn_complete"));
    }

    private void send(WebSocket conn, Map<String, Object> event) {
        if (conn.isOpen()) conn.send(server.gson.toJson(event));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Walk w = conn.getAttachment();
        if (w == null) return;
        endSpeech(conn, w);
        synchronized (server.db) {
            boolean other = getConnections().stream().anyMatch(c -> c != conn && c.<Walk>getAttachment() != null
                && c.<Walk>getAttachment().userId.equals(w.userId));
            if (!other) server.db.walking.remove(w.userId);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
            return;
        }
        synchronized (server.db) {
            server.db.errors.add(Data.now() + " walk socket: " + ex);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
