// Stand-in: the icons the files read from Material icon getters and caches under the names they give them
// (ChatIcons, JournalIcons, CheckIcon, IconLogout, tl1.J, d04.v, ...). Every icon is a named ImageVector,
// shown as a small solid shape. The caches (vf1.e, d04.k, zg1.c_2, to0.m/n, ri1.a, xl0.q) are
// plain static fields the files fill on first use.
package unnamed

private fun icon(name: String): ImageVector = ImageVector(name)

object ChatIcons {
    @JvmStatic fun add() = icon("Filled.Add")
    @JvmStatic fun chatIcon() = icon("Filled.Chat")
    @JvmStatic fun copy() = icon("Filled.ContentCopy")
    @JvmStatic fun delete() = icon("Filled.Delete")
    @JvmStatic fun download() = icon("Filled.Download")
    @JvmStatic fun edit() = icon("Filled.Edit")
    @JvmStatic fun keep() = icon("Filled.PushPin")
}
object JournalIcons { @JvmStatic fun book() = icon("Filled.Book") }
object CheckIcon { @JvmStatic fun get() = icon("Filled.Check") }
object CloseIcon { @JvmStatic fun get() = icon("Filled.Close") }
object DeleteIcon { @JvmStatic fun get() = icon("Filled.Delete") }
fun IconLogout(): ImageVector = icon("AutoMirrored.Filled.Logout")
fun IconAuthenticator(): ImageVector = icon("Filled.Security")

/** UiBuilders: the edit icon and padding$default(modifier, start, top, end, bottom, mask). */
object UiBuilders {
    @JvmStatic fun editIcon() = icon("Filled.Edit")
    @JvmStatic fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        d04.G(modifier, start, top, end, bottom, defaults)
}


/** Icon getters and caches (and a few widgets) on minified holders; only their Compose members are written here. */
object yf1 {
    @JvmStatic fun y(): ImageVector = icon("Filled.VisibilityOff")
    /** TextUnit in sp (packed Long) from an Int or a Double. */
    @JvmStatic fun w(value: Int): Long = TextUnits.sp(value)
    @JvmStatic fun v(value: Double): Long = TextUnits.sp(value)
}
/** A composable content cache the files fill on first use. */
object iz { @JvmField var avatarContent: Any? = null }
object zg1 {
    @JvmField var c_2: gg1? = null
    /** OutlinedTextField (arguments as TextInputs.outlinedField). */
    @JvmStatic fun e(value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean,
                     textStyle: Any?, label: Any?, placeholder: Any?, leading: Any?, trailing: Any?,
                     a10: Any?, a11: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, a15: Any?, a16: Any?,
                     composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextInputs.outlinedField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
            leading, trailing, a10, a11, singleLine, maxLines, minLines, a15, a16, composer, changed, changed1, defaults)
    @JvmStatic fun y(): ImageVector = icon("Filled.Stop")
    @JvmStatic fun z(): ImageVector = icon("AutoMirrored.Filled.Send")
}
object q52 {
    @JvmStatic fun w(): ImageVector = icon("Filled.Add")
    /** A selectable option row: (label, selected, onClick, composer, changed). */
    @JvmStatic fun i(label: String, selected: Boolean, onClick: Any?, composer: ComposerImpl, changed: Int) =
        OptionRows.option(label, selected, onClick, composer)
}
object bk1 { @JvmStatic fun v(): ImageVector = icon("Filled.VolumeOff") }
object qi1 { @JvmStatic fun J(): ImageVector = icon("Filled.Close") }
object ri1 { @JvmField var a: gg1? = null }
object xl0 {
    @JvmField var q: gg1? = null
    /** kotlin's maxOf(value, vararg others). */
    @JvmStatic fun x(others: IntArray, value: Int): Int = maxOf(value, *others)
}

fun IconAdd(): ImageVector = icon("Filled.Add")
val selectedIcon: ImageVector get() = icon("Filled.CheckCircle")
val deleteIcon: ImageVector get() = icon("Filled.Delete")
