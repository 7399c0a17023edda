/*
 * True only for the two Landedex camera types; a null type gives false.
 */
package ru.dortavo.smarthome.features.camera.utils

import ru.dortavo.smarthome.features.camera.domain.CameraType

fun CameraType?.isLandedexType(): Boolean =
    this == CameraType.MTS_LANDEDEX ||
            this == CameraType.BATTERY_LANDEDEX
