/*
 * Pairs each camera update status with an integer code.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

enum class CameraUpdateStatusCode(val code: Int) {
    UPDATING(1),
    HAS_UPDATE(2),
    NO_UPDATE(0)
}
