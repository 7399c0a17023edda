/*
 * Forwards each received effect into the given shared flow, so effects from a collected flow reach
 * that shared flow's subscribers.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ProduceEffectsCollector(private val sharedFlow: MutableSharedFlow<ScriptSetupViewModel.Effect>) : FlowCollector<ScriptSetupViewModel.Effect> {
    override suspend fun emit(value: ScriptSetupViewModel.Effect) = sharedFlow.emit(value)
}
