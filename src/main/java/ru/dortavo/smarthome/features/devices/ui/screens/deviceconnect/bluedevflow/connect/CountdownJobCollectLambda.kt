/*
 * Collects a countdown of one-second ticks for the given connection step into the view model's
 * countdownState.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

internal class CountdownJobCollectLambda(private val viewModel: DoorOpenerConnectViewModel, private val currentStep: ConnectionStep) : suspend () -> Unit {
    override suspend fun invoke() {
        // A step without a countdown returns here and collects nothing.
        val countdown = currentStep.countdown ?: return
        // The countdown is read as seconds: a value of 5 emits 5s down to 0s, six values in all.
        viewModel.countdownFlow(countdown.toDuration(DurationUnit.SECONDS), Duration.ZERO, 1.toDuration(DurationUnit.SECONDS)).collect(viewModel.countdownState)
    }
}
