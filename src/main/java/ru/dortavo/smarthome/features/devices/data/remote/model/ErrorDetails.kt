/*
 * Extra error fields; the JSON key "boundToLogin" fills openerBoundToLogin, which defaults to
 * null.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class ErrorDetails(
    @SerializedName("boundToLogin")
    var openerBoundToLogin: String? = null
)
