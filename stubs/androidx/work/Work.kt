// Stand-in: the part of androidx.work (WorkManager) the app calls. WorkManager is Android-only
// (an AAR), so this is a plain in-process scheduler on kotlinx.coroutines: unique periodic or
// one-time work runs its worker class (made with its (Context, WorkerParameters) constructor) after
// the initial delay and, for periodic work, again every interval, until the unique name is
// cancelled or the process ends. Nothing survives the process.
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Input values of a work request. */
class Data(val keyValueMap: Map<String, Any?>) {
    fun getString(key: String): String? = keyValueMap[key] as? String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = keyValueMap[key] as? Boolean ?: defaultValue
    fun getInt(key: String, defaultValue: Int): Int = keyValueMap[key] as? Int ?: defaultValue
    fun getLong(key: String, defaultValue: Long): Long = keyValueMap[key] as? Long ?: defaultValue

    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        fun putString(key: String, value: String?): Builder = apply { values[key] = value }
        fun putBoolean(key: String, value: Boolean): Builder = apply { values[key] = value }
        fun putInt(key: String, value: Int): Builder = apply { values[key] = value }
        fun putLong(key: String, value: Long): Builder = apply { values[key] = value }
        /**
         * No size check is made here, whereas WorkManager's Data.Builder.build throws once the
         * serialized data passes its 10240-byte limit.
         */
        fun build(): Data = Data(LinkedHashMap(values))
    }

    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())
    }
}

class WorkerParameters(val id: UUID, val inputData: Data, val tags: Set<String>, val runAttemptCount: Int)

/** ListenableWorker: a unit of work and its result. */
abstract class ListenableWorker(appContext: Context, val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext.applicationContext ?: appContext
    val inputData: Data get() = workerParams.inputData
    val id: UUID get() = workerParams.id

    sealed class Result {
        class Success(val outputData: Data = Data.EMPTY) : Result()
        class Failure(val outputData: Data = Data.EMPTY) : Result()
        class Retry : Result()

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun success(outputData: Data): Result = Success(outputData)
            @JvmStatic fun failure(): Result = Failure()
            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

/** CoroutineWorker: its work is a suspend function. */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result
}

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE }

enum class ExistingWorkPolicy { REPLACE, KEEP, APPEND, APPEND_OR_REPLACE }

/** A request for work: the worker class, when it first runs, and (periodic) how often. */
abstract class WorkRequest internal constructor(
    val workerClass: Class<out ListenableWorker>,
    val initialDelayMillis: Long,
    val intervalMillis: Long,
    val inputData: Data,
    val tags: Set<String>,
) {
    val id: UUID = UUID.randomUUID()
}

class OneTimeWorkRequest internal constructor(
    workerClass: Class<out ListenableWorker>, initialDelayMillis: Long, inputData: Data, tags: Set<String>,
) : WorkRequest(workerClass, initialDelayMillis, 0L, inputData, tags) {
    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var delayMillis = 0L
        private var data = Data.EMPTY
        private val tags = LinkedHashSet<String>()
        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): Builder = apply { delayMillis = timeUnit.toMillis(duration) }
        fun setInputData(inputData: Data): Builder = apply { data = inputData }
        fun addTag(tag: String): Builder = apply { tags.add(tag) }
        fun build(): OneTimeWorkRequest = OneTimeWorkRequest(workerClass, delayMillis, data, tags)
    }
}

class PeriodicWorkRequest internal constructor(
    workerClass: Class<out ListenableWorker>, initialDelayMillis: Long, intervalMillis: Long, inputData: Data, tags: Set<String>,
) : WorkRequest(workerClass, initialDelayMillis, intervalMillis, inputData, tags) {
    class Builder(private val workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) {
        /**
         * Any interval is taken as given here, whereas WorkManager raises one below 15 minutes to
         * that minimum.
         */
        private val intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval)
        private var delayMillis = 0L
        private var data = Data.EMPTY
        private val tags = LinkedHashSet<String>()
        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): Builder = apply { delayMillis = timeUnit.toMillis(duration) }
        fun setInputData(inputData: Data): Builder = apply { data = inputData }
        fun addTag(tag: String): Builder = apply { tags.add(tag) }
        fun build(): PeriodicWorkRequest = PeriodicWorkRequest(workerClass, delayMillis, intervalMillis, data, tags)
    }
}

class WorkManager private constructor(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val unique = ConcurrentHashMap<String, Job>()

    fun enqueueUniquePeriodicWork(uniqueWorkName: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) {
        // Only KEEP leaves running work alone. REPLACE, UPDATE and CANCEL_AND_REENQUEUE all cancel
        // it and start the new request, whereas WorkManager's UPDATE changes the enqueued work in
        // place.
        enqueueUnique(uniqueWorkName, policy == ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun enqueueUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        // APPEND and APPEND_OR_REPLACE also replace here, whereas WorkManager chains the new work
        // after the existing work.
        enqueueUnique(uniqueWorkName, policy == ExistingWorkPolicy.KEEP, request)
    }

    fun enqueue(request: WorkRequest) {
        launch(request)
    }

    /** Stops the unique work of that name (a run in progress is cancelled). */
    fun cancelUniqueWork(uniqueWorkName: String) {
        unique.remove(uniqueWorkName)?.cancel()
    }

    /** Whether unique work of that name is scheduled. */
    fun isScheduled(uniqueWorkName: String): Boolean = unique[uniqueWorkName]?.isActive == true

    @Synchronized
    private fun enqueueUnique(name: String, keep: Boolean, request: WorkRequest) {
        val existing = unique[name]
        if (keep && existing != null && existing.isActive) return
        existing?.cancel()
        unique[name] = launch(request)
    }

    private fun launch(request: WorkRequest): Job = scope.launch {
        delay(request.initialDelayMillis)
        var attempt = 0
        while (isActive) {
            val worker = request.workerClass
                .getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.id, request.inputData, request.tags, attempt++))
            // Only a CoroutineWorker is run, and its Result is dropped, so a retry brings no
            // backoff rerun, unlike WorkManager.
            if (worker is CoroutineWorker) {
                worker.doWork()
            }
            if (request.intervalMillis <= 0L) break
            delay(request.intervalMillis)
        }
    }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager =
            instance ?: synchronized(this) {
                instance ?: WorkManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
