/*
 * Turns the requested area into an sk1, gets the captured sk1 for the session from the provider,
 * and returns it to the callback as a Rect converted by bk1.G.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class ScrollCaptureImageRequest(
    private val captureProvider: hc0,
    private val session: ScrollCaptureSession,
    private val area: Rect,
    private val callback: Consumer<Rect>
) {
    suspend fun invokeSuspend() {
        val requestRect = sk1(area.left, area.top, area.right, area.bottom)
        val captured = captureProvider.a(session, requestRect) as sk1
        val androidRect = bk1.G(captured)
        callback.accept(androidRect)
    }
}
