/*
 * Defines the concrete errors the error fragment reads from its "data" argument. Each one's
 * secondary constructor fixes the title, description and button string resources, so callers
 * supply only the camera arguments and, except for OfflineError, a retry strategy. @Parcelize
 * writes and restores all five primary constructor properties, so the fixed texts survive the
 * Bundle round trip as stored values.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrorParams.RetryStrategy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments

/**
 * The subclasses are classes rather than objects because each instance carries its own cameraArgs
 * and retry strategy.
 */
@Suppress("CanSealedSubClassBeObject")
sealed class SwitchWifiErrors : SwitchWifiErrorParams {

    /**
     * The primary constructor is private. Outside code can only use the one-argument constructor,
     * which always sets SWITCH_ONLINE_TO_OFFLINE_FLOW.
     */
    @Parcelize
    class OfflineError private constructor(
        override val titleRes: Int,
        override val description: Int,
        override val buttonText: Int,
        override val retryStrategy: RetryStrategy,
        override val cameraArgs: CameraSwitchWifiArguments
    ) : SwitchWifiErrors(), Parcelable {

        constructor(cameraArgs: CameraSwitchWifiArguments) : this(
            titleRes = R.string.camera_switch_wifi_offline_error_title,
            description = R.string.camera_switch_wifi_offline_error_description,
            buttonText = R.string.camera_connection_error_common_retry,
            retryStrategy = RetryStrategy.SWITCH_ONLINE_TO_OFFLINE_FLOW,
            cameraArgs = cameraArgs
        )
    }

    @Parcelize
    class CommonError internal constructor(
        override val titleRes: Int,
        override val description: Int,
        override val buttonText: Int,
        override val retryStrategy: RetryStrategy,
        override val cameraArgs: CameraSwitchWifiArguments
    ) : SwitchWifiErrors(), Parcelable {

        constructor(
            retryStrategy: RetryStrategy,
            cameraArgs: CameraSwitchWifiArguments
        ) : this(
            titleRes = R.string.camera_switch_wifi_error_common_title,
            description = R.string.camera_switch_wifi_error_common_description,
            buttonText = R.string.camera_connection_error_common_retry,
            retryStrategy = retryStrategy,
            cameraArgs = cameraArgs
        )
    }

    @Parcelize
    class ChangeError private constructor(
        override val titleRes: Int,
        override val description: Int,
        override val buttonText: Int,
        override val retryStrategy: RetryStrategy,
        override val cameraArgs: CameraSwitchWifiArguments
    ) : SwitchWifiErrors(), Parcelable {

        constructor(
            retryStrategy: RetryStrategy,
            cameraArgs: CameraSwitchWifiArguments
        ) : this(
            titleRes = R.string.camera_switch_wifi_error_change_title,
            description = R.string.camera_switch_wifi_error_change_description,
            buttonText = R.string.camera_connection_error_change_retry,
            retryStrategy = retryStrategy,
            cameraArgs = cameraArgs
        )
    }
}
