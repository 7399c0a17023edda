/*
 * Configures a CloudPlayerSDK in one chained call and returns the same receiver. It mutes unless
 * audio is enabled, sets RTMPS live URLs and mp4 local recording on the cloneConfig result, and
 * writes that back. It then applies detection, buffering, audio and aspect settings to
 * configInternal, sets the token as the source and, when given, the preferred mode.
 */
package ru.dortavo.smarthome.core.utils.android.player

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType
import com.calvinex.cloudsdk.CloudPlayerSDK

const val DEFAULT_DETECTION_TIME = 500

const val DEFAULT_BUFFERING_TIME = 0

const val DEFAULT_RATIO_MODE = 6

const val VIDEO_FORMAT = "mp4"

fun CloudPlayerSDK.configureVideoPlayerSDK(
    token: String,
    enableAudio: Boolean = false,
    detectionTime: Int = DEFAULT_DETECTION_TIME,
    bufferingTime: Int = DEFAULT_BUFFERING_TIME,
    aspectRatioMode: Int = DEFAULT_RATIO_MODE,
    preferredMode: Int? = null,
    enableWorkaroundRemoveBackwardDiscontinuityForGetData: Boolean? = null
) = apply {
    mute(!enableAudio)

    val cloudPlayerConfig = cloneConfig
    cloudPlayerConfig.setLiveUrlType(CloudLiveUrlType.RTMPS)
    cloudPlayerConfig.localRecordFormat(VIDEO_FORMAT)

    enableWorkaroundRemoveBackwardDiscontinuityForGetData?.let {
        // Null leaves this setting untouched, true maps to 1 and false to 0.
        cloudPlayerConfig.setWorkaroundRemoveBackwardDiscontinuityForGetData(
            if (enableWorkaroundRemoveBackwardDiscontinuityForGetData) 1 else 0
        )
    }

    this.config = cloudPlayerConfig

    val internalConfig = configInternal
    with(internalConfig) {
        connectionDetectionTime = detectionTime
        connectionBufferingTime = bufferingTime
        // The audio flag is an int, 1 on and 0 off, kept consistent with mute above.
        setEnableAudio(if (enableAudio) 1 else 0)
        setAspectRatioMode(aspectRatioMode)
    }
    configInternal = internalConfig

    setSource(token)

    if (preferredMode != null) setPreferredMode(preferredMode)
}
