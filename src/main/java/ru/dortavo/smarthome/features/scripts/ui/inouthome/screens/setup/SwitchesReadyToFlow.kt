/*
 * Maps a SwitchesReady state to a flow built from the model's _actions through
 * SetActionSwitchFlow, wrapped in ReadyStateUpdateFlow seeded with that state.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

internal class SwitchesReadyToFlow(
    private val model: SwitchSetupViewModel,
) : suspend (SwitchSetupViewModel.State.SwitchesReady) -> Flow<SwitchSetupViewModel.State.SwitchesReady> {
    override suspend fun invoke(
        ready: SwitchSetupViewModel.State.SwitchesReady,
    ): Flow<SwitchSetupViewModel.State.SwitchesReady> = ReadyStateUpdateFlow(SetActionSwitchFlow(model._actions), ready)
        .onStart { ReadyStateEmitter<Unit>(ready)(this) }
}
