/*
 * Opens the room picker for a camera, sending the user to create a room first when the current
 * location has none. Rooms are loaded once. The picker opens directly when rooms exist or loading
 * fails. After room creation it opens only if that screen returns RESULT_OK.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.app.Activity
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal suspend fun CameraSettingsMainContentHolderLegacy.createOrUpdateCameraRoomUi(
    cameraPublicId: String,
    cameraType: CameraType,
    cameraDevice: DeviceWithRelations,
    roomName: String?,
    roomId: String?,
    isDataLoaded: Boolean,
) {
    // Without a current location, no screen opens.
    val locationId = locationsRepository.currentLocationId ?: return
    // runCatching keeps a failed rooms request from ending the flow, so the failure branch below
    // can still open the picker.
    val getRoomsResult = runCatching { roomsRepository.getRooms(locationId) }
    if (getRoomsResult.isSuccess) {
        when {
            // No rooms yet: create one first, then open the room picker
            getRoomsResult.getOrThrow().isEmpty() -> router.startForCode(
                externalScreens.newRoom(locationId),
                onResult = { resultCode ->
                    if (resultCode == Activity.RESULT_OK) {
                        // If room creation returns any other code, the picker is not opened.
                        openRoomsScreen(
                            cameraPublicId = cameraPublicId,
                            cameraType = cameraType,
                            cameraDevice = cameraDevice,
                            locationId = locationId,
                            roomName = roomName,
                            roomId = roomId,
                            isDataLoaded = isDataLoaded
                        )
                    }
                }
            )
            else -> openRoomsScreen(
                cameraPublicId = cameraPublicId,
                cameraType = cameraType,
                cameraDevice = cameraDevice,
                locationId = locationId,
                roomName = roomName,
                roomId = roomId,
                isDataLoaded = isDataLoaded
            )
        }
    }
    // This check is separate from the success check, and a result is either success or failure, so
    // exactly one branch runs.
    if (getRoomsResult.isFailure) {
        openRoomsScreen(
            cameraPublicId = cameraPublicId,
            cameraType = cameraType,
            cameraDevice = cameraDevice,
            locationId = locationId,
            roomName = roomName,
            roomId = roomId,
            isDataLoaded = isDataLoaded
        )
    }
}
