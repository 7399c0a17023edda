/*
 * Mappers from the Gson point models to domain Point objects, copying each field one to one and
 * keeping list order.
 */
@file:JvmName("PointsRemoteKt")

package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.domain.model.Point

internal fun PointsRemote.toDomain(): List<Point> {
    return points.map { point -> point.toDomain() }
}

internal fun PointRemote.toDomain(): Point =
    Point(
        title = this.title,
        rssi = this.rssi,
        isSecure = this.isSecure,
    )
