// The app's theme read by plain code under the name RetraceTheme: the current theme's colours as Compose
// colours and its text styles (the same theme as AppTheme / ThemeLocals).
package unnamed

object RetraceTheme {
    val colors: ThemeColorValues get() = Theme.colors
    val typography: ThemeTypography get() = Theme.typography
}
