/*
 * Result of a live-stream URL lookup: a URL, a generic failure, or an offline camera.
 */
package ru.dortavo.smarthome.features.camera.domain.zentarix

sealed interface LiveUrlState {
    data class LiveUrl(val url: String) : LiveUrlState
    data object LiveUrlError : LiveUrlState
    data object CameraOfflineError : LiveUrlState
}
