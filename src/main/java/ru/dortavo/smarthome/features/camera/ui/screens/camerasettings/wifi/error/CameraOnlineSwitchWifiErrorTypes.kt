/*
 * Lists three error kinds, common, change and offline, as plain enum constants.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error

enum class CameraOnlineSwitchWifiErrorTypes {
    COMMON_ERROR,
    CHANGE_ERROR,
    OFFLINE_ERROR
}
