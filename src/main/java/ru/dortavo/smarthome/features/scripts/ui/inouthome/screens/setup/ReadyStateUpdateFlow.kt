package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps the [ReadyStateUpdateCollector] sub-flow. */
internal class ReadyStateUpdateFlow<T>(
    private val source: Flow<T>,
    private val readyState: SwitchSetupViewModel.State.SwitchesReady,
) : Flow<SwitchSetupViewModel.State.SwitchesReady> {

    override suspend fun collect(collector: FlowCollector<SwitchSetupViewModel.State.SwitchesReady>) {
        // Each source action yields exactly one SwitchesReady, built on the one before it
        // (the first on readyState).
        source.collect(ReadyStateUpdateCollector(collector, readyState))
    }
}
