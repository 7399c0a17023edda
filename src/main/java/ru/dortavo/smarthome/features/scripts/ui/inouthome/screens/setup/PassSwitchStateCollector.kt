package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

/**
 * Effects sink: takes the upstream Pair<Int, List<ScriptActionSwitch>>
 * and sends Effect.PassSwitchState(deviceType, actionSwitches) to the
 * view model's effects channel.
 */
internal class PassSwitchStateCollector<T>(
    private val viewModel: SwitchSetupViewModel,
) : FlowCollector<Pair<Int, List<ScriptActionSwitch>>> {

    override suspend fun emit(value: Pair<Int, List<ScriptActionSwitch>>) {
        // send suspends while the effects channel has no room, so the upstream flow waits until
        // the effect is taken.
        viewModel._effects.send(
            SwitchSetupViewModel.Effect.PassSwitchState(
                value.first,
                value.second,
            )
        )
    }
}
