/*
 * Names the three player states the area detection state holds.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection

enum class PlayerState {
    LOADING, ONLINE, OFFLINE
}
