/*
 * Turns each upstream SwitchesReady state into a (deviceType, action switches) pair and passes it
 * to the wrapped collector.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

/** Mid: SwitchesReady → Pair<Int, List<ScriptActionSwitch>>. */
internal class EffectsPairCollector<T>(
    private val collector: FlowCollector<Pair<Int, List<ScriptActionSwitch>>>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // This cast throws ClassCastException for any other item, so the upstream must already be
        // filtered to SwitchesReady.
        val state = value as SwitchSetupViewModel.State.SwitchesReady
        collector.emit(state.deviceType to state.actionSwitchMap.values.toList())
    }
}
