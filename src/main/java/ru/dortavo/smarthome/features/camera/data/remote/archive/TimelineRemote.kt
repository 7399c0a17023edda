/*
 * One timeline day from JSON, with its date kept as a string and a flag for whether it has clips.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

data class TimelineRemote(
    @SerializedName("date") val date: String,
    @SerializedName("withClips") val withClips: Boolean,
)
