/*
 * Gson model for a response body holding a list of previews.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

data class PreviewsRemote(
    @SerializedName("previews")
    val previews: List<Preview>
)
