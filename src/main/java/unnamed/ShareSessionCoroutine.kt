/*
 * Runs the share flow for a chat session as a suspendable step: it asks sessionTextProvider to
 * build the transcript from the session's id and title, then clears sharingState and opens the
 * system share chooser with the text. Entry is through c, which makes a fresh instance through r
 * and runs u. That first call to u either starts the transcript request or, when resumed after
 * suspension, takes the finished text from its argument. The started flag is the only state kept
 * between the two calls to u.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ChatSession

import android.content.Context
import android.content.Intent
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class ShareSessionCoroutine(
    val sessionTextProvider: TranscriptViewModel,
    val session: ChatSession,
    val androidContext: Context,
    val sharingState: yb2,
    val localeManager: LocaleManager,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : el3(2, completion), k81
{
    // True once the share text request has been started.
    var started = false

    // On the first call started is false, so id and title are read, the flag is set and
    // buildTranscript is started; if it suspends, COROUTINE_SUSPENDED is returned and a later call
    // to u delivers the text as result.
    override fun u(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val response: Any?
        if (this.started) {
            response = result
        } else {
            val id = this.session.id
            val title = this.session.title
            // Set before the call so that the resumed u takes the first branch instead of starting
            // another transcript.
            this.started = true
            response = suspendCall(this) { sessionTextProvider.buildTranscript(id, title) }
            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // The transcript may be null; it is still put into the intent as EXTRA_TEXT.
        val text = response as String?

        sharingState.value = false
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        // The subject falls back to the translated mobile.session.shareSubject only when title is
        // null; an empty title is kept as is.
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            session.title ?: localeManager.t("mobile.session.shareSubject")
        )
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser is started from the stored context and given a null title.
        androidContext.startActivity(Intent.createChooser(sendIntent, null as CharSequence?))
        return Unit
    }

    override fun r(
        completion: Continuation<Any?>,
        value: Any?,
    ): Continuation<Any?> {
        // Each start gets a fresh instance with started false. Any variant other than 0 becomes 1.
        return ShareSessionCoroutine(
            sessionTextProvider,
            session,
            androidContext,
            sharingState,
            localeManager,
            completion,
            if (variant.toInt() == 0) 0.toByte() else 1.toByte(),
        )
    }

    override fun c(
        o: Any?,
        o1: Any?,
    ): Any? {
        val scope = o as ni0?
        val completion = o1 as Continuation<Any?>
        return (r(completion, scope) as ShareSessionCoroutine)
            .u(Unit)
    }
}
