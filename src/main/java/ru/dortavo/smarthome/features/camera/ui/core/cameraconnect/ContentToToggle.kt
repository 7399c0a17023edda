/*
 * Pairs an enabled flag with optional Content, which may be null.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect

data class ContentToToggle(
    val isEnabled: Boolean,
    val content: Content?,
)
