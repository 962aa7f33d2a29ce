// Stand-in until SuspendTask.kt joins the build: the task sessionSaved resumes, through its completion.
package unnamed

import kotlin.coroutines.Continuation

class SuspendTask(@JvmField val completion: Continuation<Any?>?) {
    fun resume() = completion!!.resumeWith(Result.success(Unit))
}
