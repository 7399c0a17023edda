/*
 * Deprecated switch between MESSAGE, whose recording is length-capped with a countdown, and
 * REALTIME.
 */
package com.zentarix.sdk.ptt

@Deprecated(message = "Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
enum class PttMode {
    MESSAGE,
    REALTIME
}
