/*
 * Wraps a downstream collector; SurfaceClickFilteredFlow creates one per collection so that
 * surface clicks never reach the downstream.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает дальше все действия, кроме нажатий на поверхность плеера.
 */
internal class SurfaceClickFilter(
    private val collector: FlowCollector<VideoViewModel.Action>
) : FlowCollector<VideoViewModel.Action> {

    override suspend fun emit(value: VideoViewModel.Action) {
        // Returning early emits nothing, so the downstream never sees the click, while every other
        // action passes through in its original order.
        if (value is VideoViewModel.Action.HandleSurfaceClicked) return
        collector.emit(value)
    }

}
