package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlin.Triple
import kotlin.time.Duration

import ru.dortavo.smarthome.features.devices.domain.model.Point

internal object DaichiStateLambda1 {
    /**
     * Packs duration, points and flag into a Triple in argument order.
     */
    suspend operator fun invoke(duration: Duration, list: List<Point>, z: Boolean): Triple<Duration, List<Point>, Boolean> = Triple(duration, list, z)
}
