/*
 * Closed set of camera movement commands, each carrying a lowercase name that PtzConfig matches
 * against the camera's reported action strings.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz

sealed class PtzAction(val name: String) {
    data object Stop : PtzAction(name = "stop")
    data object Bottom : PtzAction(name = "bottom")
    data object Top : PtzAction(name = "top")
    data object Left : PtzAction(name = "left")
    data object Right : PtzAction(name = "right")
}
