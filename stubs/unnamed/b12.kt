// Stand-in: the merged minified class b12, its vector-path members only (a path started at a point, and the
// PathBuilder shortcut lineTo/verticalLineTo/close; the commands are ignored like every path command here).
// Its other members (kotlin string helpers) belong to the kotlin stand-ins: merge by union.
package unnamed

object b12 {
    /** A path started at (x, y). */
    @JvmStatic fun k(x: Float, y: Float): gc1 = gc1(1)

    /** A short command sequence ending a sub-path. */
    @JvmStatic fun u(path: Any?, x: Float, y: Float, dy: Float) {}

    /** kotlin's stringPlus: the prefix and the value's text ("null" for null). */
    @JvmStatic fun o(prefix: String?, value: Any?): String = prefix + value
}
