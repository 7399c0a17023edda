/*
 * Implements EntityNameApi directly on the Dagger component, so every factory method packs its
 * inputs into EntityNameScreens.EditEntityName.Args and returns the same screen type. The pair of
 * reason (CREATE or EDIT) and entityType (LOCATION, ROOM, DEVICE, CAMERA, DOOR_OPENER) tells that
 * screen what to do, and the id fields it sets vary by entity. The default needResult values come
 * from the interface, since Kotlin overrides cannot redeclare parameter defaults. The screen
 * subcomponent hangs off this component and shares its feature-scoped bindings.
 */
package ru.dortavo.smarthome.features.entityname.di

import dagger.Component

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameCallReason.CREATE
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameCallReason.EDIT
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType.CAMERA
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType.DEVICE
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType.DOOR_OPENER
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType.LOCATION
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType.ROOM
import ru.dortavo.smarthome.features.entityname.ui.EntityNameScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The PerFeature scope ties scoped bindings to the lifetime of this one component instance, which
 * EntityNameApiHolder creates.
 */
@PerFeature
@Component(
    dependencies = [
        EntityNameDependencies::class
    ]
)
/**
 * Abstract so Dagger can generate DaggerEntityNameComponent as its subclass; the concrete screen
 * methods are inherited unchanged.
 */
abstract class EntityNameComponent : EntityNameApi {

    /**
     * Creating a location needs no ids, so only reason, type and needResult are set.
     */
    override fun createLocation(needResult: Boolean): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = CREATE,
            entityType = LOCATION,
            needResult = needResult
        )
    )

    override fun editLocation(locationId: String, needResult: Boolean): SupportAppScreen =
        EntityNameScreens.EditEntityName(
            EntityNameScreens.EditEntityName.Args(
                reason = EDIT,
                entityType = LOCATION,
                locationId = locationId,
                needResult = needResult
            )
        )

    override fun createRoom(locationId: String, needResult: Boolean): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = CREATE,
            entityType = ROOM,
            locationId = locationId,
            needResult = needResult
        )
    )

    /**
     * Editing a room passes both roomId and the locationId that owns it, while createRoom passes
     * only locationId.
     */
    override fun editRoom(locationId: String, roomId: String, needResult: Boolean): SupportAppScreen =
        EntityNameScreens.EditEntityName(
            EntityNameScreens.EditEntityName.Args(
                reason = EDIT,
                entityType = ROOM,
                roomId = roomId,
                locationId = locationId,
                needResult = needResult
            )
        )

    /**
     * Device names carry locationId, a numeric deviceType and deviceId; this method and
     * createDeviceName differ only in reason.
     */
    override fun editDeviceName(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = EDIT,
            entityType = DEVICE,
            locationId = locationId,
            deviceType = deviceType,
            deviceId = deviceId,
            needResult = needResult
        )
    )

    override fun createDeviceName(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = CREATE,
            entityType = DEVICE,
            locationId = locationId,
            deviceType = deviceType,
            deviceId = deviceId,
            needResult = needResult
        )
    )

    /**
     * Cameras carry no locationId, and deviceType is derived from cameraType via
     * CameraType.getDeviceType. Both cameraId and deviceId may be null, and only this edit path
     * passes roomId.
     */
    override fun editCameraName(
        cameraId: Int?,
        deviceId: String?,
        cameraType: CameraType,
        roomId: String?,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = EDIT,
            entityType = CAMERA,
            roomId = roomId,
            cameraType = cameraType,
            deviceType = CameraType.getDeviceType(cameraType),
            deviceId = deviceId,
            cameraId = cameraId,
            needResult = needResult
        )
    )

    override fun createCameraName(
        deviceId: String?,
        cameraId: Int?,
        cameraType: CameraType,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = CREATE,
            entityType = CAMERA,
            cameraType = cameraType,
            deviceType = CameraType.getDeviceType(cameraType),
            deviceId = deviceId,
            cameraId = cameraId,
            needResult = needResult
        )
    )

    /**
     * Door openers are identified by deviceId alone; editDoorOpenerName mirrors this with reason
     * EDIT.
     */
    override fun createDoorOpenerName(
        deviceId: String,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = CREATE,
            entityType = DOOR_OPENER,
            deviceId = deviceId,
            needResult = needResult
        )
    )

    override fun editDoorOpenerName(
        deviceId: String,
        needResult: Boolean
    ): SupportAppScreen = EntityNameScreens.EditEntityName(
        EntityNameScreens.EditEntityName.Args(
            reason = EDIT,
            entityType = DOOR_OPENER,
            deviceId = deviceId,
            needResult = needResult
        )
    )

    /**
     * Dagger implements this getter as a subcomponent factory method, which returns an
     * EntityNameScreenComponent that can use this component's bindings.
     * EntityNameApiHolder.screenComponent reads it.
     */
    abstract val screenComponent: EntityNameScreenComponent

}
