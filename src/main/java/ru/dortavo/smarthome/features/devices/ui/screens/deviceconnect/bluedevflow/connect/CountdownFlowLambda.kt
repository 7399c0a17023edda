/*
 * Flow body that counts down from `from` to `to` in `step` decrements, emitting each value and
 * then pausing for one step.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class CountdownFlowLambda(private val from: Duration, private val to: Duration, private val step: Duration) : suspend (FlowCollector<Duration>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Duration>) {
        var currentCountdown = from
        // The lower bound is inclusive: from 3s, to 0 and step 1s emit 3s, 2s, 1s and 0s, four
        // values.
        while (currentCountdown >= to) {
            flowCollector.emit(currentCountdown)
            currentCountdown -= step
            delay(step)
        }
    }
}
