package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Branch filter: pass-through for [Action.SetActionSwitch]; drop everything
 * else. Mirrors the upstream `filterIsInstance<SetActionSwitch>()` predicate.
 */
internal class SetActionSwitchCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Other actions are dropped, so downstream casts to SetActionSwitch cannot fail on items
        // passing here.
        if (value is SwitchSetupViewModel.Action.SetActionSwitch) {
            collector.emit(value)
        }
    }
}
