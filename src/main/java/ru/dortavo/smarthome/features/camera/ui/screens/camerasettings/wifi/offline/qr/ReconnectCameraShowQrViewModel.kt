/*
 * Reconnect-flow QR view model: preGenerateQr asks the repository to reconnect the stored camera
 * with the entered SSID and password and keeps the result in landedexQrData, which getQrString,
 * onStartTracking and finalize then rely on. So preGenerateQr must finish before the QR string is
 * read or the flow is finalized. The camera id and the saved SSID come from feature preferences
 * through delegated properties.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr

import javax.inject.Inject
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.AbstractCameraShowQrViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ReconnectCameraShowQrViewModel @Inject constructor(
    private val repository: CamerasRepository,
    featuresPreferencesStore: FeaturesPreferencesStore,
    resources: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : AbstractCameraShowQrViewModel(
        repository = repository,
        resources = resources,
        externalScreens = externalScreens,
    ) {
    override val navigationEvents = ReconnectWifiCameraFlowNavigationEvents.ShowQrEvents()
    /**
     * Writes go through the preference delegate; in this class, finalize is the only place that
     * sets it.
     */
    private var reconnectCameraWifiSsid: String? by featuresPreferencesStore.cameraWifiSsid
    /**
     * Each read of cameraId goes through the preference delegate; preGenerateQr is where it is
     * read.
     */
    private val cameraId: Int by featuresPreferencesStore.reconnectCameraId

    override suspend fun preGenerateQr() {
        landedexQrData =
            repository.reconnectCamera(
                cameraId = cameraId,
                ssid = args.ssid,
                password = args.password,
            )
    }

    /**
     * Valid only after preGenerateQr has set landedexQrData; otherwise this throws
     * NullPointerException.
     */
    override suspend fun getQrString(): String =
        landedexQrData?.installationData
            ?: throw NullPointerException(
                "${this::class.simpleName}.landedexQrData must not be null for landedex camera types",
            )

    override suspend fun onStartTracking() {
        checkLandedexConnectionByQrData()
    }

    override fun finalize(): SupportAppScreen {
        // The SSID is stored before the requestId check below, so it is saved even if that check
        // throws.
        reconnectCameraWifiSsid = args.ssid
        return navigationEvents.finalizeReconnect(
            requestId = landedexQrData?.requestId
                    ?: throw NullPointerException(
                        "${this::class.simpleName}.landedexQrData must not be null for landedex camera types",
                    ),
            cameraType = args.cameraType,
        )
    }
}
