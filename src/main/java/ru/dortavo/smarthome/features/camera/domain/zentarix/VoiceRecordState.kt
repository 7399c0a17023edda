/*
 * Three voice-recording phases, declared in order from started through stopping to stopped.
 */
package ru.dortavo.smarthome.features.camera.domain.zentarix

enum class VoiceRecordState {
    STARTED,
    STOPING,
    STOPPED
}
