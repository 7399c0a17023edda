package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Branch filter: pass-through emit when the upstream item is
 * [State.SwitchesReady]; otherwise drop. Mirrors the upstream
 * `filterIsInstance<SwitchesReady>()` predicate.
 */
internal class EffectsSwitchesReadyCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Items of any other type are dropped, so downstream stages receive only SwitchesReady and
        // may cast.
        if (value is SwitchSetupViewModel.State.SwitchesReady) {
            collector.emit(value)
        }
    }
}
