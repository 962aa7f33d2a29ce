package unnamed;

/** Stand-in: the merged minified class uh1, its UI members only (the "more" icon and the segmented button). */
public final class uh1 {
    /** The cached "more" (Filled.MoreVert) icon vector, built on first use by the screen that shows it. */
    public static androidx.compose.ui.graphics.vector.ImageVector b;

    private uh1() {
    }

    /** SegmentedButton(scope, selected, onClick, shape, modifier, enabled, colors, border, ..., label, composer, changed, defaults): a button, filled while selected. */
    public static void d(Object scope, boolean selected, Object onClick, Object shape, Object modifier, boolean enabled, Object colors,
            Object border, Object a8, Object a9, Object label, Object composer, int changed, int defaults) {
        // Shape, colors and border are dropped here; Material 3's SegmentedButton draws with all
        // three.
        ComposeCalls.button(onClick, modifier, enabled, label, (ComposerImpl) composer, 0, selected);
    }
}
