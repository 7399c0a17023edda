/*
 * Drives the legacy camera settings main screen, exposing the list content and sync of
 * CameraSettingsMainContentHolderLegacy through delegation. Screen arguments from obtainArguments
 * reach the holder before any device tracking starts. Wi-Fi change events and, for camera types
 * passing the CameraType check, device updates both refresh the holder. goBack reports through
 * setResult whether the holder started an update.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraUpdateStatusCode
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

/**
 * Both delegated interfaces resolve to the same holder instance, so the content and sync state are
 * shared with the updateByDevice calls made here.
 */
class CameraSettingsMainViewModelLegacy @Inject constructor(
    internal val contentHolder: CameraSettingsMainContentHolderLegacy,
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    companion object {
        /**
         * Milliseconds to wait before applying a device update when cached content already exists.
         */
        private const val CACHE_UPDATED_DELAY = 500L
    }

    /**
     * A null subtitle from the holder becomes an empty string, so collectors never see null.
     */
    val toolbarSubtitle: Flow<String> get() = contentHolder.toolbarSubtitle.map { it.orEmpty() }

    init {
        // Runs for the lifetime of viewModelScope, and every Wi-Fi change emission triggers a full
        // sync.
        viewModelScope.launch {
            camerasRepository.trackWifiChanged.collect {
                sync()
            }
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let { bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "data",
                    CameraScreens.CameraSettings.Main.Data::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<CameraScreens.CameraSettings.Main.Data>("data")
            }
            // A missing bundle or missing "data" entry leaves the holder without arguments and
            // starts no tracking.
            data?.let {
                val cameraId = data.cameraId
                val cameraDeviceId = data.deviceId
                contentHolder.setArguments(
                    cameraId,
                    cameraDeviceId,
                    data.isCameraUpdating ?: false,
                    data.cameraType,
                    data.cameraName,
                )
                if (CameraType.isMtsAiBackendCamera(data.cameraType)) {
                    cameraDeviceId?.let {
                        // Null devices are dropped, and each remaining emission launches its own
                        // coroutine that updates the holder until viewModelScope ends.
                        devicesRepository.trackDevice(it).filterNotNull().map { device ->
                            viewModelScope.launch {
                                // Give the already shown content a moment before refreshing it
                                contentHolder.contentCache?.isNotEmpty()?.let { cacheExists ->
                                    if (cacheExists) {
                                        // Reached only when the cache is non-null and non-empty,
                                        // while a null or empty cache is updated at once.
                                        delay(CACHE_UPDATED_DELAY)
                                    }
                                }
                                contentHolder.updateByDevice(device)
                            }
                        }.launchIn(viewModelScope)
                    }
                }
            }
        }
    }

    fun goBack() {
        // isUpdatingStarted selects UPDATING over NO_UPDATE as the result code.
        if (contentHolder.isUpdatingStarted) {
            setResult(CameraUpdateStatusCode.UPDATING.code)
        } else {
            setResult(CameraUpdateStatusCode.NO_UPDATE.code)
        }
    }
}
