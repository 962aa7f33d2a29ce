package unnamed;

import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Stand-in: kotlin.text.Regex under the name ChatCompanion (the files read its nativePattern); hands on to kotlin.text.Regex. */
public final class ChatCompanion {
    public final Regex regex;
    public final Pattern nativePattern;

    public ChatCompanion(String pattern) {
        this.regex = new Regex(pattern);
        this.nativePattern = regex.toPattern();
    }

    /** regex.find(input): the first match, or null. */
    public static MatchResult find(ChatCompanion regex, CharSequence input) {
        return regex.regex.find(input, 0);
    }
}
