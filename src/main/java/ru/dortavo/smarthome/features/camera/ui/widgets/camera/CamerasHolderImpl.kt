package ru.dortavo.smarthome.features.camera.ui.widgets.camera

/**
 * Same value as MAX_VISIBLE_CAMERAS in CamerasUi.kt. Change both together.
 */
const val MAX_CAMERAS_IN_WIDGET = 4
