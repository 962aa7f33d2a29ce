package unnamed;

import com.google.gson.FormattingStyle;

/** Stand-in: Gson's FormattingStyle (how written JSON is laid out). */
public final class Formatter {
    public final FormattingStyle style;

    public Formatter(FormattingStyle style) {
        this.style = style;
    }
}
