/*
 * Counts a step's countdown down into countdownState in one-second steps.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

private suspend fun DaichiDeviceConnectViewModel.runCountdown(currentStep: ConnectionStep) {
    // Steps with no countdown are skipped; a countdown of 30 runs from 30 s toward zero.
    val countdown = currentStep.countdown ?: return
    countdownFlow(
        from = countdown.toDuration(DurationUnit.SECONDS),
        to = Duration.ZERO,
        step = 1.toDuration(DurationUnit.SECONDS)
    ).collect(countdownState)
}
