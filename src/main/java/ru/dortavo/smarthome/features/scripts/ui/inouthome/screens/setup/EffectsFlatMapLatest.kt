/*
 * Builds one ready state's effect stream from the model's action flow. Handled-action clicks
 * become effects through ProduceEffectsLaunchConfigFlow, which is given the ready state. Address
 * picks become effects through ProduceEffectsAddressPickerFlow.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

// For a ready state, forwards the effects of both handled-action clicks and address picks.
class EffectsFlatMapLatest(
    val model: ScriptSetupViewModel,
) : suspend (FlowCollector<ScriptSetupViewModel.Effect>, ScriptSetupViewModel.State.Loaded.Ready) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<ScriptSetupViewModel.Effect>, ready: ScriptSetupViewModel.State.Loaded.Ready) {
    val actionClicks: Flow<ScriptSetupViewModel.Action.HandleActionClicked> = HandleActionFlow(model._actions)
    val launchConfigEffects: Flow<ScriptSetupViewModel.Effect> = ProduceEffectsLaunchConfigFlow(actionClicks, model, ready)
    val addressPicks: Flow<ScriptSetupViewModel.Action.PickAddress> = PickAddressFlow(model._actions)
    val addressPickerEffects: Flow<ScriptSetupViewModel.Effect> = ProduceEffectsAddressPickerFlow(addressPicks)
    // merge collects both chains concurrently, so effects from the two arrive interleaved with no
    // order between them. The call suspends until both chains end or the caller is cancelled.
    collector.emitAll(merge(launchConfigEffects, addressPickerEffects))
  }
}
