/*
 * Holds the VoiceInfo list, which is empty when none is given.
 */
package ai.synelor.app.data.model

data class VoicesResponse(val voices: List<VoiceInfo> = emptyList())
