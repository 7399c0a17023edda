/*
 * Writes each SwitchesReady state it receives into the model's _state after logging it, replacing
 * whatever state was there before.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SwitchesReadyCollector(
    private val model: SwitchSetupViewModel,
) : FlowCollector<SwitchSetupViewModel.State.SwitchesReady> {
    override suspend fun emit(value: SwitchSetupViewModel.State.SwitchesReady) {
        Timber.d("DEBUG_SCRIPTS, setup state: $value")
        model._state.value = value
    }
}
