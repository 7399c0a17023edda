/*
 * Request body that sends a set of clip ids under the JSON key clips, so duplicates collapse.
 */
package ru.dortavo.smarthome.features.camera.data.remote.archive

import com.google.gson.annotations.SerializedName

data class ClipsListRequest(
    @SerializedName("clips") val clips: Set<Long>,
)
