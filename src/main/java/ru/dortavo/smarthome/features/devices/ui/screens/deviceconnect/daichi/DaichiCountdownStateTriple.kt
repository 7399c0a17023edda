package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlin.Triple
import kotlin.time.Duration

import ru.dortavo.smarthome.features.devices.domain.model.Point

internal object DaichiCountdownStateTriple {
    /**
     * Packs countdown, Wi-Fi networks and loading flag into a Triple in argument order.
     */
    suspend operator fun invoke(countdown: Duration, wifiNets: List<Point>, loading: Boolean): Triple<Duration, List<Point>, Boolean> = Triple(countdown, wifiNets, loading)
}
