/*
 * Serves two suspend bodies selected by kind. Kind 0 scrolls a pager by a relative offset and then
 * applies focus in the stored direction. Kind 1 opens a 16 kHz mono 16-bit microphone recording
 * and attaches echo cancellation and noise suppression where the device offers them. It then hands
 * the record and effects to the source, runs a read task on the IO dispatcher and waits for the
 * producer to close. Each setup failure closes the producer and returns early, with a
 * SecurityException cause only when permission is missing.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import android.util.Log

/**
 * Kind 0 scrolls a pager by an offset and then moves focus; kind 1 records the microphone into a producer channel.
 */
class MicrophoneCapture private constructor(
    private val kind: Byte,
    private val state: Any?,
    private val offset: Int,
    private val target: Any?,
    private val direction: Byte,
) {
    constructor(pages: PagedState, offset: Int, focus: FocusController, direction: Int) :
        this(0, pages, offset, focus, direction.toByte())

    /**
     * Kind 1 leaves state and offset unused and keeps the source in target.
     */
    constructor(source: MicrophoneSource) : this(1, null, 0, source, 0)

    suspend operator fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            0 -> {
                val pages = state as PagedState
                // The offset is relative: from page 3, an offset of -1 scrolls to page 2, and
                // focus moves only after the scroll returns.
                pages.scrollTo(pages.currentPage() + offset)
                (target as FocusControllerImpl).applyFocus(direction.toInt(), true)
            }
            else -> record(receiver as ProducerChannel)
        }
    }

    private suspend fun record(producer: ProducerChannel) {
        val source = target as MicrophoneSource
        // Missing permission closes the producer with an error, while the failures below close it
        // with no cause.
        if (PermissionChecks.checkSelfPermission(source.context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            (producer as ProducerChannelImpl).close(SecurityException("Microphone permission not granted"))
            return
        }
        val bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // getMinBufferSize reports errors as negative codes, so any non-positive size means the
        // configuration cannot be used.
        if (bufferSize <= 0) {
            Log.w(TAG, "Microphone unavailable: buffer size $bufferSize")
            (producer as ProducerChannelImpl).close(null)
            return
        }
        val record = try {
            // The record buffer is twice the reported minimum; a constructor exception is logged
            // and ends the recording.
            AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize shl 1)
        } catch (e: Exception) {
            Log.w(TAG, "Microphone unavailable", e)
            (producer as ProducerChannelImpl).close(null)
            return
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            Log.w(TAG, "Microphone unavailable: AudioRecord not initialised")
            // An uninitialized record is released here because it is not yet stored on the source.
            record.release()
            (producer as ProducerChannelImpl).close(null)
            return
        }
        // Effects are bound to the record's audio session; create may return null, and that null
        // is stored as is.
        if (AcousticEchoCanceler.isAvailable()) {
            val canceler = AcousticEchoCanceler.create(record.audioSessionId)
            canceler?.setEnabled(true)
            source.echoCanceler = canceler
        }
        if (NoiseSuppressor.isAvailable()) {
            val suppressor = NoiseSuppressor.create(record.audioSessionId)
            suppressor?.setEnabled(true)
            source.noiseSuppressor = suppressor
        }
        // The record is stored before starting, so it is already on the source when source.release
        // runs after a failed start.
        source.record = record
        var started = false
        try {
            record.startRecording()
            // A start that throws IllegalStateException and a start that leaves the state other
            // than recording both count as not started.
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                started = true
            }
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Microphone would not start", e)
        }
        if (!started) {
            Log.w(TAG, "Microphone unavailable: recording did not start")
            source.release()
            (producer as ProducerChannelImpl).close(null)
            return
        }
        // 800 bytes hold 400 16-bit mono samples, which is 25 ms at 16 kHz.
        val buffer = ByteArray(800)
        Coroutines.withContext(IoDispatcher.INSTANCE, AudioReadTask(record, buffer, producer, null, 1))
        // This runs after the read task returns; awaitClose suspends until the producer closes,
        // with a ReleaseCallback over the source as its handler.
        ChannelSupport.awaitClose(producer, ReleaseCallback(source, 3))
    }

    companion object {
        private const val TAG = "Example.Mic"
    }
}
