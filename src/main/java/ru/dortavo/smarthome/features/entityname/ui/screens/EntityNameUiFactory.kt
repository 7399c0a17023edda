/*
 * Builds the starting screen state for creating or renaming a location, room, device, door opener
 * or camera. invoke picks the title from the reason and the entity type. For edits, it also loads
 * the current name from the repository that matches the type. Some title lookups send a screen
 * analytics event, so one call to invoke can record one event. Both branches start with
 * InputState.NONE, an empty label and no loading.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens

import androidx.annotation.StringRes
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ru.telvolin.design.InputState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameCallReason
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType
import ru.dortavo.smarthome.features.entityname.ui.EntityNameScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class EntityNameUiFactory @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val resourcesProvider: ResourcesProvider,
    private val roomsRepository: RoomsRepository,
    private val devicesRepository: DevicesRepository,
    private val camerasRepository: CamerasRepository,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : ResourcesProvider by resourcesProvider {

    /**
     * Only the EDIT branch reads a repository and suspends, while CREATE always starts with an
     * empty name.
     */
    suspend operator fun invoke(args: EntityNameScreens.EditEntityName.Args): EntityNameUi {
        return when (args.reason) {
            EditEntityNameCallReason.CREATE -> EntityNameUi(
                titleResId = getCreateEntityTitleResId(entityType = args.entityType),
                name = "",
                inputState = InputState.NONE,
                bottomLabel = "",
                isLoading = false,
            )

            EditEntityNameCallReason.EDIT -> EntityNameUi(
                titleResId = getEditEntityTitleResId(entityType = args.entityType),
                name = getEditEntityName(args),
                inputState = InputState.NONE,
                bottomLabel = "",
                isLoading = false,
            )
        }
    }

    @StringRes
    private fun getCreateEntityTitleResId(entityType: EditEntityNameType): Int {
        return when (entityType) {
            EditEntityNameType.LOCATION -> {
                analyticsEventTracker.trackScreenEvent("/moi_dom/noviy_dom")
                R.string.new_location
            }

            EditEntityNameType.ROOM -> {
                analyticsEventTracker.trackScreenEvent("/moi_dom/novaya_komnata")
                R.string.new_room
            }

            EditEntityNameType.DEVICE,
            EditEntityNameType.DOOR_OPENER,
            -> {
                analyticsEventTracker.trackScreenEvent("/nazvanie_ustroistva")
                R.string.device_name
            }

            EditEntityNameType.CAMERA -> R.string.device_name
        }
    }

    @StringRes
    private fun getEditEntityTitleResId(entityType: EditEntityNameType): Int {
        return when (entityType) {
            EditEntityNameType.LOCATION -> R.string.location_name

            EditEntityNameType.ROOM -> {
                analyticsEventTracker.trackScreenEvent("/moi_dom/nazvanie_komnaty")
                R.string.editname_room_name
            }

            EditEntityNameType.DEVICE,
            EditEntityNameType.DOOR_OPENER,
            EditEntityNameType.CAMERA,
            -> R.string.device_name
        }
    }

    /**
     * Looks up the entity by the id field that fits its type, and a missing id or entity gives
     * null, which the trailing elvis turns into an empty string.
     */
    private suspend fun getEditEntityName(args: EntityNameScreens.EditEntityName.Args): String {
        return when (args.entityType) {
            EditEntityNameType.LOCATION -> args.locationId?.let {
                // Takes only the first emission of the location flow, so the name is a snapshot
                // and is not kept in sync.
                locationsRepository.trackLocation(it).first()?.name
            }

            EditEntityNameType.ROOM -> {
                args.roomId?.let { roomsRepository.getRoom(it)?.name }
            }

            EditEntityNameType.DEVICE -> {
                args.deviceId?.let { devicesRepository.getDevice(it) }?.name
            }

            EditEntityNameType.DOOR_OPENER -> {
                // Requires deviceId, because !! throws when it is null, and reads the name through
                // the camera-device lookup by public id.
                devicesRepository.getCameraDeviceByPublicId(args.deviceId!!)?.name
            }

            EditEntityNameType.CAMERA -> {
                val deviceType = args.deviceType
                // When Device.isLandedexCameraType accepts the deviceType, the name comes from
                // cameraId and the cameras repository, and any other or null type falls back to
                // deviceId and devices.
                if (deviceType != null && Device.isLandedexCameraType(deviceType)) {
                    args.cameraId?.let { camerasRepository.getCamera(it)?.name }
                } else {
                    args.deviceId?.let { devicesRepository.getDevice(it)?.name }
                }
            }
        } ?: ""
    }
}
