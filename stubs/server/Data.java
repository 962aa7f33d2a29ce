// Backend stand-in for local runs and tests (not the real server): the in-memory records it keeps.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Every record the server holds. Callers lock on the instance; fields named as their JSON keys. */
final class Data {
    static final Set<String> ACTIVE_TIERS = Set.of("pro", "paid", "legacy");
    static final long DAY = 86_400L;
    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        String id, username, email, role = "user", name;
        byte[] salt, hash;
        long created, lastLogin, lastSeen;
        String tier, tierSource;
        Long tierExpires;
        boolean betaTester, subscriptionPaid, locked;
        String language = "en-CA", voice = "aoede", voiceInstructions, persona = "warm", formality;
        List<String> instructions;
        Integer nudgeEnabled;
        String totpSecret, pendingSecret;
        final Set<String> backupCodes = new LinkedHashSet<>();
        final Map<String, List<String>> sections = new LinkedHashMap<>();
        final List<Map<String, Object>> psychometrics = new ArrayList<>();
        final List<FileRec> files = new ArrayList<>();
    }

    static final class Session {
        String id, owner, title;
        long created, updated;
        final List<Msg> messages = new ArrayList<>();
        final List<FileRec> files = new ArrayList<>();
    }

    /** Serialised as ChatMessage. */
    static final class Msg {
        Integer id;
        String role, content;
        Integer rating;
        transient String comment;
        transient long ts;
    }

    /** Serialised as ContactFile. */
    static final class FileRec {
        String name, filename;
        long size;
        Long created;
        transient String type;
        transient byte[] data;
    }

    static final class Contact {
        int id;
        String owner, label;
        long created, updated;
        final Map<String, Object> psychometrics = new LinkedHashMap<>();
        final List<FileRec> files = new ArrayList<>();
    }

    /** Serialised as JournalEntry. */
    static final class Entry {
        int id;
        long ts;
        String content;
        Long edited_at;
        String ack, client_id;
        transient String owner;
    }

    /** Serialised as Commitment. */
    static final class Commitment {
        String id, text, with_whom, status = "open";
        long created_at;
        Long due_at, reminded_at;
        transient String owner, sessionId;
    }

    /** Serialised as Invitation. */
    static final class Invite {
        int id;
        String email, status = "pending", created_at, used_at;
        transient String code;
    }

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
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    User userByLogin(String login) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(login) || u.username.equalsIgnoreCase(login)) return u;
        }
        return null;
    }

    String issue(User u, String kind, long seconds) {
        String t = randomToken(32);
        tokens.put(t, new Token(u.id, kind, now() + seconds));
        return t;
    }

    /** The user a live token of the given kind belongs to, or null. */
    User redeem(String token, String kind) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || !t.kind.equals(kind)) return null;
        if (t.expires <= now()) {
            tokens.remove(token);
            return null;
        }
        User u = users.get(t.userId);
        return u == null || u.locked ? null : u;
    }

    void revokeAll(String userId) {
        tokens.values().removeIf(t -> t.userId.equals(userId));
    }

    /** The tier in force: a trial past its end counts as free. */
    static String tier(User u) {
        boolean over = u.tierExpires != null && u.tierExpires <= now();
        return over ? "free" : u.tier;
    }

    static boolean activeTier(String tier) {
        return tier != null && ACTIVE_TIERS.contains(tier);
    }

    static boolean hasAccess(User u) {
        return "admin".equals(u.role) || u.betaTester || u.subscriptionPaid || activeTier(tier(u));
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
        m.ts = now();
        s.messages.add(m);
        s.updated = m.ts;
        return m;
    }

    List<Session> sessionsOf(User u) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) if (s.owner.equals(u.id)) out.add(s);
        out.sort((a, b) -> Long.compare(b.updated, a.updated));
        return out;
    }

    List<Entry> entriesOf(User u) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries.values()) if (e.owner.equals(u.id)) out.add(e);
        return out;
    }

    /** Every user message the account has written, oldest first. */
    List<String> userTexts(User u) {
        List<String> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (!s.owner.equals(u.id)) continue;
            for (Msg m : s.messages) if ("user".equals(m.role)) out.add(m.content);
        }
        return out;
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
