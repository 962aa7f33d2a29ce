/*
 * Builds MainActivity directly, visible, then lets the main looper run twenty times with short
 * sleeps so work started on other threads can post back. It then prints every non-blank TextView
 * text found under the decor view and renders that view into an ARGB bitmap, saved as PNG. Native
 * graphics mode makes drawing produce real pixels instead of a blank bitmap.
 */
package ai.synelor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ScreenProbe
import java.io.File

/**
 * The README's start command (not part of the normal test run): starts stubs/server, launches MainActivity against
 * it in a phone's window (FromStart's), prints the text of the screen it shows and writes a PNG of it, drawn at the
 * window's own size, to <build dir>/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : FromStart() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // About one second in all: each idle runs what is queued, and each sleep gives background
        // work time to post more.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        println("Server: " + s.server.baseUrl())
        println("Screen text:")
        ScreenProbe(root).views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size, so the image matches the window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The build.dir system property chooses the folder, with target used when it is unset.
        val png = File(System.getProperty("build.dir", "target"), "start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }
}
