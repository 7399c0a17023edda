/*
 * Lets a flow of states, nulls included, be collected straight into a MutableStateFlow, which
 * keeps only the latest value and skips a repeat of an equal one.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowForwarder(private val flow: MutableStateFlow<VideoViewModel.State?>) :
    FlowCollector<VideoViewModel.State?> {

    override suspend fun emit(value: VideoViewModel.State?) {
        flow.emit(value)
    }
}
