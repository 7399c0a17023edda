/*
 * Opens the timezone selection screen for one camera and passes the chosen timezone back through
 * the legacy holder's item updater once a result arrives. The camera id and name are read from the
 * holder at launch, while the type, device id and isDataLoaded are fixed when the launcher is
 * built.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

/**
 * Launcher for the timezone selection screen.
 *
 * Starts [CameraScreens.CameraSettingsTimezone] via [ru.dortavo.smarthome.core.ui.navigation.route.Router.startForData]
 * and updates the timezone item in the list when the result bundle is received.
 */
class TimeZoneScreenLauncher(
    private val legacy: CameraSettingsMainContentHolderLegacy,
    private val cameraType: CameraType,
    private val deviceId: String,
    private val isDataLoaded: Boolean,
) {
    /**
     * A result with no bundle, or without a "data" string, is ignored and leaves the timezone item
     * unchanged.
     */
    fun launch() {
        legacy.router.startForData(
            CameraScreens.CameraSettingsTimezone(
                CameraScreens.CameraSettingsTimezone.TimezoneArgs(
                    legacy.cameraId,
                    cameraType,
                    deviceId,
                    legacy.cameraName
                )
            ),
            onResult = { bundle ->
                bundle?.getString("data")?.let { timeZoneData ->
                    legacy.timeZoneItemUpdater(
                        cameraType,
                        deviceId,
                        timeZoneData,
                        isDataLoaded
                    )
                }
            }
        )
    }
}
