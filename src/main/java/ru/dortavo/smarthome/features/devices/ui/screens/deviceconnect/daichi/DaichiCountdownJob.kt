/*
 * Runs a step's countdown by collecting the view model's countdownFlow into countdownState, so run
 * suspends until that flow completes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

internal class DaichiCountdownJob(private val viewModel: DaichiDeviceConnectViewModel, private val currentStep: ConnectionStep) {
    suspend fun run() {
        // With a null countdown nothing is collected and run returns at once; a countdown of 30
        // passes 30 seconds, zero and one second.
        currentStep.countdown?.let { totalSeconds ->
            viewModel.countdownFlow(
                totalSeconds.toDuration(DurationUnit.SECONDS),
                Duration.ZERO,
                1.toDuration(DurationUnit.SECONDS),
            ).collect(viewModel.countdownState)
        }
    }
}
