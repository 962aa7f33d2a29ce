// Backend stand-in for local runs and tests (not the real server): the endpoints of the app's ApiService.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.BackendServer.Call;
import server.BackendServer.Fail;
import server.BackendServer.Raw;
import server.Data.Commitment;
import server.Data.Contact;
import server.Data.Entry;
import server.Data.FileRec;
import server.Data.Invite;
import server.Data.Msg;
import server.Data.Session;
import server.Data.User;

/** Registers every route; handlers run under the data lock. */
final class Api {
  /** A new account's trial length; fixed, so no setting can lengthen the trial. */
  static final long TRIAL_DAYS = 14;

  static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", LANGUAGE = "[a-z]{2,3}(-[A-Z][A-Za-z]{1,3})?";
  static final List<String> TIERS = List.of("free", "pro", "paid", "legacy", "paused");
  private final BackendServer s;
  private final Data db;

  Api(BackendServer server) {
    s = server;
    db = server.db;
    auth();
    profile();
    chat();
    contacts();
    journal();
    admin();
  }

  static String str(JsonObject o, String k) {
    JsonElement e = o.get(k);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static boolean has(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull();
  }

  static List<String> strings(JsonObject o, String k) {
    List<String> out = new ArrayList<>();
    if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement x : o.getAsJsonArray(k)) if (!x.isJsonNull()) out.add(x.getAsString());
    return out;
  }

  /** A 422 naming the field, as FastAPI validation errors do. */
  static Fail invalid(String field, String msg) {
    return new Fail(422, List.of(Map.of("loc", List.of("body", field), "msg", msg, "type", "value_error")));
  }

  static String required(JsonObject o, String k) {
    String v = str(o, k);
    if (v == null || v.isBlank()) throw invalid(k, "field required");
    return v.trim();
  }

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static <T> T found(T value, String what) {
    if (value == null) throw new Fail(404, what + " not found");
    return value;
  }

  static <T extends Data.Owned> T own(T value, User u, String what) {
    return found(value != null && value.owner.equals(u.id) ? value : null, what);
  }

  static void requireAccess(User u) {
    if (!Data.hasAccess(u)) throw new Fail(402, "Subscription required");
  }

  static User createUser(Data db, String email, String password, String name) {
    User u = new User();
    u.id = String.valueOf(db.nextUser++);
    u.email = u.username = email.trim().toLowerCase();
    u.name = name;
    Data.RANDOM.nextBytes(u.salt);
    u.hash = BackendServer.hashPassword(password, u.salt);
    u.created = Data.now();
    db.users.put(u.id, u);
    return u;
  }

  Map<String, Object> tokens(User u) {
    u.lastLogin = u.lastSeen = Data.now();
    return map("access_token", db.issue(u, "access", s.longSetting("server.accessTokenSeconds", 3600)), "token_type", "bearer",
        "username", u.username, "role", u.role, "refresh_token", db.issue(u, "refresh", 30 * Data.DAY));
  }

  /** The user's session; an id nobody holds yet starts a session under that id when create is set. */
  Session session(User u, String id, boolean create) {
    if (create && !db.sessions.containsKey(id) && id.matches("[A-Za-z0-9_-]{1,64}")) return db.newSession(u, id);
    return own(db.sessions.get(id), u, "Session");
  }

  static Map<String, Object> sessionJson(Session ss) {
    return map("id", ss.id, "title", ss.title, "created_at", Instant.ofEpochSecond(ss.created).toString(),
        "updated_at", Instant.ofEpochSecond(ss.updated).toString(), "message_count", ss.messages.size());
  }

  /** Stores a PsychometricsRequest body as a record, and as a JSON file beside the owner's files. */
  Map<String, Object> psychometrics(JsonObject b, List<FileRec> files) {
    String tool = required(b, "tool_id");
    if (!tool.matches("[A-Za-z0-9_.-]{1,64}")) throw invalid("tool_id", "invalid tool id");
    if (!has(b, "data") || !b.get("data").isJsonObject()) throw invalid("data", "an object is required");
    String date = has(b, "date") ? str(b, "date") : LocalDate.now().toString();
    Map<String, Object> rec = map("tool_id", tool, "date", date, "data", s.gson.fromJson(b.get("data"), Map.class),
        "schema_version", has(b, "schema_version") ? b.get("schema_version").getAsInt() : null);
    FileRec f = FileRec.of(tool + " (" + date + ")", "application/json", s.gson.toJson(rec).getBytes(StandardCharsets.UTF_8));
    f.filename = tool + "_" + date.replaceAll("[^0-9A-Za-z-]", "") + ".json";
    files.removeIf(x -> x.filename.equals(f.filename));
    files.add(f);
    return rec;
  }

  private void auth() {
    s.on("!GET auth/registration-mode", c -> map("mode", mode()));
    s.on("!POST auth/token", c -> {
      Map<String, String> f = BackendServer.form(c.text());
      User u = f.get("username") == null ? null : db.userByLogin(f.get("username").trim());
      if (u == null || f.get("password") == null || !java.security.MessageDigest.isEqual(u.hash, BackendServer.hashPassword(f.get("password"), u.salt))) {
        throw new Fail(401, "Incorrect username or password");
      }
      if (u.locked) throw new Fail(403, "Account locked");
      return u.totpSecret != null ? map("requires_2fa", true, "mfa_token", db.issue(u, "mfa", 300)) : tokens(u);
    });
    s.on("!POST auth/register", c -> register(c.json()));
    s.on("!POST auth/refresh", c -> {
      String t = c.header("X-Refresh-Token") != null ? c.header("X-Refresh-Token") : BackendServer.form(c.text()).get("refresh_token");
      User u = db.redeem(t, "refresh");
      if (u == null) throw new Fail(401, "Invalid refresh token");
      db.tokens.remove(t);
      return tokens(u);
    });
    s.on("POST auth/logout", c -> {
      db.tokens.remove(c.header("Authorization").substring(7).trim());
      return map("status", "ok");
    });
    s.on("POST auth/heartbeat", c -> map("status", "ok", "server_time", Data.now()));
    s.on("GET auth/2fa/status", c -> map("enabled", c.user.totpSecret != null, "backup_codes_remaining", c.user.backupCodes.size()));
    s.on("POST auth/2fa/setup", c -> {
      if (c.user.totpSecret != null) throw new Fail(400, "Two-factor authentication is already enabled");
      byte[] secret = new byte[20];
      Data.RANDOM.nextBytes(secret);
      c.user.pendingSecret = BackendServer.base32(secret);
      String uri = "otpauth://totp/Coach:" + encode(c.user.email) + "?secret=" + c.user.pendingSecret + "&issuer=Coach&algorithm=SHA1&digits=6&period=30";
      return map("otpauth_uri", uri, "secret", c.user.pendingSecret, "qr_code_data_url", "data:text/plain;charset=utf-8," + encode(uri));
    });
    s.on("POST auth/2fa/verify-setup", c -> {
      if (c.user.pendingSecret == null) throw new Fail(400, "Start the two-factor setup first");
      if (!BackendServer.totpMatches(c.user.pendingSecret, str(c.json(), "code"))) throw new Fail(400, "Invalid code");
      c.user.totpSecret = c.user.pendingSecret;
      c.user.pendingSecret = null;
      c.user.backupCodes.clear();
      List<String> codes = new ArrayList<>();
      while (codes.size() < 10) {
        String code = Data.randomToken(8).toLowerCase().replaceAll("[^a-z0-9]", "");
        if (code.length() >= 8 && c.user.backupCodes.add(code.substring(0, 8))) codes.add(code.substring(0, 4) + "-" + code.substring(4, 8));
      }
      return map("codes", codes);
    });
    s.on("POST auth/2fa/disable", c -> {
      if (c.user.totpSecret == null) throw new Fail(400, "Two-factor authentication is not enabled");
      if (!secondFactor(c.user, str(c.json(), "code"))) throw new Fail(400, "Invalid code");
      c.user.totpSecret = null;
      c.user.backupCodes.clear();
      return null;
    });
    s.on("!POST auth/2fa/verify", c -> {
      JsonObject b = c.json();
      String mfa = str(b, "mfa_token");
      User u = db.redeem(mfa, "mfa");
      if (u == null || u.totpSecret == null) throw new Fail(401, "Invalid or expired sign-in");
      if (!secondFactor(u, str(b, "code"))) {
        if (db.mfaFailures.merge(mfa, 1, Integer::sum) >= 5) db.tokens.remove(mfa);
        throw new Fail(401, "Invalid code");
      }
      db.tokens.remove(mfa);
      db.mfaFailures.remove(mfa);
      return tokens(u);
    });
  }

  static String encode(String s) {
    return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
  }

  String mode() {
    return "invite_only".equals(s.setting("server.registrationMode", "open")) ? "invite_only" : "open";
  }

  /** A TOTP code, or a backup code, which is used up. */
  static boolean secondFactor(User u, String code) {
    return code != null && (BackendServer.totpMatches(u.totpSecret, code) || u.backupCodes.remove(code.toLowerCase().replaceAll("[\\s-]", "")));
  }

  private Object register(JsonObject b) {
    String email = str(b, "email");
    if (email == null || !email.trim().matches(EMAIL)) throw invalid("email", "value is not a valid email address");
    email = email.trim().toLowerCase();
    String password = str(b, "password");
    if (password == null || password.length() < 8) throw new Fail(422, "Password must be at least 8 characters");
    if (has(b, "age_confirmed") && !b.get("age_confirmed").getAsBoolean()) throw invalid("age_confirmed", "age confirmation required");
    if (db.userByLogin(email) != null) throw new Fail(400, "An account with this email already exists");
    Invite invite = null;
    for (Invite i : db.invites.values()) if (i.email.equals(email) && "pending".equals(i.status)) invite = i;
    if (mode().equals("invite_only") && invite == null) throw new Fail(403, "Registration is by invitation only");
    String name = str(b, "display_name");
    User u = createUser(db, email, password, name == null || name.isBlank() ? null : name.trim());
    if (str(b, "preferred_language") != null && str(b, "preferred_language").matches(LANGUAGE)) u.language = str(b, "preferred_language");
    u.tier = "pro";
    u.tierSource = "trial";
    u.tierExpires = u.created + TRIAL_DAYS * Data.DAY;
    if (invite != null) {
      invite.status = "used";
      invite.used_at = Instant.ofEpochSecond(Data.now()).toString();
    }
    return map("status", "registered", "username", u.username, "message", "Account created for " + u.email);
  }

  private void profile() {
    s.on("GET profile", c -> {
      User u = c.user;
      return map("username", u.username, "identity", map("name", u.name), "role", u.role, "is_pro", Data.activeTier(Data.tier(u)),
          "account_tier", Data.tier(u), "tier_source", u.tierSource, "tier_expires_at", u.tierExpires, "beta_tester", u.betaTester,
          "active_access", Data.hasAccess(u), "preferred_language", u.language, "voice_preference", u.voice,
          "voice_instructions", u.voiceInstructions, "voice_persona", u.persona, "personal_instructions", u.instructions,
          "formality", u.formality, "nudge_enabled", u.nudgeEnabled, "synthesis", Replies.synthesis(u, db.entriesOf(u), db.userTexts(u)));
    });
    s.on("POST profile", c -> {
      JsonObject b = c.json();
      String section = required(b, "section");
      if (has(b, "data") && !b.get("data").isJsonArray()) throw invalid("data", "a list is required");
      List<String> data = strings(b, "data");
      c.user.sections.put(section, data);
      if (section.equals("personal_instructions")) c.user.instructions = data;
      if (section.equals("name")) c.user.name = data.isEmpty() ? null : data.get(0);
      return null;
    });
    s.on("POST profile/psychometrics", c -> {
      c.user.psychometrics.add(psychometrics(c.json(), c.user.files));
      return null;
    });
    s.on("PATCH profile/formality", c -> {
      String f = str(c.json(), "formality");
      if (!"formal".equals(f) && !"informal".equals(f)) throw invalid("formality", "must be formal or informal");
      c.user.formality = f;
      return null;
    });
    // updateSettings and updatePreferredLanguage share this path: a language tag sets the language,
    // nudge_enabled sets nudges, and a setting key carried in preferred_language is ignored.
    s.on("POST profile/settings", c -> {
      JsonObject b = c.json();
      String lang = str(b, "preferred_language");
      if (lang != null && lang.matches(LANGUAGE)) c.user.language = lang;
      else if (!has(b, "nudge_enabled")) throw invalid("preferred_language", "unsupported language");
      if (has(b, "nudge_enabled")) c.user.nudgeEnabled = b.get("nudge_enabled").getAsInt() != 0 ? 1 : 0;
      return null;
    });
    s.on("DELETE profile/withdraw", c -> {
      if ("admin".equals(c.user.role)) throw new Fail(400, "The admin account cannot be withdrawn");
      db.deleteUser(c.user);
      return map("status", "withdrawn");
    });
    s.on("DELETE profile/files/{}", c -> {
      if (!c.user.files.removeIf(f -> f.filename.equals(c.param(0)))) throw new Fail(404, "File not found");
      return null;
    });
    s.on("GET paddle/subscription-status", c -> map("active", c.user.subscriptionPaid, "status", c.user.subscriptionPaid ? "active" : "none",
        "plan", c.user.subscriptionPaid ? "paid" : null));
    s.on("GET tts/gemini/voices", c -> map("voices", Replies.VOICES, "default", "aoede"));
    s.on("POST tts/gemini/voice-preference", c -> {
      String voice = required(c.json(), "voice").toLowerCase();
      if (Replies.VOICES.stream().noneMatch(v -> v.get("name").equals(voice))) throw invalid("voice", "unknown voice");
      c.user.voice = voice;
      return null;
    });
    s.on("PATCH tts/gemini/voice-instructions", c -> {
      String text = str(c.json(), "instructions");
      if (text == null) throw invalid("instructions", "field required");
      c.user.voiceInstructions = text.isBlank() ? null : text.trim();
      return null;
    });
    s.on("PATCH tts/gemini/voice-persona", c -> {
      String persona = required(c.json(), "persona");
      if (!persona.matches("[a-z_-]{1,32}")) throw invalid("persona", "invalid persona");
      c.user.persona = persona;
      return null;
    });
  }

  private void chat() {
    s.on("GET confidante/sessions", c -> db.sessionsOf(c.user).stream().map(Api::sessionJson).toList());
    s.on("GET confidante/sessions/{}", c -> sessionJson(session(c.user, c.param(0), false)));
    s.on("PATCH confidante/sessions/{}", c -> {
      session(c.user, c.param(0), false).title = required(c.json(), "title");
      return null;
    });
    s.on("DELETE confidante/sessions/{}", c -> {
      db.sessions.remove(session(c.user, c.param(0), false).id);
      return null;
    });
    s.on("POST confidante/sessions/batch-delete", c -> {
      int deleted = 0;
      for (String id : strings(c.json(), "session_ids")) {
        if (db.sessions.containsKey(id) && db.sessions.get(id).owner.equals(c.user.id) && db.sessions.remove(id) != null) deleted++;
      }
      return map("status", "ok", "deleted", deleted);
    });
    s.on("GET confidante/history/{}", c -> session(c.user, c.param(0), false).messages);
    s.on("POST confidante/messages/{}/rate", c -> {
      int id = c.intParam(0);
      JsonObject b = c.json();
      int rating = has(b, "rating") ? b.get("rating").getAsInt() : 9;
      if (rating < -1 || rating > 1) throw invalid("rating", "must be -1, 0 or 1");
      for (Session ss : db.sessionsOf(c.user)) {
        for (Msg m : ss.messages) {
          if (m.id == id && "assistant".equals(m.role)) {
            m.rating = rating == 0 ? null : rating;
            m.comment = str(b, "comment");
            return null;
          }
        }
      }
      throw new Fail(404, "Message not found");
    });
    s.on("POST confidante/sessions/{}/generate-title", c -> {
      Session ss = session(c.user, c.param(0), false);
      ss.messages.stream().filter(m -> "user".equals(m.role)).findFirst().ifPresent(m -> ss.title = Replies.title(m.content));
      return map("title", ss.title);
    });
    s.on("GET confidante/nudge", c -> Integer.valueOf(0).equals(c.user.nudgeEnabled) ? map("message", null)
        : Replies.nudge(db.commitments.values().stream().filter(x -> x.owner.equals(c.user.id)).toList(), db.entriesOf(c.user)));
    s.on("POST confidante/attachment-preview", c -> {
      requireAccess(c.user);
      JsonObject b = c.json();
      Session ss = session(c.user, required(b, "session_id"), false);
      List<FileRec> files = new ArrayList<>();
      for (String name : strings(b, "filenames")) files.add(found(FileRec.find(ss.files, name), "File " + name));
      if (files.isEmpty()) throw invalid("filenames", "at least one file is required");
      Msg m = db.addMessage(ss, "assistant", Replies.preview(files));
      return map("reply", m.content, "message_id", m.id);
    });
    s.on("POST confidante/chat/stream", c -> {
      requireAccess(c.user);
      JsonObject b = c.json();
      String text = required(b, "message"), sid = str(b, "session_id");
      Session ss = sid == null || sid.isBlank() ? db.newSession(c.user, null) : session(c.user, sid, true);
      List<String> earlier = !has(b, "use_memory") || b.get("use_memory").getAsBoolean() ? db.userTexts(c.user)
          : ss.messages.stream().filter(m -> "user".equals(m.role)).map(m -> m.content).toList();
      List<String> attached = strings(b, "attachment_filenames");
      db.addMessage(ss, "user", text);
      Map<String, Object> attempt = Replies.extraction(c.user.id, ss.id, text);
      if (attempt != null) db.attempts.add(attempt);
      String reply = Replies.reply(text, attached, earlier, str(b, "conciseness"));
      List<String> events = new ArrayList<>(List.of("SESSION_ID:" + ss.id, "MESSAGE_ID:" + db.addMessage(ss, "assistant", reply).id,
          "STATUS:" + (!attached.isEmpty() ? "reading_files" : earlier.isEmpty() ? "thinking" : "recalling")));
      for (String token : reply.split("(?<=\\s)")) events.add(s.gson.toJson(token));
      events.add("[DONE]");
      long delay = s.longSetting("server.tokenDelayMs", 15);
      return new Raw("text/event-stream; charset=utf-8", null, out -> {
        for (String e : events) {
          out.write(("data: " + e + "\n\n").getBytes(StandardCharsets.UTF_8));
          out.flush();
          if (delay > 0 && e.startsWith("\"")) sleep(delay);
        }
      });
    });
    s.on("POST parser/upload-user-data", c -> {
      String sid = c.query.get("session_id");
      if (sid == null || sid.isBlank()) throw new Fail(422, "session_id is required");
      Session ss = session(c.user, sid, true);
      Map<String, String> described = new LinkedHashMap<>();
      for (BackendServer.Part p : BackendServer.files(c.header("Content-Type"), c.body)) {
        FileRec f = FileRec.of(p.filename(), p.type(), p.data());
        f.filename = "CHAT--" + ss.id + "--" + f.created + "--" + f.name;
        ss.files.removeIf(x -> x.filename.equals(f.filename));
        ss.files.add(f);
        described.put(f.filename, Replies.describe(f));
      }
      if (described.isEmpty()) throw new Fail(422, "No file in the upload");
      return map("status", "ok", "files", new ArrayList<>(described.keySet()), "descriptions", described);
    });
    s.on("POST parser/promote-chat-file", c -> {
      String name = required(c.json(), "filename");
      FileRec f = FileRec.find(c.user.files, name);
      for (Session ss : db.sessionsOf(c.user)) {
        FileRec chat = FileRec.find(ss.files, name);
        String promoted = chat == null ? null : "DOC--" + c.user.id + "--" + chat.created + "--" + chat.name;
        if (f == null && chat != null && (f = FileRec.find(c.user.files, promoted)) == null) {
          f = FileRec.of(chat.name, chat.type, chat.data);
          f.filename = promoted;
          c.user.files.add(f);
        }
      }
      return map("status", "promoted", "filename", found(f, "File").filename);
    });
  }

  static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  private void contacts() {
    s.on("GET contacts", c -> db.contacts.values().stream().filter(x -> x.owner.equals(c.user.id))
        .map(x -> map("id", x.id, "label", x.label, "instruments", new ArrayList<>(x.psychometrics.keySet()),
          "has_cv", x.files.stream().anyMatch(f -> f.filename.toLowerCase().matches(".*(cv|resume).*")), "created_at", x.created))
        .toList());
    s.on("POST contacts", c -> {
      Contact ct = new Contact();
      ct.label = required(c.json(), "label");
      ct.id = db.nextContact++;
      ct.owner = c.user.id;
      ct.created = ct.updated = Data.now();
      db.contacts.put(ct.id, ct);
      return map("status", "created", "id", ct.id, "label", ct.label, "message", "Contact " + ct.label + " created");
    });
    s.on("GET contacts/{}", c -> {
      Contact ct = own(db.contacts.get(c.intParam(0)), c.user, "Contact");
      return map("id", ct.id, "label", ct.label, "identity", map("name", ct.label), "synthesis", Replies.contactSynthesis(ct.psychometrics),
          "psychometrics", ct.psychometrics, "created_at", ct.created, "updated_at", ct.updated);
    });
    s.on("PATCH contacts/{}", c -> {
      Contact ct = own(db.contacts.get(c.intParam(0)), c.user, "Contact");
      ct.label = required(c.json(), "label");
      ct.updated = Data.now();
      return map("status", "renamed", "id", ct.id, "label", ct.label, "message", "Contact renamed to " + ct.label);
    });
    s.on("DELETE contacts/{}", c -> {
      Contact ct = own(db.contacts.get(c.intParam(0)), c.user, "Contact");
      db.contacts.remove(ct.id);
      return map("status", "deleted", "id", ct.id, "label", ct.label, "message", "Contact " + ct.label + " deleted");
    });
    s.on("POST contacts/{}/psychometrics", c -> {
      Contact ct = own(db.contacts.get(c.intParam(0)), c.user, "Contact");
      Map<String, Object> rec = psychometrics(c.json(), ct.files);
      ct.psychometrics.put((String) rec.get("tool_id"), rec);
      ct.updated = Data.now();
      return null;
    });
    s.on("GET contacts/{}/files", c -> own(db.contacts.get(c.intParam(0)), c.user, "Contact").files);
    s.on("GET commitments", c -> map("commitments", db.commitments.values().stream().filter(x -> x.owner.equals(c.user.id))
        .sorted((a, b) -> Long.compare(b.created_at, a.created_at)).toList()));
    s.on("POST commitments", c -> {
      JsonObject b = c.json();
      Commitment cm = new Commitment();
      cm.text = required(b, "text");
      cm.with_whom = str(b, "with_whom");
      cm.session_id = str(b, "session_id");
      cm.id = "cm" + db.nextCommitment++;
      cm.owner = c.user.id;
      cm.created_at = Data.now();
      db.commitments.put(cm.id, cm);
      return cm;
    });
    s.on("PATCH commitments/{}", c -> {
      Commitment cm = own(db.commitments.get(c.param(0)), c.user, "Commitment");
      JsonObject b = c.json();
      String status = str(b, "status");
      if (status != null && !status.matches("[a-z_]{1,20}")) throw invalid("status", "invalid status");
      if (status != null) cm.status = status;
      if (has(b, "reminded")) cm.reminded_at = b.get("reminded").getAsBoolean() ? Data.now() : null;
      return cm;
    });
    s.on("DELETE commitments/{}", c -> {
      db.commitments.remove(own(db.commitments.get(c.param(0)), c.user, "Commitment").id);
      return null;
    });
  }

  List<Entry> entries(User u, Long start, Long end) {
    return db.entriesOf(u).stream().filter(e -> (start == null || e.ts >= start) && (end == null || e.ts <= end))
        .sorted((a, b) -> Long.compare(b.ts, a.ts)).toList();
  }

  private void journal() {
    s.on("GET journal/entries", c -> {
      List<Entry> list = entries(c.user, c.longQuery("start"), c.longQuery("end"));
      return map("total", list.size(), "entries", list);
    });
    s.on("POST journal/entries", c -> {
      JsonObject b = c.json();
      String content = required(b, "content"), clientId = str(b, "client_id");
      for (Entry e : db.entriesOf(c.user)) if (clientId != null && clientId.equals(e.client_id)) return e;
      Entry e = new Entry();
      e.id = db.nextEntry++;
      e.owner = c.user.id;
      e.content = content;
      e.client_id = clientId;
      e.ts = has(b, "ts") ? b.get("ts").getAsLong() : Data.now();
      e.ack = Replies.ack(content);
      db.entries.put(e.id, e);
      return e;
    });
    s.on("PUT journal/entries/{}", c -> {
      Entry e = own(db.entries.get(c.intParam(0)), c.user, "Entry");
      e.content = required(c.json(), "content");
      e.edited_at = Data.now();
      e.ack = Replies.ack(e.content);
      return e;
    });
    s.on("DELETE journal/entries/{}", c -> {
      db.entries.remove(own(db.entries.get(c.intParam(0)), c.user, "Entry").id);
      return null;
    });
    s.on("POST journal/discuss", c -> {
      requireAccess(c.user);
      List<Entry> list = entries(c.user, null, null);
      if (list.isEmpty()) throw new Fail(404, "No journal entries to discuss");
      Session ss = db.newSession(c.user, null);
      ss.title = "Journal";
      db.addMessage(ss, "assistant", Replies.journalDigest(list));
      return map("session_id", ss.id);
    });
    s.on("GET journal/export", c -> {
      String fmt = c.query.getOrDefault("fmt", "md");
      if (!List.of("docx", "md", "markdown").contains(fmt)) throw new Fail(422, "fmt must be docx or md");
      List<Entry> list = new ArrayList<>(entries(c.user, c.longQuery("start"), c.longQuery("end")).reversed());
      if (list.isEmpty()) throw new Fail(404, "No journal entries in this range");
      boolean docx = fmt.equals("docx");
      byte[] file = docx ? Replies.docx(list) : Replies.markdown(list).getBytes(StandardCharsets.UTF_8);
      return new Raw(docx ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "text/markdown; charset=utf-8",
          "journal-" + LocalDate.now() + (docx ? ".docx" : ".md"), out -> out.write(file));
    });
  }

  private void admin() {
    s.on("@GET admin/system-health", c -> Replies.health(db));
    s.on("@POST admin/system-health/clear-errors", c -> {
      int n = db.errors.size();
      db.errors.clear();
      return map("status", "ok", "message", "Cleared " + Replies.plural(n, "error"), "deleted_count", n);
    });
    s.on("@GET admin/active-connections", c -> {
      List<String> online = db.users.values().stream().filter(u -> u.lastSeen >= Data.now() - 90 || db.walking.contains(u.id))
          .map(u -> u.name != null ? u.name : u.username).toList();
      return map("online_count", online.size(), "online_users", online);
    });
    s.on("@GET admin/users", c -> db.users.values().stream().map(u -> map("id", u.id, "username", u.username, "role", u.role,
        "email", u.email, "account_tier", Data.tier(u), "is_pro", Data.activeTier(Data.tier(u)), "doc_count", u.files.size(),
        "assessment_count", u.psychometrics.size(), "chat_count", db.sessionsOf(u).size(), "turn_count", db.userTexts(u).size(),
        "last_login", u.lastLogin == 0 ? null : u.lastLogin, "is_locked", u.locked ? 1 : 0)).toList());
    s.on("@PATCH admin/users/{}/tier", c -> {
      User u = found(db.users.get(c.param(0)), "User");
      JsonObject b = c.json();
      String tier = required(b, "account_tier"), source = str(b, "tier_source");
      if (!TIERS.contains(tier)) throw invalid("account_tier", "must be one of " + TIERS);
      u.tier = tier;
      u.tierSource = source == null || source.isBlank() ? "manual" : source;
      u.tierExpires = null;
      return map("status", "ok", "message", u.username + " is now on " + tier, "account_tier", tier);
    });
    s.on("@POST admin/users/{}/reset-password", c -> {
      User u = found(db.users.get(c.param(0)), "User");
      String given = c.body.length == 0 ? null : str(c.json(), "new_password");
      if (given != null && given.length() < 8) throw invalid("new_password", "at least 8 characters");
      String password = given != null ? given : Data.randomToken(9);
      u.hash = BackendServer.hashPassword(password, u.salt);
      db.revokeAll(u.id);
      return map("status", "ok", "message", "Password reset for " + u.username, "password", given != null ? null : password, "email_sent", false);
    });
    s.on("@POST admin/users/{}/toggle-lock", c -> {
      User u = found(db.users.get(c.param(0)), "User");
      if (u == c.user) throw new Fail(400, "You cannot lock your own account");
      u.locked = !u.locked;
      if (u.locked) db.revokeAll(u.id);
      return map("status", "ok", "message", u.username + (u.locked ? " locked" : " unlocked"), "is_locked", u.locked ? 1 : 0);
    });
    s.on("@GET admin/invites", c -> db.invites.values());
    s.on("@POST admin/invites", c -> {
      JsonObject b = c.json();
      if (!has(b, "emails") || !b.get("emails").isJsonArray()) throw invalid("emails", "a list is required");
      int created = 0;
      List<String> errors = new ArrayList<>();
      for (String raw : strings(b, "emails")) {
        String email = raw.trim().toLowerCase();
        if (!email.matches(EMAIL)) errors.add(raw + ": invalid email");
        else if (db.userByLogin(email) != null) errors.add(email + ": already registered");
        else if (db.invites.values().stream().anyMatch(i -> i.email.equals(email) && "pending".equals(i.status))) errors.add(email + ": already invited");
        else {
          Invite i = new Invite();
          i.id = db.nextInvite++;
          i.email = email;
          i.created_at = Instant.ofEpochSecond(Data.now()).toString();
          db.invites.put(i.id, i);
          created++;
        }
      }
      return map("status", created > 0 ? "ok" : "error", "created_count", created, "errors", errors);
    });
    s.on("@POST admin/invites/{}/resend", c -> {
      Invite i = found(db.invites.get(c.intParam(0)), "Invitation");
      if (!"pending".equals(i.status)) throw new Fail(400, "Invitation already " + i.status);
      return map("status", "ok", "message", "Invitation resent to " + i.email);
    });
    s.on("@DELETE admin/invites/{}", c -> map("status", "ok", "message",
        "Invitation for " + found(db.invites.remove(c.intParam(0)), "Invitation").email + " deleted"));
    s.on("@GET admin/security-report", c -> {
      Long days = c.longQuery("days");
      if (days == null || days < 0 || days > 3650) throw new Fail(422, "days must be between 0 and 3650");
      return Replies.securityReport(db.attempts, days.intValue());
    });
    s.on("@GET admin/export-research-dump", c -> {
      List<String> lines = Replies.researchDump(db);
      return new Raw("application/x-ndjson", "research-dump-" + LocalDate.now() + ".jsonl", out -> {
        for (String line : lines) out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
      });
    });
    s.on("@GET admin/corpus/inventory", c -> {
      List<String> rows = new ArrayList<>(List.of("owner,kind,filename,size,created"));
      db.users.values().forEach(u -> u.files.forEach(f -> rows.add(f.csv(u.id, "profile"))));
      db.sessions.values().forEach(ss -> ss.files.forEach(f -> rows.add(f.csv(ss.owner, "chat"))));
      db.contacts.values().forEach(ct -> ct.files.forEach(f -> rows.add(f.csv(ct.owner, "contact"))));
      return new Raw("text/csv; charset=utf-8", "corpus-inventory.csv", out -> {
        for (String row : rows) out.write((row + "\n").getBytes(StandardCharsets.UTF_8));
      });
    });
  }
}
