// Backend stand-in for local runs and tests (not the real server): the records it keeps in memory.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Everything the server holds; callers lock on the instance. Fields that Gson writes carry their JSON names. */
final class Data {
  static final Set<String> ACTIVE_TIERS = Set.of("pro", "paid", "legacy");
  static final long DAY = 86_400L;
  static final SecureRandom RANDOM = new SecureRandom();

  /** A record that belongs to one user. */
  static class Owned {
    transient String owner;
  }

  static final class User {
    String id, username, email, role = "user", name, tier, tierSource, totpSecret, pendingSecret;
    String language = "en-CA", voice = "aoede", voiceInstructions, persona = "warm", formality;
    final byte[] salt = new byte[16];
    byte[] hash;
    long created, lastLogin, lastSeen;
    Long tierExpires;
    Integer nudgeEnabled;
    boolean betaTester, subscriptionPaid, locked;
    List<String> instructions;
    final Set<String> backupCodes = new LinkedHashSet<>();
    final Map<String, List<String>> sections = new LinkedHashMap<>();
    final List<Map<String, Object>> psychometrics = new ArrayList<>();
    final List<FileRec> files = new ArrayList<>();
  }

  static final class Session extends Owned {
    String id, title;
    long created, updated;
    final List<Msg> messages = new ArrayList<>();
    final List<FileRec> files = new ArrayList<>();
  }

  /** Written as ChatMessage. */
  static final class Msg {
    Integer id, rating;
    String role, content;
    transient String comment;
  }

  /** Written as ContactFile. */
  static final class FileRec {
    String name, filename;
    long size;
    Long created;
    transient String type;
    transient byte[] data;

    static FileRec of(String name, String type, byte[] data) {
      FileRec f = new FileRec();
      f.name = name.replaceAll("[\\\\/\\r\\n\"]", "_");
      f.type = type;
      f.data = data;
      f.size = data.length;
      f.created = now();
      return f;
    }

    static FileRec find(List<FileRec> files, String filename) {
      return files.stream().filter(f -> f.filename.equals(filename)).findFirst().orElse(null);
    }

    String csv(String owner, String kind) {
      return owner + "," + kind + ",\"" + filename.replace("\"", "\"\"") + "\"," + size + "," + created;
    }
  }

  static final class Contact extends Owned {
    int id;
    String label;
    long created, updated;
    final Map<String, Object> psychometrics = new LinkedHashMap<>();
    final List<FileRec> files = new ArrayList<>();
  }

  /** Written as JournalEntry. */
  static final class Entry extends Owned {
    int id;
    long ts;
    String content, ack, client_id;
    Long edited_at;
  }

  /** Written as Commitment. */
  static final class Commitment extends Owned {
    String id, text, with_whom, session_id, status = "open";
    long created_at;
    Long due_at, reminded_at;
  }

  /** Written as Invitation. */
  static final class Invite {
    int id;
    String email, status = "pending", created_at, used_at;
  }

  /** expires: epoch milliseconds, so a short lifetime is a whole one. */
  record Token(String userId, String kind, long expires) {}

  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Session> sessions = new LinkedHashMap<>();
  final Map<Integer, Contact> contacts = new LinkedHashMap<>();
  final Map<Integer, Entry> entries = new LinkedHashMap<>();
  final Map<String, Commitment> commitments = new LinkedHashMap<>();
  final Map<Integer, Invite> invites = new LinkedHashMap<>();
  final Map<String, Token> tokens = new HashMap<>();
  final Map<String, Integer> mfaFailures = new HashMap<>();
  final List<Map<String, Object>> attempts = new ArrayList<>();
  final List<String> errors = new ArrayList<>();
  final Set<String> walking = new LinkedHashSet<>();
  int nextUser = 1, nextMsg = 1, nextContact = 1, nextEntry = 1, nextCommitment = 1, nextInvite = 1;

  static long now() {
    return System.currentTimeMillis() / 1000;
  }

  static String randomToken(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  static String tier(User u) {
    return u.tierExpires != null && u.tierExpires <= now() ? "free" : u.tier;
  }

  static boolean activeTier(String tier) {
    return tier != null && ACTIVE_TIERS.contains(tier);
  }

  /** The server's verdict: admin, beta tester, a paid subscription, or an active tier (a trial until it ends). */
  static boolean hasAccess(User u) {
    return "admin".equals(u.role) || u.betaTester || u.subscriptionPaid || activeTier(tier(u));
  }

  User userByLogin(String login) {
    return users.values().stream().filter(u -> u.email.equalsIgnoreCase(login) || u.username.equalsIgnoreCase(login)).findFirst().orElse(null);
  }

  String issue(User u, String kind, long seconds) {
    String t = randomToken(32);
    tokens.put(t, new Token(u.id, kind, System.currentTimeMillis() + seconds * 1000));
    return t;
  }

  /** The unlocked user a live token of this kind belongs to, or null. */
  User redeem(String token, String kind) {
    Token t = token == null ? null : tokens.get(token);
    if (t == null || !t.kind.equals(kind) || t.expires <= System.currentTimeMillis()) return null;
    User u = users.get(t.userId);
    return u == null || u.locked ? null : u;
  }

  void revokeAll(String userId) {
    tokens.values().removeIf(t -> t.userId.equals(userId));
  }

  Session newSession(User u, String id) {
    Session s = new Session();
    s.id = id != null ? id : UUID.randomUUID().toString();
    s.owner = u.id;
    s.created = s.updated = now();
    sessions.put(s.id, s);
    return s;
  }

  Msg addMessage(Session s, String role, String content) {
    Msg m = new Msg();
    m.id = nextMsg++;
    m.role = role;
    m.content = content;
    s.messages.add(m);
    s.updated = now();
    return m;
  }

  List<Session> sessionsOf(User u) {
    return sessions.values().stream().filter(s -> s.owner.equals(u.id)).sorted((a, b) -> Long.compare(b.updated, a.updated)).toList();
  }

  List<Entry> entriesOf(User u) {
    return entries.values().stream().filter(e -> e.owner.equals(u.id)).toList();
  }

  /** The user's own chat messages, oldest first. */
  List<String> userTexts(User u) {
    return sessions.values().stream().filter(s -> s.owner.equals(u.id)).flatMap(s -> s.messages.stream())
        .filter(m -> "user".equals(m.role)).map(m -> m.content).toList();
  }

  void deleteUser(User u) {
    revokeAll(u.id);
    users.remove(u.id);
    sessions.values().removeIf(s -> s.owner.equals(u.id));
    contacts.values().removeIf(c -> c.owner.equals(u.id));
    entries.values().removeIf(e -> e.owner.equals(u.id));
    commitments.values().removeIf(c -> c.owner.equals(u.id));
    walking.remove(u.id);
  }
}
