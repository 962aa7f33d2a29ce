package unnamed;

/**
 * Helpers for merging text style values and interpolating packed text units. A unit's type sits in
 * bits 32..39, selected by the mask 0xFF00000000L.
 */
public abstract class TextStyleLerp {
    public static final long DEFAULT_FONT_SIZE = yf1.w( 14 );
    public static final long ZERO_SIZE = yf1.w( 0 );
    public static final b90 DEFAULT_COLOR = new b90( -72057594037927936L );
    
    // 16L marks an unspecified packed value; a zero type in bits 32..39 marks an unspecified text unit.
    public static final pg3 merge(final pg3 $this$merge, final long color, final py brush, final float alpha, final long fontSize, final r51 fontWeight, final m51 fontStyle, final n51 fontSynthesis, final p41 fontFamily, final String fontFeatures, final long letterSpacing, final vs baselineShift, final os3 textGeometricTransform, final a22 localeList, final long background, final io3 shadow, final hc3 textDecoration, final ir2 textAlign, final nt0 textDirection) {
        // A zero type means the caller left the font size unspecified, so the style's own size is
        // kept.
        final long fontSizeType = fontSize & 0xFF00000000L;
        // Nothing to merge when every given value is unspecified or already the style's own
        if ((fontSizeType == 0L || cu3.a(fontSize, $this$merge.c))
                && (brush != null || color == 16L || zu3.b(color, $this$merge.b.b()))
                && (fontStyle == null || fontStyle.equals($this$merge.e))
                && (fontWeight == null || fontWeight.equals($this$merge.d))
                && (fontFamily == null || fontFamily == $this$merge.g)
                && ((letterSpacing & 0xFF00000000L) == 0L || cu3.a(letterSpacing, $this$merge.i))
                && (shadow == null || shadow.equals($this$merge.n))
                && ul1.h(brush, $this$merge.b.c())
                && (brush == null || alpha == $this$merge.b.a())
                && (fontSynthesis == null || fontSynthesis.equals($this$merge.f))
                && (fontFeatures == null || fontFeatures.equals($this$merge.h))
                && (baselineShift == null || baselineShift.equals($this$merge.j))
                && (textGeometricTransform == null || textGeometricTransform.equals($this$merge.k))
                && (localeList == null || localeList.equals($this$merge.l))
                && (background == 16L || zu3.b(background, $this$merge.m))
                && (textDecoration == null || textDecoration.equals($this$merge.o))
                && (textAlign == null || textAlign.equals($this$merge.p))
                && (textDirection == null || textDirection.equals($this$merge.q))) {
            // The style instance itself is returned, so callers get an equal object and no new
            // allocation when nothing changes.
            return $this$merge;
        }
        final ms3 unspecified = ms3.a;
        ns3 foreground;
        // A brush takes precedence over color. When a brush is given, the color argument is
        // ignored, both here and in the early-exit check.
        if (brush != null) {
            if (brush instanceof ig3) {
                // The solid brush's color is combined with alpha. A result of 16L is unspecified
                // and falls back to the style's current foreground.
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
        final ns3 current = $this$merge.b;
        // When both the given and the current foreground are ry, the given brush is kept. A NaN
        // alpha on it inherits the current alpha.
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
        final p41 mergedFontFamily = (fontFamily == null) ? $this$merge.g : fontFamily;
        final long mergedFontSize = (fontSizeType == 0L) ? $this$merge.c : fontSize;
        final r51 mergedFontWeight = (fontWeight == null) ? $this$merge.d : fontWeight;
        final m51 mergedFontStyle = (fontStyle == null) ? $this$merge.e : fontStyle;
        final n51 mergedFontSynthesis = (fontSynthesis == null) ? $this$merge.f : fontSynthesis;
        final String mergedFontFeatures = (fontFeatures == null) ? $this$merge.h : fontFeatures;
        final long mergedLetterSpacing = ((letterSpacing & 0xFF00000000L) == 0L) ? $this$merge.i : letterSpacing;
        final vs mergedBaselineShift = (baselineShift == null) ? $this$merge.j : baselineShift;
        final os3 mergedTransform = (textGeometricTransform == null) ? $this$merge.k : textGeometricTransform;
        final a22 mergedLocaleList = (localeList == null) ? $this$merge.l : localeList;
        final long mergedBackground = (background != 16L) ? background : $this$merge.m;
        final io3 mergedShadow = (shadow == null) ? $this$merge.n : shadow;
        final hc3 mergedDecoration = (textDecoration == null) ? $this$merge.o : textDecoration;
        final ir2 styleTextAlign = $this$merge.p;
        final ir2 mergedTextAlign = (textAlign == null) ? styleTextAlign : textAlign;
        final nt0 mergedTextDirection = (textDirection == null) ? $this$merge.q : textDirection;
        return new pg3(foreground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFontFeatures, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, mergedBackground, mergedShadow, mergedDecoration, mergedTextAlign, mergedTextDirection);
    }
    
    /**
     * When both units are specified, the values are interpolated and tagged with start's type.
     * Otherwise the result snaps between start and stop by fraction.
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
     * Discrete switch for values that cannot be blended. For example, 0.49 returns o, while 0.5
     * and NaN return o2.
     */
    public static final Object selectByFraction(final Object o, final Object o2, final float f) {
        if (f < 0.5) {
            return o;
        }
        return o2;
    }
}
