// Stand-in: Compose's ImageVector.Builder, PathBuilder and SolidColor under the names the decompiled files give
// them (ImageVectorBuilder, VectorIconBuilder, fg1; VectorPathBuilder, IconPathBuilder, gc1; SolidFill, ig3; the
// built icon: ImageVector, gg1, IconGraphic, IconVector), plus the icon caches and getters the files read. Path
// commands are accepted and ignored: an icon shows as a small solid shape.
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
interface gg1
interface IconGraphic
interface IconVector

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask). */
open class ImageVectorBuilder(@JvmField val name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long,
                              blendMode: Int, autoMirror: Boolean, defaults: Int) {
    fun build(): ImageVector = ImageVector(name)
    fun b(): ImageVector = build()

    companion object {
        /** addPath$default(builder, nodes, fill): ignored. */
        @JvmStatic fun addPath(builder: Any?, nodes: Any?, fill: Any?) {}
        @JvmStatic fun a(builder: Any?, nodes: Any?, fill: Any?) {}
    }
}
open class VectorIconBuilder(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blendMode: Int,
                             autoMirror: Boolean, defaults: Int) : ImageVectorBuilder(name, w, h, vw, vh, tint, blendMode, autoMirror, defaults) {
    companion object {
        @JvmStatic fun addPath(builder: Any?, nodes: Any?, fill: Any?) {}
    }
}
class fg1(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blendMode: Int, autoMirror: Boolean,
          defaults: Int) : VectorIconBuilder(name, w, h, vw, vh, tint, blendMode, autoMirror, defaults) {
    companion object {
        @JvmStatic fun a(builder: Any?, nodes: Any?, fill: Any?) {}
    }
}

/** A solid fill (SolidColor) of a packed colour. */
open class SolidFill(@JvmField val color: Long)
class ig3(color: Long) : SolidFill(color) {
    /** The colour under the selection colours' name (handle colour). */
    val a: Long get() = color
}

/** PathBuilder under its decompiled names; `a` is the node list, the letters the commands (ignored). */
open class VectorPathBuilder(kind: Byte) : PathBuilder() {
    @JvmField val a: MutableList<Any?> = nodes
    fun b(): VectorPathBuilder = this
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): VectorPathBuilder = this
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): VectorPathBuilder = this
    fun e(x: Float): VectorPathBuilder = this
    fun f(x: Float): VectorPathBuilder = this
    fun g(x: Float, y: Float): VectorPathBuilder = this
    fun h(x: Float, y: Float): VectorPathBuilder = this
    fun i(x: Float, y: Float): VectorPathBuilder = this
    fun j(x1: Float, y1: Float, x2: Float, y2: Float): VectorPathBuilder = this
    fun k(x1: Float, y1: Float, x2: Float, y2: Float): VectorPathBuilder = this
    fun m(y: Float): VectorPathBuilder = this
    fun n(y: Float): VectorPathBuilder = this
}
open class IconPathBuilder(kind: Byte) : VectorPathBuilder(kind)
/** A minified merged class: an icon path builder, and (second constructor) OkHttp's Headers.Builder of a wr request builder. */
class gc1(kind: Byte) : IconPathBuilder(kind) {
    @JvmField var headers: HeadersBuilder? = null

    constructor(headers: HeadersBuilder) : this(0) {
        this.headers = headers
    }

    /** Headers.Builder.add(name, value). */
    fun a(name: String, value: String): gc1 {
        headers!!.add(name, value)
        return this
    }
}

/** Path helpers of the decompiled files: a path started at a point; short command sequences (ignored). */
object Outlines {
    @JvmStatic fun startPath(x: Float, y: Float): gc1 = gc1(1)
    /** R8 merged kotlin's String.plus here too (SystemHealthContent). */
    @JvmStatic fun concat(first: String?, second: String?): String = first + second
}
object PathSegments {
    @JvmStatic fun append(path: Any?, a: Float, b: Float, c: Float) {}
}
object PathShortcuts {
    @JvmStatic fun lineVerticalClose(path: Any?, a: Float, b: Float, c: Float) {}
}

/** Icons the files read from caches or getters: a named ImageVector each. */
object LoadingIcons {
    @JvmStatic fun icon(): ImageVector = ImageVector("Filled.HourglassEmpty")
}
object FilledGraphicEq {
    @JvmField var icon: ImageVector? = null
}
