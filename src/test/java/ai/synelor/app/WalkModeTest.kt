/*
 * Tests walk mode with fake microphones installed as Robolectric's ShadowAudioRecord source. A
 * tone source produces speech for the server to answer, a failing source drives the retry limit,
 * and a counting source shows nothing is read without permission. Each test signs in, starts the
 * app and taps the chat's Walk mode button. The Telecom test checks the outgoing call's address,
 * the speaker switch before and after Telecom routes the audio, and that a system hang-up clears
 * the shared socket. The last test connects the view model to an existing chat and checks that its
 * turns are that chat's history.
 */
package ai.synelor.app

import android.Manifest
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Looper
import android.telecom.CallAudioState
import android.telecom.TelecomManager
import ai.synelor.app.audio.WalkCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.GlobalKoin
import unnamed.WalkModeViewModel
import unnamed.ScreenProbe
import unnamed.SocketSession
import unnamed.WalkConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin

/**
 * J31 from the chat: walk mode opens the voice socket, streams the microphone, fills the transcript and disconnects;
 * J32: it runs as a call through Telecom, its audio on the speaker or the route Telecom chooses.
 */
class WalkModeTest : FromStart() {
    /** A microphone that gives a second of a 440 Hz tone, then silence, at the pace of 16 kHz PCM. */
    private fun speakOneSecond() {
        // Counts samples across every read, so the tone stops after 16,000 samples, one second at
        // 16 kHz, however the reads are split.
        var sample = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Paces reads like a live microphone: 16 kHz of 16-bit mono is 32 bytes per
                // millisecond, so a 3,200-byte read sleeps 100 ms.
                Thread.sleep(size / 32L)
                // Writes into the caller's buffer from offset, little-endian as 16-bit PCM
                // expects.
                val pcm = ByteBuffer.wrap(data, offset, size).order(ByteOrder.LITTLE_ENDIAN)
                repeat(size / 2) {
                    // Each short is one sample, so a read of size bytes holds size/2 samples; the
                    // tone peaks at 8000, and every sample after the first second is 0.
                    pcm.putShort(if (sample < 16_000) (8000 * sin(2 * PI * 440 * sample / 16_000)).toInt().toShort() else 0)
                    sample++
                }
                return size
            }
        })
    }

    /** Signs in, starts the app and opens walk mode from the chat. */
    private fun openWalkMode(email: String): ScreenProbe {
        signedIn(email)
        val ui = startApp()
        // The button only appears once the chat has loaded.
        ui.waitUntil { ui.views().any { it.contentDescription == "Walk mode" } }
        ui.tap(ui.views().first { it.contentDescription == "Walk mode" })
        return ui
    }

    @Test
    fun walkModeStreamsTheMicrophoneAndFillsTheTranscript() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        speakOneSecond()
        val ui = openWalkMode("ann@test.local")
        ui.waitUntil { ui.texts().any { it.contains("s of speech") } }
        // single: walk mode must have made exactly one chat session.
        val session = s.call { getChatSessions() }.single().id
        val history = s.call { getChatHistory(session) }
        // One spoken turn gives one user message and one reply.
        assertEquals(listOf("user", "assistant"), history.map { it.role })
        ui.waitUntil { history.last().content in ui.texts() }

        ui.tap("End walk")
        // Send coming back shows that the typed chat input has returned.
        ui.waitUntil { ui.views().any { it.contentDescription == "Send" } }
    }

    @Test
    fun aMicrophoneThatKeepsFailingIsRetriedSixTimesThenWalkModePauses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val reads = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read fails and is counted.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) =
                AudioRecord.ERROR_INVALID_OPERATION.also { reads.incrementAndGet() }
        })
        val ui = openWalkMode("ben@test.local")
        // Each retry waits half a second on the main looper's clock.
        ui.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); "The microphone stopped; walk mode is paused." in ui.texts() }
        // One first read plus six retries makes seven.
        assertEquals(7, reads.get())
    }

    @Test
    fun withoutTheMicrophonePermissionWalkModeSaysSoAndDoesNotRecord() {
        val reads = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read would succeed and be counted, so any recording would show in the count.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) = size.also { reads.incrementAndGet() }
        })
        val ui = openWalkMode("cleo@test.local")
        ui.waitUntil { "Walk mode needs the microphone." in ui.texts() }
        // No permission is granted in this test, so the microphone is never read.
        assertEquals(0, reads.get())
    }

    @Test
    fun walkModeIsACallWhoseAudioGoesToTheSpeakerOrTheRouteTelecomChooses() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)!!
        val speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()
        // The earpiece and the speaker are the devices offered, so the speaker switch has a device
        // to choose.
        shadowOf(audio).setAvailableCommunicationDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(), speaker))
        val ui = openWalkMode("dan@test.local")
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        // Opening walk mode places an outgoing call at the walk's own address.
        assertEquals(WalkCallService.WALK_ADDRESS, telecom.onlyOutgoingCall.address)

        // Before Telecom connects the call, the speaker is the audio manager's communication device.
        ui.tap(ui.views().first { it.contentDescription == "Speaker on" })
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.communicationDevice!!.type)

        // Telecom connects it and moves the audio to a Bluetooth headset: the switch shows the speaker off.
        val call = telecom.allowOutgoingCall(telecom.onlyOutgoingCall) as WalkConnection
        // The new state is not muted, routed to Bluetooth, with every route supported.
        call.onCallAudioStateChanged(CallAudioState(false, CallAudioState.ROUTE_BLUETOOTH, CallAudioState.ROUTE_ALL))
        ui.waitUntil { ui.views().any { it.contentDescription == "Speaker on" } }

        // Hanging up from the system ends the walk's socket.
        val socket = GlobalKoin.get().get(SocketSession::class.java)
        // Waits for the socket to open first, so the null afterwards can only come from the
        // hang-up.
        ui.waitUntil { socket.socket != null }
        call.onDisconnect()
        // Asserted at once, so the disconnect must clear the socket before it returns.
        assertNull(socket.socket)
    }

    @Test
    fun walkingOnAnEarlierSessionShowsItsHistoryFirst() {
        signedIn("eve@test.local")
        // A chat created on the server before the app starts; its history is the one message and
        // its reply.
        val id = s.chat("Planning my week ahead")
        val history = s.call { getChatHistory(id) }.map { it.content }
        val ui = startApp()
        val walk = GlobalKoin.get().get(WalkModeViewModel::class.java)
        // Connects the shared view model straight to that session, without the chat's button.
        walk.connect(id)
        // Two turns: the message and its reply.
        ui.waitUntil { walk.uiState.value.turns.size == 2 }
        // The turns keep the history's order and text.
        assertEquals(history, walk.uiState.value.turns.map { it.text })
        // Ends the connection opened in this test.
        walk.disconnect()
    }
}
