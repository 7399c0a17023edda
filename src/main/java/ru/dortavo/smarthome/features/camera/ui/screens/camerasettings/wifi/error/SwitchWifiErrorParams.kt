/*
 * Describes what the error screen needs: three string resource ids for the texts, a retry
 * strategy, and the camera arguments passed on to the retry navigation. The interface is
 * Parcelable so implementations can travel in a fragment's argument Bundle.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments

interface SwitchWifiErrorParams : Parcelable {
    val titleRes: Int
    val description: Int
    val buttonText: Int
    val retryStrategy: RetryStrategy
    val cameraArgs: CameraSwitchWifiArguments

    @Parcelize
    enum class RetryStrategy : Parcelable {
        SWITCH_ONLINE_TO_OFFLINE_FLOW,
        RESTART_OFFLINE,
        RESTART_ONLINE
    }
}
