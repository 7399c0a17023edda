/*
 * Gson-mapped description of a camera's pan-tilt support; containsRotationActions is true only
 * when left, right, top, bottom and stop all appear among the action names, in any order.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz

import com.google.gson.annotations.SerializedName

class PtzConfig(
    @SerializedName(value = "maximum_number_of_presets")
    val maximumNumberOfPresets: Int,
    @SerializedName(value = "actions")
    val actions: List<String>,
) {
    fun containsRotationActions(): Boolean = actions.containsAll(
        listOf(
            PtzAction.Left.name,
            PtzAction.Right.name,
            PtzAction.Top.name,
            PtzAction.Bottom.name,
            PtzAction.Stop.name,
        ),
    )
}
