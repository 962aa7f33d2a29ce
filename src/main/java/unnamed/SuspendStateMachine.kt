/*
 * Runs thirty coroutine bodies, numbered 0 to 28 plus a final branch that r numbers 29, from one
 * class; the numeric kind picks the body in each of c, r and u. A caller goes through c, which
 * uses r to build a fresh instance holding the same arguments for the given completion and then
 * starts that instance's body by calling u with Unit. On its first pass a body sets started and
 * makes one suspending call. If the call suspends, a later resume re-enters u with the call's
 * result, and the body finishes from there. The started flag and the argument0 slot are the only
 * state kept between passes; several bodies store a value in argument0 before suspending so the
 * resumed pass can read it back. Most bodies talk to view models, repositories or APIs and turn a
 * success or failure into a state update or a callback.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.ContactActionResponse
import ai.synelor.app.data.model.CreateInvitationsResponse
import ai.synelor.app.data.model.ToggleLockResponse
import ai.synelor.app.data.model.UserIdentity
import ai.synelor.app.data.model.UserProfile
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

/**
 * Several coroutine bodies sharing one class; [kind] selects the body that runs.
 */
open class SuspendStateMachine(
    argument0: Any?,
    @JvmField val argument1: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : el3(2, completion), k81 {
    /**
     * False on every instance that r creates. Most bodies set it just before their suspending
     * call, so u can tell a first pass from a resume. Kind 8 sets it only when there is pending
     * text to show, and kind 22 only when worker.l() returns true.
     */
    @JvmField
    var started = false

    /**
     * Mutable, unlike argument1. For kinds 6, 7, 11, 14 and 15, r overwrites it with the receiver
     * that c passes in. Kinds 3, 6, 7 and 22 write to it in u before suspending, and kinds 3 and
     * 22 read it back on resume. Kinds 14 and 15 set it to null after reading it.
     */
    @JvmField
    var argument0: Any? = argument0

    /**
     * Leaves argument0 null. r uses this form for kinds 3, 6, 7, 11, 14, 15 and 22, whose bodies
     * either fill argument0 themselves or have r assign the receiver right after construction.
     */
    constructor(argument1: Any?, completion: Continuation<Any?>?, kind: Byte) : this(null, argument1, completion, kind)

    /**
     * The receiver is cast to the type the chosen body expects: cj1 for kind 6, pu2 for kinds 11
     * and 14, u11 for kind 15 and ni0 for every other kind. A receiver of another type fails here
     * with a ClassCastException. The body then runs on the new instance that r returns, so this
     * instance's own started flag never changes.
     */
    override fun c(receiver: Any?, completion: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (kind.toInt()) {
            0 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            1 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            // For kind 2, the value u returns is dropped and c returns the suspended marker
            // whatever the body did.
            2 -> {
                (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
                return suspended
            }
            3 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            4 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            5 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            // Kind 6 also drops the value of u and returns the suspended marker, like kind 2.
            6 -> {
                (r(completion as Continuation<Any?>, receiver as cj1) as SuspendStateMachine).u(unit)
                return suspended
            }
            7 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            8 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            9 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            10 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            11 -> return (r(completion as Continuation<Any?>, receiver as pu2) as SuspendStateMachine).u(unit)
            12 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            13 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            14 -> return (r(completion as Continuation<Any?>, receiver as pu2) as SuspendStateMachine).u(unit)
            15 -> return (r(completion as Continuation<Any?>, receiver as u11) as SuspendStateMachine).u(unit)
            16 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            17 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            18 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            19 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            20 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            21 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            22 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            23 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            24 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            25 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            26 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            27 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            28 -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
            else -> return (r(completion as Continuation<Any?>, receiver as ni0) as SuspendStateMachine).u(unit)
        }
    }

    /**
     * Copies the arguments into a new instance of the same kind, casting each one to the type its
     * body reads. A mismatched argument therefore fails when the coroutine is created rather than
     * partway through u. The else branch always builds kind 29, so an instance with any kind
     * outside 0 to 28, for example 40, produces a copy whose kind is 29. The body it runs is the
     * same, since u also sends every kind outside 0 to 28 to its else branch.
     */
    override fun r(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> {
        // argument1 is read once, and every branch below uses this local.
        val argument1 = this.argument1
        when (kind.toInt()) {
            0 -> return SuspendStateMachine(argument0 as va2, argument1 as pd1, completion, 0)
            1 -> return SuspendStateMachine(argument0 as va2, argument1 as qd1, completion, 1)
            2 -> return SuspendStateMachine(argument0 as AccountEventBus, argument1 as AccountManager, completion, 2)
            // The constructor call drops argument0; the kind 3 body stores the manager there
            // itself before it suspends.
            3 -> return SuspendStateMachine(argument1 as AccountManager, completion, 3)
            4 -> return SuspendStateMachine(argument0 as AdminViewModel, argument1 as ArrayList<*>, completion, 4)
            5 -> return SuspendStateMachine(argument0 as AdminViewModel, argument1 as String, completion, 5)
            6 -> {
                // argument0 becomes the receiver that c cast to cj1. Whatever this instance held
                // in argument0 is not carried over.
                val machine = SuspendStateMachine(argument1 as dg, completion, 6)
                machine.argument0 = receiver
                return machine
            }
            7 -> {
                // The receiver stored here is the scope whose isActive the kind 7 loop checks on
                // each pass.
                val machine = SuspendStateMachine(argument1 as os2, completion, 7)
                machine.argument0 = receiver
                return machine
            }
            8 -> return SuspendStateMachine(argument0 as yb2, argument1 as te3, completion, 8)
            9 -> return SuspendStateMachine(argument0 as AssessmentsViewModel, argument1 as String, completion, 9)
            10 -> return SuspendStateMachine(argument0 as hr, argument1 as bv, completion, 10)
            11 -> {
                // For kind 11, the receiver becomes the pu2 scope that the body passes to dg1.h
                // together with the close action.
                val machine = SuspendStateMachine(argument1 as ts, completion, 11)
                machine.argument0 = receiver
                return machine
            }
            12 -> return SuspendStateMachine(argument0 as xx, argument1 as px2, completion, 12)
            13 -> return SuspendStateMachine(argument0 as hy, argument1 as r9, completion, 13)
            14 -> {
                // For kind 14, the receiver becomes the pu2 scope that the body passes to
                // source.d.
                val machine = SuspendStateMachine(argument1 as n20, completion, 14)
                machine.argument0 = receiver
                return machine
            }
            15 -> {
                // For kind 15, the receiver becomes the u11 collector that the body hands to
                // source.h.
                val machine = SuspendStateMachine(argument1 as p20, completion, 15)
                machine.argument0 = receiver
                return machine
            }
            16 -> return SuspendStateMachine(argument0 as ut0, argument1 as Context, completion, 16)
            17 -> return SuspendStateMachine(argument0 as SettingsViewModel, argument1 as g5, completion, 17)
            18 -> return SuspendStateMachine(argument0 as SettingsViewModel, argument1 as zb3, completion, 18)
            19 -> return SuspendStateMachine(argument0 as SettingsViewModel, argument1 as g81, completion, 19)
            20 -> return SuspendStateMachine(argument0 as SettingsViewModel, argument1 as v71, completion, 20)
            21 -> return SuspendStateMachine(argument0 as ContactActionsViewModel, argument1 as String, completion, 21)
            22 -> return SuspendStateMachine(argument1 as dc0, completion, 22)
            23 -> return SuspendStateMachine(argument0 as hc0, argument1 as Runnable, completion, 23)
            24 -> return SuspendStateMachine(argument0 as ContactsViewModel, argument1 as String, completion, 24)
            25 -> return SuspendStateMachine(argument0 as gr3, argument1 as cy, completion, 25)
            26 -> return SuspendStateMachine(argument0 as es2, argument1 as gr3, completion, 26)
            27 -> return SuspendStateMachine(argument0 as o11, argument1 as l11, completion, 27)
            28 -> return SuspendStateMachine(argument0 as o11, argument1 as yk1, completion, 28)
            else -> return SuspendStateMachine(argument0 as n91, argument1 as m12, completion, 29)
        }
    }

    /**
     * Each branch works the same way. On the first run, started is false: it does its setup and
     * makes a suspending call. If that call returns suspended, the branch returns suspended at
     * once. On resume, started is true and result holds the value the call produced.
     */
    override fun u(result: Any?): Any? {
        // Stays null on exits that never assign it, such as the resumed passes of kinds 2 and 6,
        // the xk2.c() exit of kind 7 and the failed progress check of kind 22. Those paths return
        // null instead of Unit.
        var outcome: Any? = null
        when (kind.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // The local holds the flag's value on entry. The branch below still follows the
                // original state after this.started is set to true.
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, result carries what the suspended call produced. It goes through
                    // ResultChecks.throwOnFailure before the body reports Unit.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = argument0 as va2
                    val interaction = argument1 as pd1
                    this.started = true
                    // Kinds 0 and 1 differ only in the type of interaction: pd1 here and qd1 in
                    // kind 1. Both hand it to the same va2 source method b.
                    if (source.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // Reached either when b completed without suspending or after a resume. Both end
                // with Unit.
                outcome = Unit
                return outcome
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = argument0 as va2
                    val interaction = argument1 as qd1
                    this.started = true
                    // Same call as in kind 0, with the interaction cast to qd1 instead of pd1.
                    if (source.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                // In this body the result check runs before the started test, so it applies to the
                // first pass and to the resume alike.
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        // On resume this body calls oe0.f() and leaves outcome null.
                        oe0.f()
                    }
                } else {
                    val events = (argument0 as AccountEventBus).events
                    // The collector wraps the AccountManager taken from argument1 with l2. It is
                    // passed to sc3.j together with the bus's events.
                    val collector = l2(argument1 as AccountManager, 0)
                    this.started = true
                    sc3.j(events, collector, this)
                    // The first pass returns the suspended marker whatever sc3.j returned, so this
                    // body never completes on its first pass.
                    outcome = suspended
                }
                return outcome
            }

            3 -> {
                // argument1 supplies the manager on the first pass. On resume the manager comes
                // from argument0, where the first pass stored it, and this matches what the
                // refreshing flag below was read from.
                var manager = argument1 as AccountManager
                // Read before any branching, so both passes clear the same AtomicBoolean.
                val refreshing: AtomicBoolean = manager.refreshing
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // Restores the manager that was saved in argument0 just before fetchProfile
                    // suspended.
                    manager = argument0 as AccountManager
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // The flag is cleared on every exit except while suspended.
                try {
                    try {
                        val profile: Any?
                        if (started) {
                            // Inside the inner try, so a failed result on resume is caught as an
                            // Exception and logged, just like a failure thrown by fetchProfile on
                            // the first pass.
                            ResultChecks.throwOnFailure(result)
                            profile = result
                        } else {
                            val api = manager.profileApi
                            // Saved before the call because the resumed pass cannot rely on
                            // argument1's value alone to find the manager. It reads argument0
                            // instead.
                            argument0 = manager
                            this.started = true
                            // A return of the suspended marker leaves through return suspended
                            // below. That skips both refreshing.set calls, so the flag stays as it
                            // is until the resume.
                            profile = api.fetchProfile(this)
                            if (profile === suspended) {
                                return suspended
                            }
                        }
                        // Reached with a UserProfile either straight from fetchProfile or from the
                        // resumed result. A ClassCastException here is also caught and logged by
                        // the inner catch.
                        manager.applyProfile(profile as UserProfile)
                    } catch (e: Exception) {
                        // An Exception from the fetch, from the result check or from applyProfile
                        // is logged with this tag and not rethrown, so the body still reaches the
                        // normal flag reset and returns Unit.
                        Log.w("App.Account", "Profile refresh failed", e)
                    }
                } catch (t: Throwable) {
                    // A Throwable that is not an Exception, or one rethrown from inside the catch,
                    // clears the flag and then propagates.
                    refreshing.set(false)
                    throw t
                }
                refreshing.set(false)
                outcome = Unit
                return outcome
            }

            4 -> {
                val viewModel = argument0 as AdminViewModel
                val invitationsState = viewModel.invitationsState
                val suspended = COROUTINE_SUSPENDED
                // In kinds 4, 5, 8, 9, 16 to 21 and 24, the check runs on every entry before the
                // started test.
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume the raw result is an n03, and its g field holds the value that the
                    // call produced on its suspended path. A first pass that does not suspend uses
                    // the call's return value directly.
                    value = (result as n03).g
                } else {
                    val api = viewModel.adminApi
                    val emails = argument1 as ArrayList<*>
                    this.started = true
                    // The list from argument1 is passed as is. r has already cast it to ArrayList,
                    // so a value of another type fails there rather than here.
                    value = api.createInvitations(emails, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Success is any value that is not m03. For createdCount 3 and an empty errors
                // list the message is "Created 3 invitations". If errors is not empty, ". Errors:
                // " is appended, followed by the list as formatted by joinToString.
                if (value !is m03) {
                    val response = value as CreateInvitationsResponse
                    val message = "Created " + response.createdCount + " invitations" + (if (!response.errors
                            .isEmpty()
                    ) ". Errors: " + response.errors.joinToString() else "")
                    // Writes the next state through copyWith, taking the current
                    // InvitationsUiState as the base and putting the message in one slot.
                    // refreshInvitations runs only on this success path.
                    invitationsState.i(
                        null,
                        InvitationsUiState.copyWith(
                            invitationsState.getValue() as InvitationsUiState, null, false, null, message, 7
                        )
                    )
                    viewModel.refreshInvitations()
                }
                // n03.a(value) is checked separately from the m03 test. The failure message is
                // built by b12.o from the prefix "Failed: " and the error's message.
                val error = n03.a(value)
                if (error != null) {
                    invitationsState.i(
                        null,
                        InvitationsUiState.copyWith(
                            invitationsState.getValue() as InvitationsUiState, null, false, null,
                            b12.o("Failed: ", error.message), 7
                        )
                    )
                }
                outcome = Unit
                return outcome
            }

            5 -> {
                val viewModel = argument0 as AdminViewModel
                // Kind 5 follows the same success and failure pattern as kind 4, but for the lock
                // toggle and its LockUiState.
                val lockState = viewModel.lockState
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume the response is unwrapped from the n03 result's g field, as in
                    // kind 4.
                    value = (result as n03).g
                } else {
                    val api = viewModel.adminApi
                    val userId = argument1 as String
                    this.started = true
                    value = api.toggleLock(userId, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value !is m03) {
                    // On success the server's message is copied into the lock state unchanged, and
                    // then refreshLockState is called.
                    val response = value as ToggleLockResponse
                    lockState.i(
                        null,
                        LockUiState.copyWith(
                            lockState.getValue() as LockUiState, null, false, null, null, null, response.message, 31
                        )
                    )
                    viewModel.refreshLockState()
                }
                val error = n03.a(value)
                // A failure writes a message built by b12.o from "Lock toggle failed: " and the
                // error's message into the same lock state. No refresh is started.
                if (error != null) {
                    lockState.i(
                        null,
                        LockUiState.copyWith(
                            lockState.getValue() as LockUiState, null, false, null, null, null,
                            b12.o("Lock toggle failed: ", error.message), 31
                        )
                    )
                }
                outcome = Unit
                return outcome
            }

            6 -> {
                // The cj1 scope that r stored from the receiver. It is put back into argument0
                // before suspending.
                val scope = argument0 as cj1
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = argument1 as dg
                    argument0 = scope
                    this.started = true
                    // The continuation is built around rh1.D(this). w() is called on it before the
                    // session work and the n5 registration below.
                    val continuation = l10(1, rh1.D(this))
                    continuation.w()
                    val session = owner.h
                    val lock = session.a
                    // lock.a() runs before the us3 holder that pairs the session with its lock is
                    // stored in session.b. Code that later reads session.b gets a holder whose
                    // lock has already been through a().
                    lock.a()
                    val holder = us3(session, lock)
                    session.b.set(holder)
                    // The n5 object built from the scope and the owner is handed to the
                    // continuation's y method before t() decides whether to suspend.
                    continuation.y(n5(scope, owner, 3))
                    if (continuation.t() === suspended) {
                        return suspended
                    }
                }
                // Runs when t() did not return the suspended marker, and again on resume. In both
                // cases outcome stays null.
                oe0.f()
                return outcome
            }

            7 -> {
                // The ni0 scope that r stored from the receiver. The loop below stops once it is
                // no longer active.
                val scope = argument0 as ni0
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, the frame wait has just ended, so the position check runs once
                    // here before the loop checks isActive again.
                    ResultChecks.throwOnFailure(result)
                    val popup = argument1 as os2
                    // popup.L is the popup's own int array. The old x and y are copied out before
                    // getLocationOnScreen overwrites it, because otherwise the change test would
                    // compare the array against itself.
                    val location = popup.L
                    if (popup.isAttachedToWindow()) {
                        val previousX = location[0]
                        val previousY = location[1]
                        popup.t.getLocationOnScreen(location)
                        // p() runs only when at least one coordinate moved. For example, with L
                        // holding 100 and 200 and a new reading of 100 and 240, the y values
                        // differ, so p() is called.
                        if (previousX != location[0] || previousY != location[1]) {
                            popup.p()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Re-check the on-screen position once per frame while active.
                while (true) {
                    // The loop ends with the unit value once isActive reports the scope as no longer
                    // active.
                    if (!scope.isActive) {
                        outcome = Unit
                        break
                    }
                    // A new x0 frame callback is built on each iteration and handed to the frame
                    // wait below.
                    val frameCallback = x0(25)
                    argument0 = scope
                    this.started = true
                    // When e().r(x91.l) is not null, the loop calls xk2.c() and exits with outcome
                    // still null, without waiting for a frame.
                    if (e().r(x91.l) != null) {
                        xk2.c()
                        break
                    }
                    // The frame wait goes through rh1.z(e()). If it suspends, the body returns
                    // here and re-enters at the resume branch above.
                    if (rh1.z(e()).a(this, frameCallback) === suspended) {
                        outcome = suspended
                        break
                    }
                    val popup = argument1 as os2
                    val location = popup.L
                    // A detached popup is not measured, and the loop goes straight to the next
                    // isActive check.
                    if (popup.isAttachedToWindow()) {
                        val previousX = location[0]
                        val previousY = location[1]
                        popup.t.getLocationOnScreen(location)
                        // An unchanged position skips p() and goes back to the top of the loop.
                        if (previousX == location[0] && previousY == location[1]) {
                            continue
                        }
                        popup.p()
                    }
                }
                return outcome
            }

            8 -> {
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                } else {
                    val flow: di3 = argument0 as yb2
                    AssessmentDefaults.items
                    // The text is read from the flow's current AssessmentsUiState on the first
                    // pass only. A resume reads nothing more from the flow.
                    val text = (flow.getValue() as AssessmentsUiState).pendingText
                    // With no pending text, the snackbar is never shown and the body finishes at
                    // once.
                    if (text != null) {
                        val snackbar = argument1 as te3
                        this.started = true
                        // The snackbar call gets the text, null, this continuation and 14. When it
                        // does not suspend, the body finishes with Unit at once.
                        if (te3.b(snackbar, text, null, this, 14) === suspended) {
                            return suspended
                        }
                    }
                }
                outcome = Unit
                return outcome
            }

            9 -> {
                val viewModel = argument0 as AssessmentsViewModel
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, the profile result is unwrapped from the n03 result's g field.
                    value = (result as n03).g
                } else {
                    val repository = viewModel.profileRepository
                    this.started = true
                    value = repository.getProfile(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Read after the fetch, so both the first pass and the resume use the same
                // fallback from argument1.
                val fallbackName = argument1 as String
                if (value !is m03) {
                    val profile = value as UserProfile
                    val identity: UserIdentity? = profile.identity
                    var name: String? = identity?.name
                    // The identity name is dropped when it is null, when isBlank returns true for
                    // it, or when it equals "User".
                    if (name == null || name.isBlank() || name == "User") {
                        name = null
                    }
                    if (name == null) {
                        var username: String? = profile.username
                        if (username == null || username.isBlank()) {
                            username = null
                        }
                        // Falls back to the username, under the same null and isBlank check, and
                        // then to the caller's fallbackName. For example, an identity name of
                        // "User" with username "alex" gives "alex".
                        name = username ?: fallbackName
                    }
                    val uiState = viewModel.uiState
                    // Only the display name slot is changed; the other copyWith arguments are null
                    // or false, along with the final number. The state is not touched when the
                    // load fails.
                    uiState.i(
                        null,
                        AssessmentsUiState.copyWith(
                            uiState.getValue() as AssessmentsUiState, name, null, null, null, null, null, null,
                            false, null, 510
                        )
                    )
                }
                // A failed load is only logged with the error. The state keeps whatever name it
                // had.
                val error = n03.a(value)
                if (error != null) {
                    // Passes the error to Log.w as the throwable, so its stack trace goes to the
                    // log.
                    Log.w("App.Assessments", "Failed to load profile for display name", error)
                }
                outcome = Unit
                return outcome
            }

            10 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = (argument0 as hr).c
                    val request = argument1 as bv
                    this.started = true
                    // hr's c field is cast to fr before its d.m is called with the bv request. If
                    // c holds a different type, this throws a ClassCastException.
                    val sent = (target as fr).d.m(request, this)
                    // Any return other than the suspended marker is mapped to Unit, so the test is
                    // true only when m itself suspended.
                    if ((if (sent !== suspended) unit else sent) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }

            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument0 as pu2
                    val controller = argument1 as ts
                    // The ss callback pairs the ts controller with the scope. Registration happens
                    // under tracker.d before the suspending call.
                    val callback = ss(controller, scope)
                    val tracker = controller.a
                    synchronized(tracker.d) {
                        // add returns false for a callback already in the set. In that case
                        // nothing else in this block runs and the callback is not given tracker.e.
                        if ((tracker.f as LinkedHashSet<Any?>).add(callback)) {
                            // The first listener starts tracking.
                            if ((tracker.f as LinkedHashSet<Any?>).size == 1) {
                                tracker.e = tracker.f()
                                j22.g()
                                fe0.a
                                Objects.toString(tracker.e)
                                tracker.i()
                            }
                            // Every callback that was newly added gets the current tracker.e right
                            // away, and the first one gets the value computed just above.
                            callback.a(tracker.e)
                        }
                    }
                    val owner = argument1 as ts
                    // The close action pairs the owner with this same callback, and dg1.h receives
                    // it together with the scope.
                    val closeAction = z1(owner, callback, 10)
                    this.started = true
                    if (dg1.h(scope, closeAction, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = argument0 as xx
                    val target = argument1 as px2
                    // Kind 12 wraps the px2 target in a q4 collector. Kind 13 passes its r9
                    // collector to ld.o directly.
                    val collector = q4(target, 8)
                    this.started = true
                    if (ld.o(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = argument0 as hy
                    val collector = argument1 as r9
                    this.started = true
                    // Same ld.o call as kind 12, with the flow and collector taken straight from
                    // the two arguments.
                    if (ld.o(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            14 -> {
                val scope = argument0 as pu2
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = argument1 as n20
                    // The scope is already held in a local, so clearing argument0 does not change
                    // the call. The resumed pass does not read it.
                    argument0 = null
                    this.started = true
                    if (source.d(scope, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            15 -> {
                val collector = argument0 as u11
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = argument1 as p20
                    // Same pattern as kind 14: the u11 collector is kept in a local and the slot
                    // is cleared before p20.h is called.
                    argument0 = null
                    this.started = true
                    if (source.h(collector, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            16 -> {
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                } else {
                    val sheet = argument0 as ut0
                    this.started = true
                    // The activity below starts only after sheet.b completes, whether it returns
                    // at once or later through a resume.
                    if (sheet.b(this) === suspended) {
                        return suspended
                    }
                }
                (argument1 as Context)
                    .startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://company.example/privacy")
                        )
                    )
                outcome = Unit
                return outcome
            }

            17 -> {
                val callback = argument1 as g5
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume the profile result is unwrapped from the n03 result's g field, as
                    // in the other profile bodies.
                    value = (result as n03).g
                } else {
                    val repository = (argument0 as SettingsViewModel).profileRepository
                    this.started = true
                    value = repository.getProfile(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value !is m03) {
                    val formality = (value as UserProfile).formality
                    // A null formality and a failed load both give "informal". A profile with
                    // formality "formal" passes "formal".
                    callback.f(formality ?: "informal")
                }
                if (n03.a(value) != null) {
                    callback.f("informal")
                }
                outcome = Unit
                return outcome
            }

            18 -> {
                val empty = emptyList<String>()
                val callback = argument1 as zb3
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    value = (result as n03).g
                } else {
                    val repository = (argument0 as SettingsViewModel).profileRepository
                    this.started = true
                    value = repository.getProfile(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value !is m03) {
                    // The list is passed to the callback as it is; only a null list is replaced.
                    val personalInstructions: List<String>? = (value as UserProfile).personalInstructions
                    // A missing list and a failed load both pass an empty list to the callback.
                    callback.f(personalInstructions ?: empty)
                }
                if (n03.a(value) != null) {
                    callback.f(empty)
                }
                outcome = Unit
                return outcome
            }

            19 -> {
                val callback = argument1 as g81
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    value = (result as n03).g
                } else {
                    val repository = (argument0 as SettingsViewModel).profileRepository
                    this.started = true
                    value = repository.getProfile(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value !is m03) {
                    val voiceInstructions = (value as UserProfile).voiceInstructions
                    // A null voiceInstructions and a failed load both pass an empty string to the
                    // callback.
                    callback.f(voiceInstructions ?: "")
                }
                if (n03.a(value) != null) {
                    callback.f("")
                }
                outcome = Unit
                return outcome
            }

            20 -> {
                val viewModel = argument0 as SettingsViewModel
                val errorState = viewModel.errorState
                val loadingState = viewModel.loadingState
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    value = (result as n03).g
                } else {
                    // Only the first pass sets loading to true and clears the error, before
                    // calling runAccountAction. A resume skips these writes.
                    loadingState.i(null, true)
                    errorState.h(null)
                    val repository = viewModel.profileRepository
                    this.started = true
                    value = repository.runAccountAction(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val onSuccess = argument1 as v71
                if (value !is m03) {
                    value as Unit
                    // On success the onSuccess object's p() is called, and the error state stays
                    // cleared.
                    onSuccess.p()
                }
                val error = n03.a(value)
                if (error != null) {
                    // A failure stores the error's message, which can itself be null.
                    errorState.h(error.message)
                }
                // Loading is reset after both outcomes. This line is not reached if a call above
                // throws.
                loadingState.i(null, false)
                outcome = Unit
                return outcome
            }

            21 -> {
                val viewModel = argument0 as ContactActionsViewModel
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    value = (result as n03).g
                } else {
                    val service = viewModel.contactService
                    val contactId = argument1 as String
                    this.started = true
                    value = service.submit(contactId, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // On success the view model reloads. A failed result changes nothing and is not
                // logged.
                if (value !is m03) {
                    value as Unit
                    viewModel.reload()
                }
                outcome = Unit
                return outcome
            }

            22 -> {
                val worker = argument1 as dc0
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                val progress: rx2
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, the progress object created on the first pass comes back from
                    // argument0, so the check below reads the same rx2.
                    progress = argument0 as rx2
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When l() returns false, the body ends with Unit before anything is built and
                    // started stays false.
                    if (!worker.l()) {
                        return Unit
                    }
                    progress = rx2()
                    val block = worker.d
                    val source = worker.e
                    val flow = m20(source, true)
                    val collector = cc0(progress, null)
                    // The pipeline wraps the m20 flow over worker.e, the cc0 collector tied to
                    // progress, and 0. It is handed to worker.d's c method.
                    val pipeline = a21(flow, collector, 0)
                    argument0 = progress
                    this.started = true
                    if (block.c(pipeline, this) === suspended) {
                        return suspended
                    }
                }
                // After block.c finishes, progress.g must be true. Otherwise c.l receives the
                // message and the body returns null instead of Unit.
                if (!progress.g) {
                    c.l("You must collect the progress flow")
                    return outcome
                }
                outcome = Unit
                return outcome
            }

            23 -> {
                val unit = Unit
                val host = argument0 as hc0
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = host.f
                    this.started = true
                    // The target passed is zero minus the animatable's b field. For example, a b
                    // of 12.5 gives -12.5.
                    val animated = animatable.b(0.0f - animatable.b, this)
                    // As in kind 10, any return other than the suspended marker is mapped to Unit
                    // before the test.
                    if ((if (animated !== suspended) unit else animated) === suspended) {
                        return suspended
                    }
                }
                // Both the state write and the Runnable run only after the animation call returns
                // or resumes.
                host.c.a.setValue(false)
                (argument1 as Runnable).run()
                outcome = unit
                return outcome
            }

            24 -> {
                val label = argument1 as String
                val viewModel = argument0 as ContactsViewModel
                val localeManager: LocaleManager = viewModel.localeManager
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                val value: Any?
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    value = (result as n03).g
                } else {
                    // Before createContact, only the first pass writes a state copy built by
                    // copyWith from the current value. A resume goes straight to handling the
                    // result.
                    uiState.i(
                        null,
                        ContactsUiState.copyWith(
                            uiState.getValue() as ContactsUiState, null, false, null, null, null, null, false,
                            false, null, null, null, null, 3967
                        )
                    )
                    val api = viewModel.contactsApi
                    this.started = true
                    // The label from argument1 is sent unchanged. The same label is later put into
                    // the success message.
                    value = api.createContact(label, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value !is m03) {
                    value as ContactActionResponse
                    val current = uiState.getValue() as ContactsUiState
                    // The map binds the key "label" to the created label and is handed to
                    // localeManager.t with the "contacts.created" key.
                    val replacements = Collections.singletonMap("label", label)
                    uiState.i(
                        null,
                        ContactsUiState.copyWith(
                            current, null, false, null, null, null, null, false, false, null, null, null,
                            localeManager.t("contacts.created", replacements), 2047
                        )
                    )
                    // The list reloads only after a successful creation. The ContactActionResponse
                    // is cast but its fields are not read.
                    viewModel.loadContacts()
                }
                if (n03.a(value) != null) {
                    // A failure stores the text for "contacts.createFailed" as returned by
                    // localeManager.t. The list is not reloaded.
                    uiState.i(
                        null,
                        ContactsUiState.copyWith(
                            uiState.getValue() as ContactsUiState, null, false, null, null, null, null, false,
                            false, null, null, null, localeManager.t("contacts.createFailed"), 2047
                        )
                    )
                }
                outcome = Unit
                return outcome
            }

            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val manager = argument0 as gr3
                    val offsetMapping = manager.b
                    // The upper 32 bits of the Long range are taken as an int. For example, a
                    // range of 5 shl 32 or 9 gives 5, and that value goes through offsetMapping.h.
                    val range = manager.l().b
                    mt3.c
                    val offset = offsetMapping.h((range shr 32).toInt())
                    val layoutResult: bt3? = manager.d?.e()
                    // The double-bang operator throws a NullPointerException when manager.d is
                    // null or when its e() returns null.
                    val textLayout = layoutResult!!.a
                    // gi1.t receives the mapped offset, 0 and the length of the layout's text.
                    // textLayout.c turns its result into the bounds that are sent to the
                    // requester.
                    val bounds = textLayout.c(gi1.t(offset, 0, textLayout.a.a.h.length))
                    val requester = argument1 as cy
                    this.started = true
                    if (requester.a(bounds, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument0 as es2
                    val manager = argument1 as gr3
                    // The handler is a qh0 built from the gr3 manager and 1. qm3.d runs it with
                    // the es2 scope.
                    val handler = qh0(manager, 1)
                    this.started = true
                    if (qm3.d(scope, handler, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            27 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val elevation = argument0 as o11
                    this.started = true
                    // The four fields are set before elevation.b is called, so that call sees
                    // these values. A resume does not set them again.
                    elevation.a = 6.0f
                    elevation.b = 6.0f
                    elevation.c = 8.0f
                    elevation.d = 6.0f
                    val animated = elevation.b(this)
                    // Same mapping as kinds 10 and 23: only the suspended marker itself ends the
                    // first pass early.
                    if ((if (animated !== suspended) unit else animated) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }

            28 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val elevation = argument0 as o11
                    val interaction = argument1 as yk1
                    this.started = true
                    // The yk1 interaction from argument1 goes straight to the o11 elevation's a
                    // method.
                    if (elevation.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                ResultChecks.throwOnFailure(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                } else {
                    // Used for kind 29 and any other kind outside 0 to 28. It reads the n91's f
                    // field and sends it a g12 built from the m12 argument.
                    val events = (argument0 as n91).f
                    val interaction = g12(argument1 as m12)
                    this.started = true
                    // When m completes without suspending, the body returns Unit in the same pass.
                    if (events.m(interaction, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
