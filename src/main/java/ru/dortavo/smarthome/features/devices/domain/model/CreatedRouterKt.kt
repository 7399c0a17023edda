/*
 * Converts a remote router-creation result into the domain CreatedRouter.
 */
@file:JvmName("CreatedRouterKt")

package ru.dortavo.smarthome.features.devices.domain.model

import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRemote

/**
 * Device type and id are copied from the remote object, while the serial number comes from the
 * caller.
 */
fun CreateRouterRemote.toDomain(serialNumber: String): CreatedRouter =
    CreatedRouter(this.deviceType, this.deviceId, serialNumber)
