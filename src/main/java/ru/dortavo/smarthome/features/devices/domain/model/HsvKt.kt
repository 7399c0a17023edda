/*
 * Converts a remote HSV value to the domain Hsv, passing its three components straight across.
 */
@file:JvmName("HsvKt")

package ru.dortavo.smarthome.features.devices.domain.model

import ru.dortavo.smarthome.features.devices.data.remote.HsvRemote

fun HsvRemote.toDomain() : Hsv {
    return Hsv(
        hue = hue,
        saturation = saturation,
        value = value,
    )
}
