/*
 * Validates and saves a user-entered name for a location, room, device, camera or door opener, and
 * reports the outcome as an ApplyNameResult. The invoke operator dispatches on the NameType
 * subclass. Location, room and (optionally) camera cases first look for a clashing name in current
 * repository data, then a private helper trims the name and calls the matching repository or use
 * case. Each helper rethrows CancellationException so coroutine cancellation still propagates, and
 * maps any other throwable to Error or, for rooms, to NameAlreadyExists.
 */
package ru.dortavo.smarthome.features.entityname.domain

import androidx.annotation.StringRes
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.TextUtil
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.location.domain.CreateAndChangeLocationUseCase
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsExceptions
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class ApplyNameUseCase @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val roomsRepository: RoomsRepository,
    private val devicesRepository: DevicesRepository,
    private val camerasRepository: CamerasRepository,
    private val createAndChangeLocationUseCase: CreateAndChangeLocationUseCase,
    private val doorOpenerRepository: DoorOpenerRepository
) {

    /**
     * One subclass per entity and operation. Each carries the raw user input in name, plus the ids
     * the target repository call needs.
     */
    sealed class NameType {

        abstract val name: String

        data class CreateLocation(override val name: String) : NameType()
        data class EditLocationName(override val name: String, val locationId: String) : NameType()
        data class CreateRoom(override val name: String, val locationId: String) : NameType()
        data class EditRoomName(
            override val name: String,
            val locationId: String,
            val roomId: String
        ) : NameType()

        data class EditDeviceName(
            override val name: String,
            val deviceType: Int,
            val deviceId: String,
            val roomId: String?
        ) : NameType()

        /**
         * When shouldCheckNameAlreadyExist is false, the duplicate check is skipped and the camera
         * list is not read.
         */
        data class EditCameraName(
            override val name: String,
            val cameraId: Int,
            val deviceId: String,
            val deviceType: Int,
            val roomId: String,
            val shouldCheckNameAlreadyExist: Boolean
        ) : NameType()

        data class CreateDoorOpenerName(override val name: String, val deviceId: String) : NameType()
        data class EditDoorOpenerName(override val name: String, val deviceId: String) : NameType()
    }

    /**
     * Success.id is the created or renamed entity's id, or null for cameras. Success.name is the
     * name as passed in, except for created locations and rooms, where it comes from the returned
     * object.
     */
    sealed class ApplyNameResult {
        data class Success(
            val id: String?,
            val name: String
        ) : ApplyNameResult()

        /**
         * errorTextResId is a string resource id the caller can show to the user.
         */
        data class NameAlreadyExists(@StringRes val errorTextResId: Int) : ApplyNameResult()

        object Error : ApplyNameResult()
    }

    /**
     * The when is exhaustive over the sealed NameType, so every new subclass needs a branch here.
     * The inferred return type is ApplyNameResult.
     */
    suspend operator fun invoke(type: NameType) = when (type) {
        is NameType.CreateLocation -> {
            if (isLocationNameAlreadyExists(type.name)) {
                ApplyNameResult.NameAlreadyExists(R.string.location_name_already_exists)
            } else {
                createLocation(type.name)
            }
        }

        is NameType.EditLocationName -> {
            // The clash check runs over every location, including the one being renamed.
            if (isLocationNameAlreadyExists(type.name)) {
                ApplyNameResult.NameAlreadyExists(R.string.location_name_already_exists)
            } else {
                renameLocation(type.name, type.locationId)
            }
        }

        is NameType.CreateRoom -> when (isRoomNameAlreadyExist(type.locationId, type.name).getOrNull()) {
            true -> ApplyNameResult.NameAlreadyExists(R.string.editname_room_exists_description)
            false -> createRoom(type.locationId, type.name)
            null -> ApplyNameResult.Error
        }

        is NameType.EditRoomName -> when (isRoomNameAlreadyExist(type.locationId, type.name).getOrNull()) {
            true -> ApplyNameResult.NameAlreadyExists(R.string.editname_room_exists_description)
            false -> renameRoom(type.locationId, type.roomId, type.name)
            null -> ApplyNameResult.Error
        }

        is NameType.EditDeviceName -> renameDevice(
            type.deviceType,
            type.deviceId,
            type.roomId,
            type.name
        )

        is NameType.EditCameraName -> {
            // && short-circuits, so the cameras flow is collected only when the flag is set.
            if (type.shouldCheckNameAlreadyExist && isCameraNameAlreadyExist(type.name)) {
                ApplyNameResult.NameAlreadyExists(R.string.camera_settings_name_exists)
            } else {
                renameCamera(type.cameraId, type.deviceId, type.name, type.deviceType, type.roomId)
            }
        }

        is NameType.CreateDoorOpenerName -> renameDoorOpener(type.deviceId, type.name)
        is NameType.EditDoorOpenerName -> renameDoorOpener(type.deviceId, type.name)
    }

    /**
     * first() takes a single snapshot of the locations flow and stops collecting, so the check
     * cannot wait for later updates.
     */
    private suspend fun isLocationNameAlreadyExists(name: String): Boolean =
        locationsRepository.trackLocations().first().any { TextUtil.isNamesEqual(it.name, name) }

    /**
     * Compares case-insensitively against the untrimmed input. For example, stored "Hall" matches
     * input "hall" but not "hall ".
     */
    private suspend fun isCameraNameAlreadyExist(name: String): Boolean =
        camerasRepository.trackCameras().first().any { it.name.equals(name, ignoreCase = true) }

    /**
     * Syncs the location to get its current rooms and wraps the outcome in a Result. A failed sync
     * becomes failure; null relations or an empty room list give success(false).
     */
    private suspend fun isRoomNameAlreadyExist(locationId: String, name: String): Result<Boolean> {
        val syncResult = try {
            Result.success(locationsRepository.syncLocation(locationId))
        } catch (ee: CancellationException) {
            throw ee
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Example: rooms named "Kitchen" and "Bath", input "Bath". firstOrNull finds "Bath", the
        // result is not null, and the map yields true.
        return syncResult.map { relations ->
            relations?.rooms.orEmpty().asSequence()
                .map { it.name }
                .firstOrNull { TextUtil.isNamesEqual(it, name) } != null
        }
    }

    /**
     * The returned location supplies both id and name for Success.
     */
    private suspend fun createLocation(name: String) = try {
        createAndChangeLocationUseCase(name.trim())
            .let { location -> ApplyNameResult.Success(location.id, location.name) }
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        ApplyNameResult.Error
    }

    private suspend fun renameLocation(name: String, locationId: String) = try {
        locationsRepository.changeLocationName(locationId, name.trim())
        // The repository gets the trimmed name, but Success carries the name exactly as entered.
        ApplyNameResult.Success(locationId, name)
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        ApplyNameResult.Error
    }

    private suspend fun createRoom(locationId: String, name: String) = try {
        roomsRepository.createRoom(locationId, name.trim(), null)
            .let { room -> ApplyNameResult.Success(room.id, room.name) }
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        // The repository can still reject the name after the pre-check passed. NotUniqueRoomName
        // is mapped to the same result as the pre-check, and every other failure becomes Error.
        if (e is RoomsExceptions.NotUniqueRoomName) {
            ApplyNameResult.NameAlreadyExists(R.string.editname_room_exists_description)
        } else {
            ApplyNameResult.Error
        }
    }

    private suspend fun renameRoom(locationId: String, roomId: String, name: String) = try {
        roomsRepository.saveRoomById(locationId, roomId, name.trim(), null)
        ApplyNameResult.Success(roomId, name)
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        if (e is RoomsExceptions.NotUniqueRoomName) {
            ApplyNameResult.NameAlreadyExists(R.string.editname_room_exists_description)
        } else {
            ApplyNameResult.Error
        }
    }

    /**
     * roomId may be null and is passed through unchanged. Device names get no duplicate check.
     */
    private suspend fun renameDevice(deviceType: Int, deviceId: String, roomId: String?, name: String) = try {
        devicesRepository.setDeviceName(deviceType, deviceId, name.trim(), roomId)
        ApplyNameResult.Success(deviceId, name)
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        ApplyNameResult.Error
    }

    private suspend fun renameCamera(
        cameraId: Int,
        deviceId: String,
        name: String,
        deviceType: Int,
        roomId: String
    ) = try {
        // Landedex cameras are renamed by their numeric cameraId through the cameras repository.
        // Every other type goes through the devices repository by deviceId.
        if (Device.isLandedexCameraType(deviceType)) {
            camerasRepository.renameCamera(cameraId, name.trim())
        } else {
            devicesRepository.setDeviceName(deviceType, deviceId, name.trim(), roomId)
        }
        // No id is returned for cameras, whichever repository handled the rename.
        ApplyNameResult.Success(null, name)
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        ApplyNameResult.Error
    }

    private suspend fun renameDoorOpener(deviceId: String, name: String) = try {
        // Door opener renames have no duplicate check. Any repository failure other than
        // cancellation becomes Error.
        doorOpenerRepository.rename(deviceId, name.trim())
        ApplyNameResult.Success(deviceId, name)
    } catch (ee: CancellationException) {
        throw ee
    } catch (e: Throwable) {
        ApplyNameResult.Error
    }
}
