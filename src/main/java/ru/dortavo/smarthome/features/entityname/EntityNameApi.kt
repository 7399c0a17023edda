/*
 * Declares the entry points other features use to open the name screen: each method returns a
 * Cicerone screen for creating or editing one kind of entity, and needResult tells that screen
 * whether the caller waits for a result.
 */
package ru.dortavo.smarthome.features.entityname

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Public interface for screens that create or edit names of locations, rooms, devices, cameras and door openers
 */
interface EntityNameApi {

    /**
     * Creating a location or room defaults needResult to false, while editing a location or room
     * defaults it to true.
     */
    fun createLocation(needResult: Boolean = false): SupportAppScreen

    fun editLocation(locationId: String, needResult: Boolean = true): SupportAppScreen

    fun createRoom(locationId: String, needResult: Boolean = false): SupportAppScreen

    fun editRoom(locationId: String, roomId: String, needResult: Boolean = true): SupportAppScreen

    fun editDeviceName(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        needResult: Boolean = false
    ): SupportAppScreen

    fun createDeviceName(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        needResult: Boolean = false
    ): SupportAppScreen

    /**
     * Takes cameraId before deviceId, the reverse of createCameraName, so callers should use named
     * arguments to avoid swapping the two ids.
     */
    fun editCameraName(
        cameraId: Int?,
        deviceId: String?,
        cameraType: CameraType,
        roomId: String? = null,
        needResult: Boolean = true
    ): SupportAppScreen

    fun createCameraName(
        deviceId: String?,
        cameraId: Int?,
        cameraType: CameraType,
        needResult: Boolean = true
    ): SupportAppScreen

    fun createDoorOpenerName(
        deviceId: String,
        needResult: Boolean = true
    ): SupportAppScreen

    fun editDoorOpenerName(
        deviceId: String,
        needResult: Boolean = true
    ): SupportAppScreen
}
