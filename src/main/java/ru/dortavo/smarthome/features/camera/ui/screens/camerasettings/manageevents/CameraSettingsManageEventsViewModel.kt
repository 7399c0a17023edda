/*
 * Backs the camera event-settings screen by turning user actions into navigation or into
 * background calls that switch detection features on or off. obtainArguments reads the screen
 * arguments from a Bundle, stores them and passes the device id to the content holder. The content
 * holder holds the UI state and the current device, and the class exposes it as its own
 * ContentHolder through delegation. Resource lookups are delegated to ResourcesProvider.
 * obtainArguments has to run before onAction, because until then args is null and both sensitivity
 * actions do nothing.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers.toLocalCamera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventStateUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder
import ru.dortavo.smarthome.features.devices.domain.Device

/**
 * Reaches router, showError and launchSuspendCatching from BaseViewModel, and reads the device
 * only through contentHolder.device. Because of that, each action works with whatever device the
 * holder has loaded at that moment.
 */
class CameraSettingsManageEventsViewModel
@Inject
constructor(
    private val contentHolder: CameraSettingsManageEventsContentHolder,
    private val toggleMtsAiEventDetectionUseCase: ToggleMtsAiEventDetectionUseCase,
    private val enableMotionDetectionUseCase: CameraEnableMotionDetectionUseCase,
    private val enableSirenOnMotionDetectionUseCase: CameraSirenOnMotionDetectionUseCase,
    private val enableSoundDetectionUseCase: CameraSoundDetectionUseCase,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(),
    ContentHolder<CameraSettingsManageEventStateUi> by contentHolder,
    ResourcesProvider by resourcesProvider {
    // Stays null until obtainArguments runs, and stays set even when deviceId is missing.
    private var args: CameraScreens.CameraSettings.SimpleSettingsArgs? = null

    // Throws rather than recovering when the bundle, its "data" entry or that entry's type is
    // missing or wrong.
    override fun obtainArguments(arguments: Bundle?) {
        val bundle = requireNotNull(arguments)
        // From API 33 the typed getter is used. Older versions need the deprecated untyped one,
        // which the cast below then narrows.
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("data")
            }
        // The !! throws if "data" is absent. The cast throws if "data" holds another Parcelable
        // type.
        val smartArgs = parcelable!! as CameraScreens.CameraSettings.SimpleSettingsArgs
        args = smartArgs
        // A null deviceId only calls showError and skips setDeviceId. args is still stored, so the
        // sensitivity actions can still navigate with deviceId = null.
        if (smartArgs.deviceId == null) {
            showError(this)
        } else {
            contentHolder.setDeviceId(smartArgs.deviceId)
        }
    }

    // The two sensitivity actions navigate synchronously. The four toggle actions each start a
    // background call guarded by their own loading flag.
    fun onAction(action: CameraSettingsManageEventsAction) {
        when (action) {
            // Falls back to CameraType.MTS_BACKEND_AI when deviceType is null or has no mapping.
            // sensitivity is null while the holder has no device or the device does not convert to
            // a local camera.
            CameraSettingsManageEventsAction.MotionSensitivity ->
                args?.let {
                    router.navigateTo(
                        CameraScreens.CameraSettings.MotionDetectorSensitivity(
                            args = CameraScreens.CameraSettings.DetectionSensitivityArgs(
                                    cameraType = it.deviceType?.let { CameraType.getCameraTypeByDevice(it) } ?: CameraType.MTS_BACKEND_AI,
                                    deviceId = it.deviceId,
                                    cameraId = null,
                                    sensitivity = contentHolder.device?.toLocalCamera()?.settings?.motionDetectionSensitivity,
                                ),
                            isNewSettingsEnabled = true,
                        ),
                    )
                }

            // Only Zentarix device types open the audio detector screen with a resolved
            // CameraType. Every other type, including a null deviceType, opens SoundSensitivity
            // with the unchanged args.
            CameraSettingsManageEventsAction.SoundSensitivity ->
                args?.let {
                    val screen: AppScreen =
                        if (it.deviceType?.let { type -> Device.isZentarixCameraType(type) } == true) {
                            // This return leaves onAction itself, not just the let block, so an
                            // Zentarix device whose type has no CameraType mapping opens no screen
                            // at all.
                            val cameraType = CameraType.getCameraTypeByDevice(it.deviceType) ?: return
                            CameraScreens.CameraSettings.AudioDetectorSensitivity(
                                args = CameraScreens.CameraSettings.DetectionSensitivityArgs(
                                        cameraType = cameraType,
                                        deviceId = it.deviceId,
                                        cameraId = null,
                                        sensitivity = contentHolder.device?.toLocalCamera()?.settings?.audioDetectionSensitivity,
                                    ),
                            )
                        } else {
                            // Reuses the incoming SimpleSettingsArgs as-is, unlike the Zentarix
                            // branch, which builds DetectionSensitivityArgs.
                            CameraScreens.CameraSettings.SoundSensitivity(it)
                        }
                    router.navigateTo(screen)
                }

            is CameraSettingsManageEventsAction.DetectionEnabled -> {
                // The flag is set before launching, so the UI shows loading at once. Each toggle
                // uses its own flag, so concurrent toggles never clear each other's indicator.
                contentHolder.onLoadingChanged { it.copy(isDetectionLoading = true) }
                // Both callbacks clear the flag. Only a failure also calls showError.
                launchSuspendCatching(
                    onSuccess = { contentHolder.onLoadingChanged { it.copy(isDetectionLoading = false) } },
                    onFailure = { contentHolder.onLoadingChanged { it.copy(isDetectionLoading = false) }; showError(this@CameraSettingsManageEventsViewModel) },
                ) {
                    // An early return counts as success. With no loaded device, the flag simply
                    // clears and no request is made and no error is shown.
                    val device = contentHolder.device ?: return@launchSuspendCatching
                    // A device that does not convert to a local camera is skipped in the same
                    // silent way.
                    val camera = device.toLocalCamera() ?: return@launchSuspendCatching
                    toggleMtsAiEventDetectionUseCase(camera, action.isEnabled)
                }
            }

            is CameraSettingsManageEventsAction.MotionDetectionEnabled -> {
                // Uses the same loading pattern as detection, driven by isMotionDetectionLoading.
                contentHolder.onLoadingChanged { it.copy(isMotionDetectionLoading = true) }
                launchSuspendCatching(
                    onSuccess = { contentHolder.onLoadingChanged { it.copy(isMotionDetectionLoading = false) } },
                    onFailure = { contentHolder.onLoadingChanged { it.copy(isMotionDetectionLoading = false) }; showError(this@CameraSettingsManageEventsViewModel) },
                ) {
                    val device = contentHolder.device ?: return@launchSuspendCatching
                    // An unmapped device type is treated as CameraType.MTS_BACKEND_AI. The raw
                    // device.type and id are passed on alongside it, with the camera id left null.
                    val cameraType = CameraType.getCameraTypeByDevice(device.type) ?: CameraType.MTS_BACKEND_AI
                    enableMotionDetectionUseCase(cameraType, device.type, device.id, null, action.isEnabled)
                }
            }

            is CameraSettingsManageEventsAction.MotionSirenEnabled -> {
                // Uses the same loading pattern, driven by isSirenLoading.
                contentHolder.onLoadingChanged { it.copy(isSirenLoading = true) }
                launchSuspendCatching(
                    onSuccess = { contentHolder.onLoadingChanged { it.copy(isSirenLoading = false) } },
                    onFailure = { contentHolder.onLoadingChanged { it.copy(isSirenLoading = false) }; showError(this@CameraSettingsManageEventsViewModel) },
                ) {
                    val device = contentHolder.device ?: return@launchSuspendCatching
                    val cameraType = CameraType.getCameraTypeByDevice(device.type) ?: CameraType.MTS_BACKEND_AI
                    // Uses the same CameraType fallback and null camera id as motion detection.
                    enableSirenOnMotionDetectionUseCase(cameraType, device.type, device.id, null, action.isEnabled)
                }
            }

            is CameraSettingsManageEventsAction.SoundDetectionEnabled -> {
                // Uses the same loading pattern, driven by isSoundLoading.
                contentHolder.onLoadingChanged { it.copy(isSoundLoading = true) }
                launchSuspendCatching(
                    onSuccess = { contentHolder.onLoadingChanged { it.copy(isSoundLoading = false) } },
                    onFailure = { contentHolder.onLoadingChanged { it.copy(isSoundLoading = false) }; showError(this@CameraSettingsManageEventsViewModel) },
                ) {
                    val device = contentHolder.device ?: return@launchSuspendCatching
                    val cameraType = CameraType.getCameraTypeByDevice(device.type) ?: CameraType.MTS_BACKEND_AI
                    // Like the other device-based toggles, this one needs only
                    // contentHolder.device, not a converted local camera.
                    enableSoundDetectionUseCase(cameraType, device.type, device.id, null, action.isEnabled)
                }
            }
        }
    }
}
