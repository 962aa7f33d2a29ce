package unnamed;

/**
 * Stand-in: Compose's Arrangement constants under the minified holder `to`, in Arrangement's order
 * (a Start, b End, c Top, d Bottom, e Center, f SpaceEvenly, g SpaceBetween, h SpaceAround).
 */
public final class to {
    private to() {
    }

    public static final ArrangementValue a = androidx.compose.foundation.layout.Arrangement.Start;
    public static final ArrangementValue b = androidx.compose.foundation.layout.Arrangement.End;
    public static final ArrangementValue c = androidx.compose.foundation.layout.Arrangement.Top;
    public static final ArrangementValue d = androidx.compose.foundation.layout.Arrangement.Bottom;
    public static final ArrangementValue e = androidx.compose.foundation.layout.Arrangement.Center;
    public static final ArrangementValue f = androidx.compose.foundation.layout.Arrangement.SpaceEvenly;
    public static final ArrangementValue g = androidx.compose.foundation.layout.Arrangement.SpaceBetween;
    public static final ArrangementValue h = androidx.compose.foundation.layout.Arrangement.SpaceAround;
}
