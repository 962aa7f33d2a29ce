/*
 * Turns one line of a streamed response into a StreamEvent. Prefixed lines yield a session id, a
 * message id or a status, and the exact text [DONE] yields Done. Any other line becomes a Token,
 * JSON-decoded as a string through gson where possible. The client and gson instances are also
 * exposed through the two static accessors.
 */
package unnamed;

import ai.synelor.app.data.model.StreamEvent;

import com.google.gson.reflect.TypeToken;

import java.util.Objects;
import kotlin.text.StringsKt;

public final class SseEventParser {
    public static final int $stable = 8;

    public static final SseEventParserCompanion Companion = new SseEventParserCompanion();

    private static final String TAG = "Example.SSE";

    private final ii2 okHttpClient;

    private final fb1 gson;

    public SseEventParser(ii2 okHttpClient, fb1 gson) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
    }

    public static final fb1 gsonOf(SseEventParser parser) {
        return parser.gson;
    }

    public static final ii2 okHttpClientOf(SseEventParser parser) {
        return parser.okHttpClient;
    }

    public final StreamEvent parseEvent(String line) {
        // Prefixes match case-sensitively at the start of the line, and the remainder is trimmed:
        // "SESSION_ID: abc " gives SessionId("abc").
        if (StringsKt.startsWith(line, "SESSION_ID:", false)) {
            return new StreamEvent.SessionId(StringsKt.trim(StringsKt.removePrefix(line, "SESSION_ID:")).toString());
        }
        if (StringsKt.startsWith(line, "MESSAGE_ID:", false)) {
            Integer intOrNull = StringsKt.toIntOrNull(StringsKt.trim(StringsKt.removePrefix(line, "MESSAGE_ID:")).toString());
            if (intOrNull != null) {
                return new StreamEvent.MessageId(intOrNull.intValue());
            }
            // A non-integer id keeps the whole line, prefix included: "MESSAGE_ID: x" becomes
            // Token("MESSAGE_ID: x").
            return new StreamEvent.Token(line);
        }
        if (StringsKt.startsWith(line, "STATUS:", false)) {
            return new StreamEvent.Status(StringsKt.trim(StringsKt.removePrefix(line, "STATUS:")).toString());
        }
        // Requires an exact match, so a line with surrounding spaces becomes a token instead.
        if (line.equals("[DONE]")) {
            return StreamEvent.Done.INSTANCE;
        }
        try {
            String decoded = (String) gson.b(line, TypeToken.get(String.class));
            // An empty line or the JSON null literal decodes to null and stays the raw line.
            line = decoded != null ? decoded : line;
        } catch (Exception e) {
            // Not a JSON string: the raw line is the token
        }
        return new StreamEvent.Token(Objects.requireNonNull(line));
    }
}
