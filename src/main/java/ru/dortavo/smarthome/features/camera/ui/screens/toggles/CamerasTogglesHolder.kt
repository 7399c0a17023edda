/*
 * Builds rows of per-camera switches for arming event detection and for event notifications,
 * reading live camera data from one of two sources: the camera repository for Landedex cameras and
 * the device repository for backend and Zentarix cameras. Each row gets the same state lambdas and
 * click handlers. A click marks the camera as in progress, asks for that row to be redrawn through
 * changes, sends the request, then clears the mark and asks for another redraw. Success messages
 * go out on screenSnackbarEvents, and failures open an error modal through the router.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.config.toggle.SMART_HOME_CAMERAS
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.mapList
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader
import ru.dortavo.smarthome.features.camera.utils.eventsDetectionSwitchState
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Resource lookups such as getString are delegated to the injected ResourcesProvider, which is
 * also passed to the error modal. Handlers run in the injected scope, so their requests last only
 * as long as that scope does.
 */
class CamerasTogglesHolder @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val scope: CoroutineScope,
    resources: ResourcesProvider,
    private val router: Router,
    private val cameraPreviewLoader: CameraPreviewLoader,
    private val featureToggle: FeatureToggle,
    private val toggleMtsAiEventDetectionUseCase: ToggleMtsAiEventDetectionUseCase
) : ResourcesProvider by resources {

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and a snackbar sent while nobody collects is lost.
     */
    private val _screenSnackbarEvents: MutableSharedFlow<SnackbarUi> = MutableSharedFlow()
    val screenSnackbarEvents: Flow<SnackbarUi>
        get() = _screenSnackbarEvents

    /**
     * Carries the row positions to redraw. Like the snackbar flow it keeps no replay, so a redraw
     * request made with no collector is dropped.
     */
    private val notifyFlow: MutableSharedFlow<NotifyInfo> = MutableSharedFlow()

    val changes: Flow<NotifyInfo>
        get() = notifyFlow

    /**
     * Hold the key from getDeviceIdOrCameraId of each camera whose request is running. A camera
     * whose key is null is never added, so its switch never shows progress.
     */
    private val fixingSwitchInProgressIds = mutableSetOf<Any>()
    private val notificationSwitchInProgressIds = mutableSetOf<Any>()

    /**
     * Reads the in-progress set on every call, so a redraw after the set changes picks up the new
     * state without rebuilding the row.
     */
    private val getFixingState: (CameraWithSettings) -> SwitchState = {
        it.eventsDetectionSwitchState(isInProgress = it.getDeviceIdOrCameraId() in fixingSwitchInProgressIds)
    }

    /**
     * Example: an offline Zentarix camera with notifyOnEventDetected true gives enabled false and
     * checked false. A non-Zentarix camera that is in progress gives enabled false, checked as
     * stored and isInProgress true.
     */
    private val getNotificationState: (CameraWithSettings) -> SwitchState = { camera ->
        val isSwowInProgress = camera.getDeviceIdOrCameraId() in notificationSwitchInProgressIds
        // An offline or updating Zentarix camera cannot change its notification setting
        val isZentarixOffline = CameraType.isZentarixCamera(camera.type) && (camera.isOnline.not() || camera.isFirmwareUpdating)
        SwitchState(
            isEnabled = isSwowInProgress.not().and(isZentarixOffline.not()),
            isChecked = camera.notifyOnEventDetected.and(isZentarixOffline.not()),
            isInProgress = isSwowInProgress
        )
    }

    /**
     * The key is added before the coroutine starts, so the first redraw, done in action, already
     * shows progress. Both outcomes remove the key and redraw the same position, and failure also
     * opens the error modal. The position is the one given at click time and is not looked up
     * again.
     */
    private val onFixingSwitch: (CameraWithSettings, Int) -> Unit = { camera, position ->
        camera.getDeviceIdOrCameraId()?.let { fixingSwitchInProgressIds.add(it) }
        scope.launchSuspendCatching(
            onSuccess = {
                camera.getDeviceIdOrCameraId()?.let { fixingSwitchInProgressIds.remove(it) }
                notifyTogglesChanged(position = position)
            },
            onFailure = { error ->
                camera.getDeviceIdOrCameraId()?.let { fixingSwitchInProgressIds.remove(it) }
                notifyTogglesChanged(position = position)
                router.navigateTo(
                    SimpleModalScreen.error(resources)
                )
            },
            action = {
                notifyTogglesChanged(position = position)
                toggleArmedState(camera)
            }
        )
    }

    /**
     * Sends the opposite of the current state, then reports the new state in a snackbar. Any
     * exception, including a Landedex camera with a null id, skips the snackbar and reaches the
     * caller's failure handler.
     */
    private suspend fun toggleArmedState(camera: CameraWithSettings) {
        val isZentarix = CameraType.isZentarixCamera(camera.type)
        // For Zentarix the current state is whether any detection is on, not the armed flag. The
        // request asks for the opposite state, and the snackbar describes the new state: currently
        // armed means detection was just turned off.
        val isArmed = when {
            isZentarix -> camera.isAnyDetectionOn()
            else -> camera.isArmed
        }
        when {
            // Landedex cameras go through arm or disarm on the camera repository. Every other type
            // goes through the use case with the inverted flag.
            camera.type.isLandedexType() -> toggleArmedStateForLandedex(
                cameraId = camera.id ?: throw IllegalArgumentException("cameraId must not be null"),
                isArmed = isArmed
            )
            else -> toggleMtsAiEventDetectionUseCase.invoke(camera, !isArmed)
        }
        when {
            // Example: a non-Zentarix camera with isArmed true and a fixingSubtitle resource gets
            // the fixing_disabled text with that subtitle in lower case. With no subtitle, an
            // empty string fills the placeholder.
            isArmed -> emitSnackbar(
                message = when {
                    isZentarix -> getString(R.string.camera_settings_events_detection_disabled)
                    else -> getString(
                        R.string.fixing_disabled,
                        camera.fixingSubtitle?.let { getString(it) }?.lowercase() ?: ""
                    )
                },
                type = SnackbarUi.Type.SUCCESS
            )
            else -> emitSnackbar(
                message = when {
                    isZentarix -> getString(R.string.camera_settings_events_detection_enabled)
                    else -> getString(
                        R.string.fixing_enabled,
                        camera.fixingSubtitle?.let { getString(it) }?.lowercase() ?: ""
                    )
                },
                type = SnackbarUi.Type.SUCCESS
            )
        }
    }

    /**
     * Unlike the arming handler, this one catches errors itself. Whether the request succeeds or
     * fails with a non-cancellation error, the key is removed and the row redrawn.
     */
    private val onNotificationSwitch: (CameraWithSettings, Int) -> Unit = { camera, position ->
        camera.getDeviceIdOrCameraId()?.let { notificationSwitchInProgressIds.add(it) }
        scope.launch {
            notifyTogglesChanged(position = position)

            runCatching {
                // The new value is the inverse of the value captured when the row's camera was
                // emitted, not of a fresh read from the repository.
                val enabled = !camera.notifyOnEventDetected
                when {
                    // Only the device-properties branch shows a success snackbar; the Landedex
                    // branch ends without one.
                    camera.type.isLandedexType() -> camerasRepository.toggleNotification(
                        cameraId = camera.id ?: throw IllegalArgumentException("cameraId must not be null"),
                        isChecked = enabled
                    )
                    else -> {
                        // A null deviceId throws here, before any request is sent, and ends in the
                        // error modal.
                        requireNotNull(camera.deviceId)
                        devicesRepository.updateDeviceProperties(
                            deviceId = camera.deviceId ?: throw IllegalArgumentException("deviceId must not be null"),
                            deviceType = CameraType.getDeviceType(camera.type),
                            properties = listOf(
                                PropertyRemote(
                                    name = PropertyNames.NOTIFY_ON_EVENT_DETECTED.key,
                                    value = enabled
                                )
                            )
                        )
                        // The camera name fills the message, and a null name gives an empty
                        // string.
                        emitSnackbar(
                            message = getString(
                                stringId = if (enabled) {
                                    R.string.notifications_enabled
                                } else {
                                    R.string.notifications_disabled
                                },
                                camera.name.orEmpty()
                            ),
                            type = SnackbarUi.Type.SUCCESS
                        )
                    }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The check above catches coroutine cancellation because the coroutines
                // CancellationException is this same java.util.concurrent type. Any other failure
                // opens the error modal.
                router.navigateTo(
                    SimpleModalScreen.error(resources)
                )
            }

            // Reached after success or after a handled failure, so the switch leaves its progress
            // state either way.
            camera.getDeviceIdOrCameraId()?.let { notificationSwitchInProgressIds.remove(it) }
            notifyTogglesChanged(position = position)
        }
    }

    /**
     * isArmed true disarms and false arms, so the call flips the state it was given.
     */
    private suspend fun toggleArmedStateForLandedex(cameraId: Int, isArmed: Boolean) = when {
        isArmed -> camerasRepository.disarm(cameraId)
        else -> camerasRepository.arm(cameraId)
    }

    fun content(cameraItems: List<CameraDeviceItem>): Flow<List<Group>> {
        // Landedex items must have id and MTS or Zentarix items must have deviceId; a null fails
        // with a NullPointerException.
        val landedexFlow = cameraItems
            .filter { it.type.isLandedexType() }
            .map { it.id!! }
            .toIntArray()
            .let { getLandedexCameras(ids = it, isSingleMode = false) }
        // The location comes from the first MTS or Zentarix item, and devices are tracked for that
        // location only. Items whose devices sit in another location therefore yield no rows.
        val mtsCamerasFlow = getMtsBackendCameras(
            ids = cameraItems.filter { CameraType.isMtsAiOrZentarixCamera(it.type) }.map { it.deviceId!! },
            locationId = cameraItems.find { CameraType.isMtsAiOrZentarixCamera(it.type) }?.locationId ?: "",
            isSingleMode = false
        )
        // combine emits only after both flows have emitted once, then again on each later change.
        // Example: items numbered 2 (Landedex id 7) and 1 (deviceId "a") give rows for "a" then 7.
        // Rows with no matching item get a null key and sort before all matched rows. Only the
        // first four rows are kept.
        return combine(landedexFlow, mtsCamerasFlow) { gulfstreams, mtsCameras ->
            // Keep the order of the source list, matching items by camera id or device id
            (gulfstreams + mtsCameras)
                .sortedBy {
                    cameraItems.find { deviceItem ->
                        (deviceItem.id != null && deviceItem.id == it.item.id) ||
                            (deviceItem.deviceId != null && deviceItem.deviceId == it.item.deviceId)
                    }?.numberInList
                }
                .take(n = 4)
        }
    }

    /**
     * Any camera that is not MTS or Zentarix is treated as Landedex and needs a non-null id.
     */
    fun content(cameraItem: CameraDeviceItem): Flow<List<CameraTogglesUi>> = when {
        // A Zentarix or MTS item is looked up by deviceId within its location. A null locationId
        // becomes blank, which yields an empty list.
        CameraType.isMtsAiOrZentarixCamera(cameraItem.type) ->
            getMtsBackendCameras(
                ids = listOf(cameraItem.deviceId!!),
                locationId = cameraItem.locationId ?: "",
                isSingleMode = true
            )
        else ->
            getLandedexCameras(ids = intArrayOf(cameraItem.id!!), isSingleMode = true)
    }

    /**
     * Each emitted list from trackCameras is mapped item by item into rows that share this
     * holder's lambdas and in-progress sets.
     */
    private fun getLandedexCameras(ids: IntArray, isSingleMode: Boolean): Flow<List<CameraTogglesUi>> = when {
        // The empty list is emitted at once so that the combine in content() is not held up when
        // there are no Landedex cameras.
        ids.isEmpty() -> flow { emit(value = emptyList()) }
        else -> camerasRepository.trackCameras(ids)
            .mapList { camera ->
                CameraTogglesUi(
                    item = camera,
                    isSingleMode = isSingleMode,
                    getFixingState = getFixingState,
                    getNotificationState = getNotificationState,
                    onFixingSwitch = onFixingSwitch,
                    onNotificationSwitch = onNotificationSwitch,
                    cameraPreviewLoader = cameraPreviewLoader
                )
            }
    }

    /**
     * All backend and Zentarix camera devices of the location are tracked and then narrowed to the
     * given ids. A blank location or no enabled camera toggle gives an empty list.
     */
    private fun getMtsBackendCameras(ids: List<String>, locationId: String, isSingleMode: Boolean): Flow<List<CameraTogglesUi>> = when {
        // Devices are kept when their id is in ids, so the rows follow the repository's order
        // rather than the order of ids. Duplicate ids add nothing extra.
        locationId.isNotBlank() && featureToggle.anyEnabled(
            *SMART_HOME_CAMERAS, FeatureToggleType.CAMERA_LEG_ZENTARIX
        ) -> devicesRepository.trackDevices(
            locationId = locationId,
            deviceTypes = listOf(
                Device.KnownDeviceType.CAMERA_BACKEND.code,
                Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code,
                Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code,
                Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code
            )
        )
            .map { with(SmartHomeCameraMappers) { it.filter { device -> device.id in ids }.toDomain() } }
            .mapList { camera ->
                CameraTogglesUi(
                    item = camera,
                    isSingleMode = isSingleMode,
                    getFixingState = getFixingState,
                    getNotificationState = getNotificationState,
                    onFixingSwitch = onFixingSwitch,
                    onNotificationSwitch = onNotificationSwitch,
                    cameraPreviewLoader = cameraPreviewLoader
                )
            }
        else -> flow { emit(value = emptyList()) }
    }

    /**
     * Only the row at position is redrawn, and only its switches.
     */
    private suspend fun notifyTogglesChanged(position: Int) {
        // With no buffer on the flow, this call suspends the handler until collectors take it. The
        // request that follows in each handler therefore starts only after the progress redraw has
        // been delivered.
        notifyFlow.emit(value = NotifyInfo(position = position, payload = CameraTogglesUi.TOGGLES_PAYLOAD_MARKER))
    }

    /**
     * Every caller in this holder passes SUCCESS. Errors are shown through the modal instead of a
     * snackbar.
     */
    private suspend fun emitSnackbar(message: String, type: SnackbarUi.Type) {
        _screenSnackbarEvents.emit(
            value = SnackbarUi(
                message = message,
                type = type
            )
        )
    }
}
