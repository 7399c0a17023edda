package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

/** Emits the captured `readyState` as the sub-flow's first item. */
internal class ReadyStateEmitter<T>(
    private val readyState: SwitchSetupViewModel.State.SwitchesReady,
) {

    suspend operator fun invoke(collector: FlowCollector<SwitchSetupViewModel.State.SwitchesReady>) {
        // Emits exactly one item, the state captured at construction, then returns.
        collector.emit(readyState)
    }
}
