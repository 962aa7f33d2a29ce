// Stand-in: Compose's ImageVector and its builders for the plain UI runtime. An icon shows as a small solid shape,
// so path commands are accepted and ignored; an ImageVector keeps its name only.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

open class ImageVector(val name: String) : unnamed.gg1, unnamed.IconGraphic, unnamed.IconVector {
    override fun toString() = "ImageVector($name)"

    class Builder(val name: String = "", defaultWidth: Dp = Dp(24f), defaultHeight: Dp = Dp(24f),
                  viewportWidth: Float = 24f, viewportHeight: Float = 24f, tintColor: Color = Color.Unspecified,
                  tintBlendMode: Int = 0, autoMirror: Boolean = false) {
        fun path(name: String = "", fill: Brush? = null, fillAlpha: Float = 1f, stroke: Brush? = null,
                 strokeAlpha: Float = 1f, strokeLineWidth: Float = 0f, strokeLineCap: Any? = null,
                 strokeLineJoin: Any? = null, strokeLineMiter: Float = 4f, pathFillType: Any? = null,
                 pathBuilder: PathBuilder.() -> Unit): Builder {
            PathBuilder().pathBuilder()
            return this
        }
        fun addPath(pathData: List<Any?>, pathFillType: Any? = null, name: String = "", fill: Brush? = null,
                    fillAlpha: Float = 1f, stroke: Brush? = null): Builder = this
        /**
         * Groups are not tracked here. In Compose, addGroup nests the paths added after it until
         * clearGroup closes the group.
         */
        fun addGroup(name: String = ""): Builder = this
        fun clearGroup(): Builder = this
        /**
         * build() may be called any number of times here. Compose's Builder throws
         * IllegalStateException once it has already been built.
         */
        fun build(): ImageVector = ImageVector(name)
    }

    companion object
}

/** Path commands: accepted and ignored (the icon is drawn as a plain shape). */
open class PathBuilder {
    /**
     * This list stays empty here. In Compose's PathBuilder, every command appends a node.
     */
    @JvmField val nodes: MutableList<Any?> = ArrayList()
    fun close(): PathBuilder = this
    fun moveTo(x: Float, y: Float): PathBuilder = this
    fun moveToRelative(dx: Float, dy: Float): PathBuilder = this
    fun lineTo(x: Float, y: Float): PathBuilder = this
    fun lineToRelative(dx: Float, dy: Float): PathBuilder = this
    fun horizontalLineTo(x: Float): PathBuilder = this
    fun horizontalLineToRelative(dx: Float): PathBuilder = this
    fun verticalLineTo(y: Float): PathBuilder = this
    fun verticalLineToRelative(dy: Float): PathBuilder = this
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder = this
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder = this
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = this
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = this
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = this
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = this
    fun arcTo(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Boolean,
              isPositiveArc: Boolean, x1: Float, y1: Float): PathBuilder = this
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean,
                      dx1: Float, dy1: Float): PathBuilder = this
    // The same commands by the horizontalLineBy/verticalLineBy names of some decompiled files.
    fun horizontalLineBy(dx: Float): PathBuilder = this
    fun verticalLineBy(dy: Float): PathBuilder = this
}

inline fun ImageVector.Builder.path(name: String = "", fill: Brush? = null, fillAlpha: Float = 1f,
                                    stroke: Brush? = null, strokeAlpha: Float = 1f, strokeLineWidth: Float = 0f,
                                    pathBuilder: PathBuilder.() -> Unit): ImageVector.Builder {
    PathBuilder().pathBuilder()
    return this
}
