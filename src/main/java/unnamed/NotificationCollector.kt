/*
 * Lets a single collector class serve many flow roles. kind picks one branch of emit, and that
 * branch decides how primary, secondary and each value are used. The branches switch reminder work
 * and notifications on or off, forward, filter or intercept values, track interaction values to
 * update flags, masks or press counts, drive offset animations, send audio chunks over a web
 * socket, or hand events to a container. State that must outlive one emit, such as counters, lists
 * and Ref holders, lives in the primary and secondary objects, so the code that built the
 * collector can read it.
 */
package unnamed

import ai.synelor.app.AlchemyApplication
import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import android.util.Base64
import androidx.work.WorkManager
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NotificationCollector(
    private val primary: Any,
    private val secondary: Any,
    private val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // kind decides what primary, secondary and value must be; a mismatch fails the casts.
        when (kind.toInt()) {
            // True reschedules reminders with the repository's current remindersEnabled value.
            // False cancels the unique reminder work and then removes every posted notification on
            // the reminder channel.
            0 -> {
                val isEnabled = value as Boolean
                val app = primary as AlchemyApplication
                if (isEnabled) {
                    ReminderScheduler.schedule(app, (secondary as SettingsHolder).repository.remindersEnabled.value)
                    return
                }
                WorkManager.getInstance(app).cancelUniqueWork(ReminderScheduler.WORK_NAME)
                val notificationManager = app.getSystemService(NotificationManager::class.java)
                if (notificationManager != null) {
                    val active = notificationManager.activeNotifications
                    // Matches are gathered first and cancelled in a second pass. Each is cancelled
                    // by tag and id, the pair that identifies a posted notification.
                    val toCancel = ArrayList<StatusBarNotification>()
                    for (n in active) {
                        val channelId = n.notification.channelId
                        if (channelId == ReminderScheduler.CHANNEL_ID) {
                            toCancel.add(n)
                        }
                    }
                    for (n in toCancel) {
                        notificationManager.cancel(n.tag, n.id)
                    }
                }
            }
            // Any throwable from the delegate is stored in the secondary ref and then rethrown, so
            // the code holding that ref can see which exception came from downstream.
            1 -> {
                val delegate = primary as FlowCollector<Any?>
                try {
                    delegate.emit(value)
                } catch (e: Throwable) {
                    (secondary as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }
            // Drops the first value and forwards every later one. The first emit only raises the
            // counter from 0 to 1, and each later value goes to inner. The counter is never raised
            // again.
            2 -> {
                val skipCounter = primary as Ref.IntRef
                if (skipCounter.element >= 1) {
                    val inner = secondary as FlowCollector<Any?>
                    inner.emit(value)
                } else {
                    skipCounter.element = skipCounter.element + 1
                }
            }
            // Stores the first value the predicate accepts, then throws the object built by d from
            // this collector, which ends this emit. Values that fail the predicate are ignored.
            3 -> {
                val predicate = primary as suspend (Any?) -> Boolean
                val matches = predicate(value)
                if (matches) {
                    val holder = secondary as Ref.ObjectRef<Any?>
                    holder.element = value
                    throw d(this)
                }
            }
            // The action runs and finishes before the same value is forwarded downstream.
            4 -> {
                val downstream = primary as FlowCollector<Any?>
                val action = secondary as suspend (Any?) -> Any?
                action(value)
                downstream.emit(value)
            }
            // Keeps the open j31 values, removing the one a k31 points to. holder.A is written and
            // holder.g1() called only when the list switches between empty and non-empty.
            5 -> {
                val interaction = value as yk1
                val list = primary as ArrayList<Any?>
                if (interaction is j31) {
                    list.add(interaction)
                } else if (interaction is k31) {
                    list.remove(interaction.a)
                }
                val nonEmpty = list.isNotEmpty()
                val holder = secondary as jh1
                if (nonEmpty != holder.A) {
                    holder.A = nonEmpty
                    holder.g1()
                }
            }
            6 -> {
                val interaction = value as yk1
                val toolContext = secondary as gz1
                val interactions = primary as jb2
                // pd1, j31 and ot2 values go to interactions.a(). The other four listed types pass
                // their .a to interactions.k().
                if (interaction !is pd1 && interaction !is j31 && interaction !is ot2) {
                    when (interaction) {
                        is qd1 -> interactions.k(interaction.a)
                        is k31 -> interactions.k(interaction.a)
                        is pt2 -> interactions.k(interaction.a)
                        is nt2 -> interactions.k(interaction.a)
                    }
                } else {
                    interactions.a(interaction)
                }
                val events = interactions.a
                val eventCount = interactions.b
                // Builds a mask from the first eventCount entries: j31 sets 1, pd1 sets 2 and ot2
                // sets 4. Entries of j31 and ot2 give 5, which goes to toolContext.b.i.
                var mask = 0
                var idx = 0
                while (idx < eventCount) {
                    when (events[idx] as yk1) {
                        is pd1 -> mask = mask or 2
                        is j31 -> mask = mask or 1
                        is ot2 -> mask = mask or 4
                    }
                    idx++
                }
                toolContext.b.i(mask)
            }
            // Each ot2 is rebuilt from its offset combined by wh2.e with mapper.a's current wh2,
            // and pressMap stores the pair keyed by the original. A later nt2 or pt2 whose .a is
            // that original is rebuilt around the mapped ot2, so start and end values match. Ends
            // that are not tracked pass unchanged.
            7 -> {
                val mapper = secondary as y42
                val pressMap = mapper.b
                val outChannel = primary as FlowCollector<Any?>
                var payload = value as yk1
                if (payload is ot2) {
                    val mapped = ot2(wh2.e(payload.a, (mapper.a.p() as wh2).a))
                    pressMap.put(payload, mapped)
                    payload = mapped
                } else if (payload is nt2) {
                    val tracked = pressMap.remove(payload.a) as ot2?
                    if (tracked != null) {
                        payload = nt2(tracked)
                    }
                } else if (payload is pt2) {
                    val tracked = pressMap.remove(payload.a) as ot2?
                    if (tracked != null) {
                        payload = pt2(tracked)
                    }
                }
                outChannel.emit(payload)
            }
            // Either launches an li task with the animatable and target in the given scope, or
            // passes the offset straight to animatable.e.
            8 -> {
                val offset = value as wh2
                val target = offset.a
                val animatable = primary as wi
                // Animates only when both offsets are specified and their y parts differ.
                if (((animatable.d() as wh2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and target) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as wh2).a and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    val scope = secondary as CoroutineScope
                    scope.launch(block = li(animatable, target, null, 1) as suspend CoroutineScope.() -> Unit)
                } else {
                    animatable.e(offset)
                }
            }
            // Same test as the branch above, with the animatable taken from holder.B and the li
            // task given the holder and 2.
            9 -> {
                val offset = value as wh2
                val target = offset.a
                val holder = primary as nq3
                val anim = holder.B
                if (((anim.d() as wh2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and target) != 9205357640488583168L
                    && Float.fromBits(((anim.d() as wh2).a and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    val scope = secondary as CoroutineScope
                    scope.launch(block = li(holder, target, null, 2) as suspend CoroutineScope.() -> Unit)
                } else {
                    anim.e(offset)
                }
            }
            // ot2 adds one, and pt2 or nt2 each take one away. After two ot2 and one pt2 the count
            // is 1, so pressed stays true. holder.x changes and bg1.G runs only when pressed
            // flips.
            10 -> {
                val interaction = value as yk1
                val pressCount = primary as Ref.IntRef
                if (interaction is ot2) {
                    pressCount.element++
                } else if (interaction is pt2) {
                    pressCount.element--
                } else if (interaction is nt2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val holder = secondary as yu3
                if (holder.x != pressed) {
                    holder.x = pressed
                    bg1.G(holder)
                }
            }
            // Each chunk resets the attempt counter to 0 and is sent as JSON whose audio field
            // holds the Base64 text. With no socket, the chunk is dropped.
            11 -> {
                val audioBytes = value as ByteArray
                val attempts = primary as Ref.IntRef
                attempts.element = 0
                val session = (secondary as AudioStreamController).client
                // NO_WRAP, so the encoded text has no line breaks.
                val base64Audio = Base64.encodeToString(audioBytes, Base64.NO_WRAP)
                val json = session.serializer.f(Collections.singletonMap("audio", base64Audio))
                val activeSocket = session.webSocket
                if (activeSocket != null) {
                    // Queues the JSON text frame unless the socket is failed, closing or over its queue limit.
                    val frame = v04.q(json)
                    synchronized(activeSocket) {
                        if (!activeSocket.u) {
                            if (!activeSocket.r) {
                                val pending = activeSocket.q + frame.g.size
                                // q holds the bytes already queued. A frame that would pass the
                                // limit is not queued, and b(1001, null) is called instead.
                                // Otherwise q grows by the frame size before the frame is added
                                // and e() is called.
                                if (pending > 16777216L) {
                                    activeSocket.b(1001, null)
                                } else {
                                    activeSocket.q += frame.g.size
                                    activeSocket.p.add(ww2(frame))
                                    activeSocket.e()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind not matched above treats value as me0 and passes it, with secondary, to
                // container.b.
                val event = value as me0
                val container = primary as wi2
                container.b(secondary as va4, event)
            }
        }
    }
}
