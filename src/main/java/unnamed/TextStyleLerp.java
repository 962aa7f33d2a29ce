/*
 * Text-style helpers. merge builds a pg3 in which each specified argument replaces the matching
 * field of style and each unspecified one keeps the style's value, returning style itself when
 * nothing would change. lerpTextUnit blends two packed text units, and selectByFraction chooses
 * between values that cannot be blended.
 */
package unnamed;

public abstract class TextStyleLerp {
    public static final long DEFAULT_FONT_SIZE = yf1.w( 14 );
    public static final long ZERO_SIZE = yf1.w( 0 );
    public static final b90 DEFAULT_COLOR = new b90( -72057594037927936L );
    
    // 16L marks an unspecified packed value; a zero type in bits 32..39 marks an unspecified text unit.
    public static final pg3 merge(final pg3 style, final long color, final py brush, final float alpha, final long fontSize, final r51 fontWeight, final m51 fontStyle, final n51 fontSynthesis, final p41 fontFamily, final String fontFeatures, final long letterSpacing, final vs baselineShift, final os3 textGeometricTransform, final a22 localeList, final long background, final io3 shadow, final hc3 textDecoration, final ir2 textAlign, final nt0 textDirection) {
        // Only the type byte is tested to decide whether fontSize was given, and letterSpacing is
        // tested the same way below.
        final long fontSizeType = fontSize & 0xFF00000000L;
        // Nothing to merge when every given value is unspecified or already the style's own
        if ((fontSizeType == 0L || cu3.a(fontSize, style.c))
                && (brush != null || color == 16L || zu3.b(color, style.b.b()))
                && (fontStyle == null || fontStyle.equals(style.e))
                && (fontWeight == null || fontWeight.equals(style.d))
                && (fontFamily == null || fontFamily == style.g)
                && ((letterSpacing & 0xFF00000000L) == 0L || cu3.a(letterSpacing, style.i))
                && (shadow == null || shadow.equals(style.n))
                && ul1.h(brush, style.b.c())
                && (brush == null || alpha == style.b.a())
                && (fontSynthesis == null || fontSynthesis.equals(style.f))
                && (fontFeatures == null || fontFeatures.equals(style.h))
                && (baselineShift == null || baselineShift.equals(style.j))
                && (textGeometricTransform == null || textGeometricTransform.equals(style.k))
                && (localeList == null || localeList.equals(style.l))
                && (background == 16L || zu3.b(background, style.m))
                && (textDecoration == null || textDecoration.equals(style.o))
                && (textAlign == null || textAlign.equals(style.p))
                && (textDirection == null || textDirection.equals(style.q))) {
            // The identical instance is returned, not a copy.
            return style;
        }
        final ms3 unspecified = ms3.a;
        ns3 foreground;
        // A brush takes precedence, so color is ignored whenever brush is non-null.
        if (brush != null) {
            if (brush instanceof ig3) {
                // A solid-color brush collapses into a b90 color after dg1.F combines it with
                // alpha, and a result of 16L leaves the foreground unspecified.
                final long solidColor = dg1.F(alpha, ((ig3)brush).a);
                if (solidColor != 16L) {
                    foreground = new b90(solidColor);
                }
                else {
                    foreground = unspecified;
                }
            }
            else if (brush instanceof fc3) {
                foreground = new ry((fc3)brush, alpha);
            }
            else {
                oe0.v();
                return null;
            }
        }
        else if (color != 16L) {
            foreground = new b90(color);
        }
        else {
            foreground = unspecified;
        }
        final ns3 current = style.b;
        // When both the new and the current foreground are ry brushes, a NaN alpha in the new one
        // inherits the current alpha; for example, NaN over 0.4 gives 0.4.
        if (foreground instanceof ry) {
            if (current instanceof ry) {
                final ry given = (ry)foreground;
                final float givenAlpha = given.b;
                foreground = new ry(given.a, Float.isNaN(givenAlpha) ? ((ry)current).b : givenAlpha);
            }
        }
        else if (current instanceof ry || foreground.equals(unspecified)) {
            foreground = current;
        }
        // Each remaining field takes the argument when given and the style's value otherwise, with
        // null meaning not given for object arguments.
        final p41 mergedFontFamily = (fontFamily == null) ? style.g : fontFamily;
        final long mergedFontSize = (fontSizeType == 0L) ? style.c : fontSize;
        final r51 mergedFontWeight = (fontWeight == null) ? style.d : fontWeight;
        final m51 mergedFontStyle = (fontStyle == null) ? style.e : fontStyle;
        final n51 mergedFontSynthesis = (fontSynthesis == null) ? style.f : fontSynthesis;
        final String mergedFontFeatures = (fontFeatures == null) ? style.h : fontFeatures;
        final long mergedLetterSpacing = ((letterSpacing & 0xFF00000000L) == 0L) ? style.i : letterSpacing;
        final vs mergedBaselineShift = (baselineShift == null) ? style.j : baselineShift;
        final os3 mergedTransform = (textGeometricTransform == null) ? style.k : textGeometricTransform;
        final a22 mergedLocaleList = (localeList == null) ? style.l : localeList;
        // background uses the 16L marker rather than a type byte to mean not given.
        final long mergedBackground = (background != 16L) ? background : style.m;
        final io3 mergedShadow = (shadow == null) ? style.n : shadow;
        final hc3 mergedDecoration = (textDecoration == null) ? style.o : textDecoration;
        final ir2 mergedTextAlign = (textAlign == null) ? style.p : textAlign;
        final nt0 mergedTextDirection = (textDirection == null) ? style.q : textDirection;
        return new pg3(foreground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFontFeatures, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, mergedBackground, mergedShadow, mergedDecoration, mergedTextAlign, mergedTextDirection);
    }
    
    /**
     * When both values carry a type, yf1.i is called on them, their cu3.c values are blended by
     * zg1.E, and the result is repacked with start's type. Otherwise the result switches
     * discretely, so an untyped start returns start at fraction 0.3 and stop at fraction 0.7.
     */
    public static final long lerpTextUnit(final float fraction, final long start, final long stop) {
        final long startType = start & 0xFF00000000L;
        if (startType != 0L && (0xFF00000000L & stop) != 0L) {
            yf1.i(start, stop);
            return yf1.D(zg1.E(cu3.c(start), cu3.c(stop), fraction), startType);
        }
        return ((cu3)selectByFraction(new cu3(start), new cu3(stop), fraction)).a;
    }
    
    /**
     * Discrete switch for values that cannot be blended. For example, 0.49 returns start, while 0.5
     * and NaN return stop.
     */
    public static final Object selectByFraction(final Object start, final Object stop, final float fraction) {
        // The fraction is not clamped: negative values return start, and anything at or above 0.5,
        // including values above 1, returns stop.
        if (fraction < 0.5) {
            return start;
        }
        return stop;
    }
}
