package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

/**
 * Toolbar UI.
 *
 * @property title title text.
 * @property subtitle subtitle text.
 * @property rightLabel right label text.
 * @property isRightLabelEnabled is right label enabled.
 * @property isBackEnabled is back icon enabled.
 */
data class ToolbarUi(
    val title: String,
    val subtitle: String,
    val rightLabel: String,
    val isRightLabelEnabled: Boolean,
    val isBackEnabled: Boolean,
)
