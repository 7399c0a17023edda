/*
 * Builds the UI state for a camera's event-management settings by watching one device from the
 * repository and merging it with per-switch loading flags. Nothing is emitted until setDeviceId
 * supplies an id, and a new id switches the stream to that device. Each emission caches the device
 * so callers can read it synchronously through device. onLoadingChanged changes the flags, which
 * re-renders the last known device.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.utils.eventsDetectionSwitchState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class CameraSettingsManageEventsContentHolder @Inject constructor(
    private val devicesRepository: DevicesRepository
 ) : ContentHolder<CameraSettingsManageEventStateUi> {
    /**
     * Stays null until setDeviceId is called, and filterNotNull keeps state silent until then.
     */
    private val deviceIdFlow = MutableStateFlow<String?>(null)
    private val loadingStateFlow = MutableStateFlow(DetectionLoadingStateUi())
    
    /**
     * Written inside combine, so it is null before the first device arrives and keeps the last one
     * after collection stops.
     */
    private var currentDevice: DeviceWithRelations? = null

    /**
     * A getter, so each access builds a fresh pipeline, but all of them share the two state flows
     * and write currentDevice.
     */
    override val state: Flow<ContentState<CameraSettingsManageEventStateUi>> get() {
        return deviceIdFlow.filterNotNull().flatMapLatest { deviceId ->
            devicesRepository.trackDevice(deviceId).filterNotNull()
        }
            .combine(loadingStateFlow) { camera, loadingState ->
                currentDevice = camera
                // combine waits for both sources, but loadingStateFlow always holds a value, so
                // the first non-null device triggers the first render.
                camera.toStateUi(loadingState)
            }
            .asContentState()
    }
    
    fun setDeviceId(deviceId: String) {
        deviceIdFlow.value = deviceId
    }
    
    /**
     * update may rerun action on concurrent writes, so action should only derive a copy from its
     * argument.
     */
    fun onLoadingChanged(action: (DetectionLoadingStateUi) -> DetectionLoadingStateUi) {
        loadingStateFlow.update(action)
    }
    
    val device: DeviceWithRelations? get() = currentDevice

     /**
      * Null sensitivities become 0 and a null siren flag becomes false, so an unset sensitivity
      * renders as level 0.
      */
     private fun DeviceWithRelations.toStateUi(loadingState: DetectionLoadingStateUi): CameraSettingsManageEventStateUi {
          val cameraWithSettings: CameraWithSettings = with(SmartHomeCameraMappers) { toLocalCamera() }
          return CameraSettingsManageEventStateUi(
               isDetectionEnabled = cameraWithSettings.eventsDetectionSwitchState(loadingState.isDetectionLoading),
               isMotionDetectionEnabled = SwitchState(
                    loadingState.isMotionDetectionLoading, true, cameraWithSettings.settings.enableMotionDetectionOnArming
               ),
               motionSensitivityLevel = cameraWithSettings.settings.motionDetectionSensitivity ?: 0,
               isSirenEnabled = SwitchState(
                    loadingState.isSirenLoading, true, cameraWithSettings.settings.enableSirenOnMotionDetected ?: false
               ),
               isSoundDetectionEnabled = SwitchState(
                    loadingState.isSoundLoading, true, cameraWithSettings.settings.enableSoundDetectionOnArming
               ),
               soundSensitivityLevel = cameraWithSettings.settings.audioDetectionSensitivity ?: 0,
               isOnline = this.isOnline,
               cameraType = CameraType.getCameraTypeByDevice(this.type)
          )
     }
     
     /**
      * Every flag defaults to false, so the first render shows no switch as loading.
      */
     data class DetectionLoadingStateUi(
          val isDetectionLoading: Boolean = false,
          val isMotionDetectionLoading: Boolean = false,
          val isSirenLoading: Boolean = false,
          val isSoundLoading: Boolean = false
     )
}
