/*
 * One suspend-lambda class carries two coroutine bodies chosen by the variant byte, with captured
 * values held in the untyped slots first to fifth. invoke casts its arguments to a scope and a
 * continuation, asks create for a fresh instance of the same variant, and runs invokeSuspend on
 * it. Variant 0 claims a recompose controller as its runner: it sets runnerJob, adds a snapshot
 * apply observer, appends the controller info to a shared linked set, invalidates recompose scopes
 * and runs the loop block, then undoes each of these steps. Variant 1 sends a registration request
 * and turns success, HTTP errors and IO failures into localized UI state.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Variant 0 drives the recompose loop; variant 1 submits a registration request.
class RegisterCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Set just before a suspending call; invokeSuspend reads it to tell a first run from a resume,
     * where saved values are read back instead of recomputed.
     */
    @JvmField
    var suspended: Boolean = false

    /**
     * Scope passed in through create; variant 0 needs it for the job lookup and clears it before
     * suspending.
     */
    @JvmField
    var scope: Any? = null

    /**
     * 0 selects the recompose body and any other value selects the registration body; each
     * constructor sets it once.
     */
    @JvmField
    val variant: Byte

    /**
     * In variant 0 the slots third to fifth hold controller, action and environment; in variant 1
     * they hold password, display name and mode.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Serializable?

    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Variant 1 keeps the email here; variant 0 reuses first and second to hold the job and the
     * observer registration across suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds variant 1, keeping the view model and the four strings in the slots so that create
     * can copy them.
     */
    constructor(
        viewModel: RegisterViewModel,
        email: String,
        password: String,
        displayName: String,
        mode: String,
        completion: ContinuationRef?
    ) : super(2, completion) {
        variant = 1
        first = viewModel
        second = email
        third = password
        fourth = displayName
        fifth = mode
    }

    /**
     * Both branches do the same thing: each call gets a new instance, so the suspended flag and
     * scope start fresh on every run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scopeValue = p1 as CoroutineScopeRef
        val completion = p2 as ContinuationRef
        return when (variant.toInt()) {
            0 -> (create(completion, scopeValue) as RegisterCoroutine).invokeSuspend(unit)
            else -> (create(completion, scopeValue) as RegisterCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured slots into a new instance of the same variant and stores value as its
     * scope; variant 0 copies only third to fifth, because its first and second hold runtime
     * state.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        when (variant.toInt()) {
            0 -> {
                val coroutine = RegisterCoroutine(
                    third as RecomposeController,
                    fourth as RecomposeAction,
                    fifth as RecomposeEnvironment,
                    completion
                )
                coroutine.scope = value
                return coroutine
            }
            else -> {
                val coroutine = RegisterCoroutine(
                    first as RegisterViewModel,
                    second as String,
                    third as String,
                    fourth as String,
                    fifth as String,
                    completion
                )
                coroutine.scope = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // The scope is cleared before the loop suspends, so a resume finds it null.
                val scopeValue = scope as CoroutineScopeRef?
                val marker = COROUTINE_SUSPENDED
                // In variant 0, false means a first run: claim the controller, register, and start
                // the loop; true means the loop has ended and only cleanup remains.
                val wasSuspended = suspended
                val job: JobRef
                val registration: ObserverRegistration
                val failure: Throwable?
                if (!wasSuspended) {
                    ResultChecks.throwOnFailure(result)
                    job = JobLookup.requireJob(scopeValue!!.coroutineContext)
                    val controller = third as RecomposeController
                    // Under the state lock, a closed controller rethrows its close cause, a phase
                    // at or below ShuttingDown or an existing runner job rejects the call, and
                    // otherwise this job becomes the runner.
                    synchronized(controller.stateLock) {
                        val cause = controller.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((controller.state.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (controller.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        controller.runnerJob = job
                        if (controller.pendingContinuation() != null) {
                            RuntimeErrors.raise("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = ApplyObserverLambda(third as RecomposeController, 25)
                    SnapshotRegistry.advanceGlobal(SnapshotRegistry.emptyApply)
                    synchronized(SnapshotRegistry.lock) {
                        SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
                    }
                    // Kept so the cleanup below can dispose the observer once the loop ends.
                    registration = ObserverRegistration(observer, 7)
                    // Append this controller's info to the linked set of running controllers.
                    val info = (third as RecomposeController).info
                    var running: StateHolder
                    var current: LinkedPersistentSet
                    var updated: LinkedPersistentSet
                    // Compare-and-set retry: if another thread changed the set between the read
                    // and updateState, it reads again and rebuilds. Example: with A linked to
                    // (end, end), adding B gives first A, last B, A linked to (end, B) and B to
                    // (A, end). If the info is already present, updated is current and nothing is
                    // written.
                    do {
                        running = RecomposeController.runningControllers
                        current = running.value as LinkedPersistentSet
                        val links = current.links
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val end = EndMarker.VALUE
                            updated = LinkedPersistentSet(info, info, links.put(info, Links(end, end)))
                        } else {
                            val last = current.lastElement
                            val lastLinks = links.get(last) as Links
                            updated = LinkedPersistentSet(
                                current.firstElement,
                                info,
                                links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, EndMarker.VALUE))
                            )
                        }
                    } while (current !== updated && !running.updateState(current, updated))
                    failure = try {
                        val controllerInLoop = third as RecomposeController
                        // The compositions are read under the lock and walked outside it, and
                        // every RecomposeScopeRef slot in each slot table is invalidated before
                        // the loop block starts.
                        val compositions = synchronized(controllerInLoop.stateLock) {
                            controllerInLoop.knownCompositions()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (slot in (compositions.get(index) as CompositionState).slotTable.slots) {
                                val scopeEntry = if (slot is RecomposeScopeRef) slot else null
                                if (scopeEntry != null) {
                                    scopeEntry.invalidate()
                                }
                            }
                        }
                        val block = RecomposeLoopLambda(fourth as RecomposeAction, fifth as RecomposeEnvironment, null, 26)
                        // Resume state is saved before runScoped: the scope is dropped, job and
                        // registration go into first and second, and suspended is set, so a later
                        // invokeSuspend takes the resume branch.
                        scope = null
                        first = job
                        second = registration
                        suspended = true
                        // If the block finishes without suspending, failure is null and cleanup
                        // runs at once; any throw, including one from the invalidation pass,
                        // becomes failure so that cleanup still happens.
                        if (ScopeBuilders.runScoped(block, this) === marker) {
                            return marker
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (!wasSuspended) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = second as ObserverRegistration
                    job = first as JobRef
                    // On resume, a failed result from the loop is kept as failure rather than
                    // thrown, so the cleanup below still runs.
                    failure = try {
                        ResultChecks.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Cleanup shared by the direct and resumed paths: runnerJob is cleared only if it
                // still holds this job, so a different runner is not displaced.
                registration.dispose()
                val controller = third as RecomposeController
                synchronized(controller.stateLock) {
                    if (controller.runnerJob === job) {
                        controller.runnerJob = null
                    }
                    if (controller.pendingContinuation() != null) {
                        RuntimeErrors.raise("called outside of runRecomposeAndApplyChanges")
                    }
                }
                // Remove this controller's info from the running set.
                val info = (third as RecomposeController).info
                var running: StateHolder
                var current: LinkedPersistentSet
                var updated: LinkedPersistentSet
                // Same compare-and-set retry as the append, this time using the set's own remove.
                do {
                    running = RecomposeController.runningControllers
                    current = running.value as LinkedPersistentSet
                    updated = current.remove(info)
                } while (current !== updated && !running.updateState(current, updated))
                // The failure is rethrown only after all cleanup, so a loop error still
                // unregisters the controller.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                val viewModel = first as RegisterViewModel
                val uiState = viewModel.uiState
                val localeManager = viewModel.localeManager
                val scopeValue = scope as CoroutineScopeRef
                val marker = COROUTINE_SUSPENDED
                val wasSuspended = suspended
                // Variant 1 has a single suspension point, the register call; a resume skips
                // building the request and goes straight to the result check and the success
                // state.
                if (wasSuspended) {
                    if (!wasSuspended) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (wasSuspended) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val api = viewModel.api
                        // Email and display name are trimmed; the password is sent as entered,
                        // along with the current locale.
                        val request = RegisterRequest(
                            (second as String).trim(),
                            third as String,
                            (fourth as String).trim(),
                            localeManager.currentLocale
                        )
                        // scope and suspended are stored before the call, so a resume lands in the
                        // resume branch.
                        scope = scopeValue
                        suspended = true
                        if (api.register(request, this) === marker) {
                            return marker
                        }
                    }
                    // Mode "open" leads to the check-email message and any other mode to the
                    // sign-in prompt; the whole state object is replaced here, not copied.
                    val key = if ((fifth as String) == "open") "login.checkEmail" else "login.signInToBegin"
                    uiState.updateState(null, RegisterUiState(localeManager.t(key), 3))
                } catch (error: HttpStatusException) {
                    // Reading the error body is wrapped, so a missing or unreadable body becomes
                    // null instead of a second failure; only the status code is logged.
                    val body = runCatching { error.response?.errorBody?.readText() }.getOrNull()
                    Log.w("Alchemy.Register", "Register refused: HTTP " + error.code)
                    val current = uiState.value as RegisterUiState
                    // Example: 403 gives login.notInvited and 500 gives common.error; the chosen
                    // key is translated and put into a copy of the current state.
                    val key = when (error.code) {
                        400 -> "login.accountExists"
                        403 -> "login.notInvited"
                        422 -> {
                            val detail = runCatching {
                                JsonParsing.parse(body ?: "").asObject().get("detail")
                            }.getOrNull()
                            // A string detail that mentions Password in any case maps to
                            // passwordTooShort, and any other string maps to common.error.
                            if (detail != null && detail is JsonPrimitiveNode) {
                                val text = detail.asText()
                                if (text.contains("Password", ignoreCase = true)) "login.passwordTooShort" else "common.error"
                            } else {
                                // The field name is the last entry of the first error's "loc" array.
                                val field = runCatching {
                                    // Anything other than an array, including a null detail,
                                    // throws inside runCatching, so field becomes null and the key
                                    // falls back to common.error. Example: a detail of [{"loc":
                                    // ["body","email"]}] gives field email and login.emailInvalid.
                                    if (detail !is JsonArrayNode) {
                                        throw IllegalStateException("Not a JSON Array: " + detail)
                                    }
                                    val loc = (detail.elements.get(0) as JsonNode).asObject().members.get("loc") as JsonArrayNode
                                    loc.last().asText()
                                }.getOrNull()
                                when (field) {
                                    "password" -> "login.passwordTooShort"
                                    "email" -> "login.emailInvalid"
                                    "age_confirmed" -> "login.ageRequired"
                                    else -> "common.error"
                                }
                            }
                        }
                        else -> "common.error"
                    }
                    uiState.updateState(null, current.copy(false, localeManager.t(key)))
                } catch (e: IOException) {
                    // A network failure keeps the current state and only swaps in the
                    // connection-failed message; other exception types are not caught here.
                    Log.w("Alchemy.Register", "Register unreachable", e)
                    uiState.updateState(
                        null,
                        (uiState.value as RegisterUiState).copy(false, localeManager.t("login.connectionFailed"))
                    )
                }
                return Unit
            }
        }
    }

    constructor(
        recomposer: RecomposeController,
        action: RecomposeAction,
        environment: RecomposeEnvironment,
        completion: ContinuationRef?
    ) : super(2, completion) {
        variant = 0
        third = recomposer
        fourth = action
        fifth = environment
    }
}
