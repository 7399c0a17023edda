package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.domain.VideoSession

/**
 * The JSON key vendorDependentParams maps to videoSessionInfo, which supplies the camera token.
 */
data class VideoSessionRemote(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("supportsKeepAlive")
    val supportsKeepAlive: Boolean?,
    @SerializedName("vendorDependentParams")
    val videoSessionInfo: VideoSessionParamsRemote?
) : VideoSession {

    /**
     * Empty when vendor params are missing. The token comes from allToken, not watchToken.
     */
    override
    val cameraToken: String
        get() = videoSessionInfo?.allToken.orEmpty()
}
