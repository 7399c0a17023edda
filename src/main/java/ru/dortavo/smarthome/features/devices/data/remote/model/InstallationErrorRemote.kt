/*
 * Gson-mapped body of an installation error response, in which every field is optional and can be
 * reassigned after parsing.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves null, except errorDetails, which starts
 * as a default-constructed ErrorDetails.
 */
data class InstallationErrorRemote(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("detail")
    var detail: String? = null,

    @SerializedName("instance")
    var instance: String? = null,

    @SerializedName("errorDetails")
    var errorDetails: ErrorDetails? = ErrorDetails()
)
