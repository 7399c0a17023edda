/*
 * Emits an Error state for the uri of the view model's current state, and emits nothing when that
 * state or its uri is null.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

internal class EmitErrorState(private val model: VideoViewModel) {

    suspend operator fun invoke(collector: FlowCollector<VideoViewModel.State>, e: Throwable) {
        model._state.value?.uri?.let {
            collector.emit(VideoViewModel.State.Error(it))
        }
    }

}
