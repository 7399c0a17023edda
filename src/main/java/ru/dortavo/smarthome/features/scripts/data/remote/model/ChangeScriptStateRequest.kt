/*
 * Request body that toggles a script on or off via is_active.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChangeScriptStateRequest(
    @SerializedName("is_active")
    val isActive: Boolean
)
