package unnamed

import androidx.work.CoroutineWorker

/**
 * Kind 0 is the default foreground-info body, which is not implemented; any other kind runs the worker.
 */
class WorkerCoroutine(private val worker: CoroutineWorker, private val kind: Byte) {
    suspend operator fun invoke(scope: TaskScope): Any? {
        // Any kind other than 0 returns the worker's doWork result unchanged.
        when (kind.toInt()) {
            0 -> {
                Support.fail("Not implemented")
                return Unit
            }
            else -> return worker.doWork()
        }
    }
}
