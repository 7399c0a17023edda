/*
 * Holds the argument keys that camera connection screens use to pass the camera type and the
 * manual Wi-Fi connect flag.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

object CameraConnectArguments {
    const val ARG_CAMERA_TYPE = "ARG_CAMERA_TYPE"
    const val IS_MANUAL_WIFI_CONNECT = "IS_MANUAL_WIFI_CONNECT"
}
