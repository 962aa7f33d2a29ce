// Stand-in: Compose's FontWeight for the plain UI runtime (600 and up is shown bold).
package androidx.compose.ui.text.font

/**
 * There is no range check here. Compose's FontWeight throws unless weight is in 1..1000.
 */
class FontWeight(val weight: Int) : unnamed.r51 {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
        val W400 = Normal
        val W500 = Medium
        val W600 = SemiBold
        val W700 = Bold
    }
}

enum class FontStyle { Normal, Italic }
open class FontFamily {
    companion object {
        val Default = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
        val Monospace = FontFamily()
    }
}
