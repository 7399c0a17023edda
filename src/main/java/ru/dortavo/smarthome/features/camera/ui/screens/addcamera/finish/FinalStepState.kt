/*
 * Immutable snapshot that the final-step fragment draws on each emission.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish

import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.domain.CameraType

/**
 * Text fields and image may be null. inProgress toggles the button loader, and playConfetti starts
 * the animation.
 */
data class FinalStepState(
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    val textAlign: TextAlignment?,
    val confirm: ControlUi,
    val cameraType: CameraType,
    val inProgress: Boolean = false,
    val playConfetti: Boolean = false,
)
