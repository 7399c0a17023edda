/*
 * Lists two feature kinds, video recording and photo capture, as enum constants.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

enum class FeatureStateWithRecordPermission {
    VideoRecord,
    PhotoCapture,
}
