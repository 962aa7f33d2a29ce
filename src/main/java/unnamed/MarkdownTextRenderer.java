/*
 * Packs four behaviors behind one g81 entry point f, picked by kind: rendering markdown into a
 * TextView, dropping token entries whose recorded value differs from value, placing a child at a
 * clamped offset, and placing a text field child from its cursor rectangle. target, argument and
 * value are reinterpreted per kind, and arg is whatever the caller passes to f. For markdown, the
 * text is fed to a parser line by line, and the block tree is inline-parsed and turned into text
 * plus spans. Plugin loops then measure spans and prepare the view before the text color from
 * value is applied.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class MarkdownTextRenderer implements g81 {
    /**
     * Selects the branch of f. Both constructors take it directly, so callers choose it, and any
     * value other than 0, 1 or 2 runs the default branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * Meaning depends on kind: the text color for markdown, the value compared against recorded
     * entries for kind 1, the requested offset for kind 2, and an argument to scrollerPosition.a
     * for the default.
     */
    public final int value;
    public final Object argument;

    /**
     * The two constructors differ only in the order of value and argument. Neither checks that
     * target and argument fit the kind.
     */
    public MarkdownTextRenderer(Object target, int value, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object f(Object arg) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        int value = this.value;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Parses the markdown and renders it into the text view
                    d52 markwon = (d52) target;
                    String markdown = (String) argument;
                    TextView view = (TextView) arg;
                    view.getClass();
                    // Each plugin loop here only calls getClass, so a null entry throws
                    // NullPointerException. With an empty list these loops do nothing, including
                    // the measuring and view setup loops further down.
                    List plugins = markwon.c;
                    for (gh0 plugin : (List<gh0>) plugins) {
                        plugin.getClass();
                    }
                    d53 parserConfig = markwon.a;
                    // This check runs after the first plugin loop, so a null markdown fails with
                    // this message only after the plugins have been walked.
                    if (markdown == null) {
                        throw new NullPointerException("input must not be null");
                    }
                    Object parserDefaults = hr0.p;
                    ArrayList blockFactories = (ArrayList) parserConfig.h;
                    wp1 inlineFactory = (wp1) parserConfig.j;
                    ArrayList delimiterProcessors = (ArrayList) parserConfig.i;
                    // A new parser is built on every call from the configured block factories,
                    // inline factory and delimiter processors.
                    hr0 parser = new hr0(blockFactories, inlineFactory, delimiterProcessors);
                    int lineStart = 0;
                    // Splits the input into lines ending in \n, \r or \r\n and passes each line to
                    // parser.i. Trace for "a\r\nb": "a" is sent and lineStart becomes 2. The pair
                    // test then moves it to 3, and the final scan finds no break, so "b" is sent
                    // as the last line.
                    while (true) {
                        int length = markdown.length();
                        int lineEnd = lineStart;
                        while (true) {
                            if (lineEnd >= length) {
                                lineEnd = -1;
                                break;
                            }
                            char c = markdown.charAt(lineEnd);
                            if (c == '\n' || c == '\r') {
                                break;
                            }
                            lineEnd++;
                        }
                        if (lineEnd == -1) {
                            // The remainder after the last break is sent only when it is
                            // non-empty. For "a\n", lineStart reaches 2, which equals the length,
                            // so no empty trailing line is added; empty input sends nothing at
                            // all.
                            if (markdown.length() > 0 && (lineStart == 0 || lineStart < markdown.length())) {
                                parser.i(markdown.substring(lineStart));
                            }
                            // parser.f(parser.n) runs first. The inline pass that follows walks
                            // each block in parser.o with an inline parser whose context holds
                            // parser.k and parser.m.
                            parser.f(parser.n);
                            Object contextDefaults = bj1.j;
                            LinkedHashMap definitions = parser.m;
                            ArrayList processors = parser.k;
                            bj1 context = new bj1(processors, definitions, (byte) 26);
                            parser.j.getClass();
                            ti1 inlineParser = new ti1(context);
                            Iterator blocks = parser.o.iterator();
                            while (blocks.hasNext()) {
                                ((h) blocks.next()).f(inlineParser);
                            }
                            ae1 document = (ae1) parser.l.b;
                            Iterator postProcessors = ((ArrayList) parserConfig.k).iterator();
                            // The rendering path below runs only when parserConfig.k has no
                            // entries.
                            if (!postProcessors.hasNext()) {
                                for (gh0 plugin : (List<gh0>) plugins) {
                                    plugin.getClass();
                                }
                                ov1 renderConfig = markwon.b;
                                g52 spanFactories = (g52) renderConfig.h;
                                wr theme = (wr) renderConfig.i;
                                g52 renderProps = new g52((byte) 2);
                                v04 blockHandler = new v04((byte) 15);
                                ug3 spannableBuilder = new ug3();
                                Map visitors = Collections.unmodifiableMap(spanFactories.a);
                                // After visitor.K(document), the visitor's j field is read as the
                                // output. Its StringBuilder g supplies the text, and its deque h
                                // lists each span with start, end and flags for setSpan.
                                d53 visitor = new d53(theme, renderProps, spannableBuilder, visitors, blockHandler);
                                visitor.K(document);
                                for (gh0 plugin : (List<gh0>) plugins) {
                                    plugin.getClass();
                                }
                                ug3 output = (ug3) visitor.j;
                                StringBuilder text = output.g;
                                SpannableStringBuilder spanned = new sg3(text);
                                for (rg3 span : (ArrayDeque<rg3>) output.h) {
                                    spanned.setSpan(span.a, span.b, span.c, span.d);
                                }
                                // If rendering produced no text but the input was non-empty, the
                                // raw markdown is shown unformatted instead.
                                if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(markdown)) {
                                    spanned = new SpannableStringBuilder(markdown);
                                }
                                for (gh0 plugin : (List<gh0>) plugins) {
                                    plugin.getClass();
                                    // Runs once per plugin. Each al2 span gets width j measured
                                    // with the view's paint, rounded by adding 0.5 and truncating,
                                    // so 12.4 becomes 12 and 12.5 becomes 13.
                                    al2[] measuredSpans = spanned.getSpans(0, spanned.length(), al2.class);
                                    if (measuredSpans != null) {
                                        Paint paint = view.getPaint();
                                        for (al2 measured : measuredSpans) {
                                            measured.j = (int) (paint.measureText(measured.h) + 0.5F);
                                        }
                                    }
                                    // Earlier gu3 spans are removed before a new one covering the
                                    // whole text is added, so after the loop at most one remains.
                                    gu3[] oldSpans = spanned.getSpans(0, spanned.length(), gu3.class);
                                    if (oldSpans != null) {
                                        for (gu3 old : oldSpans) {
                                            spanned.removeSpan(old);
                                        }
                                    }
                                    gu3 viewSpan = new gu3();
                                    new WeakReference<>(view);
                                    spanned.setSpan(viewSpan, 0, spanned.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                                view.setText(spanned, TextView.BufferType.SPANNABLE);
                                for (gh0 plugin : (List<gh0>) plugins) {
                                    plugin.getClass();
                                    // LinkMovementMethod is installed only when the view has no
                                    // movement method, so an existing one is kept.
                                    if (view.getMovementMethod() == null) {
                                        view.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                }
                                // The color from value is applied after setText.
                                view.setTextColor(value);
                            } else {
                                postProcessors.next().getClass();
                                xk2.c();
                                unit = null;
                            }
                            return unit;
                        }
                        parser.i(markdown.substring(lineStart, lineEnd));
                        lineStart = lineEnd + 1;
                        if (lineStart < markdown.length() && markdown.charAt(lineEnd) == '\r' && markdown.charAt(lineStart) == '\n') {
                            lineEnd += 2;
                            lineStart = lineEnd;
                        }
                    }
                }
            case 1:
                {
                    zw2 scope = (zw2) target;
                    fb2 tokens = (fb2) argument;
                    wc0 composition = (wc0) arg;
                    // Work happens only when scope.e equals value, ul1.h(tokens, scope.f) is true
                    // and the composition is a dd0. In every other case Unit is returned with
                    // nothing changed.
                    if (scope.e == value && ul1.h(tokens, scope.f) && composition instanceof dd0) {
                        long[] metadata = tokens.a;
                        // tokens.a is read as 64-bit words of eight one-byte slots. lastIndex is
                        // the length minus 2, so an array of length 1 or 0 skips the scan.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long word = metadata[groupIndex];
                                // A word whose bit test equals the constant is skipped whole.
                                // Otherwise its slots are checked one byte at a time, starting
                                // from the low end.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every word before lastIndex gets 8 slots. For groupIndex
                                    // equal to lastIndex, ~0 is -1 and the shift yields 1, so only
                                    // 7 slots are read. Example: groupIndex 0 with lastIndex 1
                                    // gives ~(-1) = 0, so 8 slots.
                                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128 marks a slot in use. Its entry sits
                                        // at groupIndex*8 + slot; for example, group 2 slot 3 is
                                        // index 19.
                                        if ((0xffL & word) < 128L) {
                                            int index = (groupIndex << 3) + slot;
                                            Object instance = tokens.b[index];
                                            int stale;
                                            // An entry counts as stale when its recorded c_2 value
                                            // differs from value. Stale entries are passed to
                                            // bg1.M with the composition's observations and the
                                            // scope, and yo0 instances get further calls.
                                            if (tokens.c_2[index] != value) {
                                                stale = 1;
                                            } else {
                                                stale = 0;
                                            }
                                            if (stale != 0) {
                                                dd0 compositionImpl = (dd0) composition;
                                                rb2 observations = compositionImpl.m;
                                                bg1.M(observations, instance, scope);
                                                if (instance instanceof yo0) {
                                                    yo0 derivedState = (yo0) instance;
                                                    // A yo0 for which observations.c returns false is
                                                    // passed to bg1.N with p and to r.l. When scope.g
                                                    // exists, it is also passed to scope.g.l.
                                                    if (!observations.c(derivedState)) {
                                                        bg1.N(compositionImpl.p, derivedState);
                                                        compositionImpl.r.l(derivedState);
                                                    }
                                                    rb2 derivedStates = scope.g;
                                                    if (derivedStates != null) {
                                                        derivedStates.l(instance);
                                                    }
                                                }
                                            }
                                            // tokens.f(index) is called only after the composition
                                            // calls above have finished for that entry.
                                            if (stale != 0) {
                                                tokens.f(index);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A partial slot count happens only for the last word, so the
                                    // scan ends after it.
                                    if (slotCount != 8) {
                                        return unit;
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    return unit;
                                }
                                groupIndex++;
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    o53 state = (o53) target;
                    gq2 placeable = (gq2) argument;
                    fq2 placementScope = (fq2) arg;
                    // The offset is the smaller of the clamped maxOffset and value, negated.
                    // Example: maxOffset 300 with value 120 gives -120, value 500 gives -300, and
                    // a negative maxOffset counts as 0.
                    int maxOffset = state.u.a.h();
                    if (maxOffset < 0) {
                        maxOffset = 0;
                    }
                    int y = -(maxOffset <= value ? maxOffset : value);
                    int x;
                    // When state.v is true the offset goes to y with x 0; when false it goes to x
                    // and y is set to 0.
                    if (state.v) {
                        x = 0;
                    } else {
                        x = y;
                        y = 0;
                    }
                    // g is true only during the fq2.l call and is reset to false right after it.
                    placementScope.g = true;
                    fq2.l(placementScope, placeable, x, y, null, 12);
                    placementScope.g = false;
                    return unit;
                }
            default:
                {
                    h44 field = (h44) target;
                    gq2 placeable = (gq2) argument;
                    fq2 placementScope = (fq2) arg;
                    int cursorOffset = field.h;
                    xq3 scrollerPosition = field.g;
                    ax3 transformedText = field.i;
                    // The layout result may be null, and then null is passed in place of its a
                    // field.
                    bt3 layoutResult = (bt3) field.j.p();
                    px2 cursorRect = vf1.h(placementScope, cursorOffset, transformedText, layoutResult != null ? layoutResult.a : null, false, placeable.g);
                    // scrollerPosition.a is called with the cursor rectangle before its value is
                    // read for placement. The child goes to x 0 and y equal to minus that value,
                    // rounded: 40.6 gives -41 and 40.5 gives -40.
                    scrollerPosition.a(cl2.Vertical, cursorRect, value, placeable.h);
                    fq2.j(placementScope, placeable, 0, Math.round(-scrollerPosition.a.h()));
                    return unit;
                }
        }
    }

    public MarkdownTextRenderer(Object target, Object argument, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }
}
