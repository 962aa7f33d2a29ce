// Stand-in: kotlinx.coroutines' SupervisorJob() under the name Jobs, and CompletableJob under the
// name JobHandle; the job handed out is a real SupervisorJob behind the JobHandle name.
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

interface JobHandle : CompletableJob

object Jobs {
    /** SupervisorJob() with no parent. */
    @JvmStatic
    fun create(): JobHandle = SupervisorJobHandle(SupervisorJob())

    private class SupervisorJobHandle(job: CompletableJob) : JobHandle, CompletableJob by job
}

/** Job.cancel(cause) under its minified name. */
fun kotlinx.coroutines.Job.c(cause: java.util.concurrent.CancellationException?) = cancel(cause)
