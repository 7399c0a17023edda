package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

// For a ready state, forwards the effects of both handled-action clicks and address picks.
class EffectsFlatMapLatest(
    val model: ScriptSetupViewModel,
) : suspend (FlowCollector<ScriptSetupViewModel.Effect>, ScriptSetupViewModel.State.Loaded.Ready) -> Unit {
  /**
   * Each wrapper collects model._actions separately. merge runs both branches concurrently, and
   * emitAll returns only after both finish or this call is cancelled.
   */
  override suspend operator fun invoke(collector: FlowCollector<ScriptSetupViewModel.Effect>, ready: ScriptSetupViewModel.State.Loaded.Ready) {
    val flow1: Flow<ScriptSetupViewModel.Action.HandleActionClicked> = HandleActionFlow(model._actions)
    val flow2: Flow<ScriptSetupViewModel.Effect> = ProduceEffectsLaunchConfigFlow(flow1, model, ready)
    val flow3: Flow<ScriptSetupViewModel.Action.PickAddress> = PickAddressFlow(model._actions)
    val flow4: Flow<ScriptSetupViewModel.Effect> = ProduceEffectsAddressPickerFlow(flow3)
    val flow5: Flow<ScriptSetupViewModel.Effect> = merge(flow2, flow4)
    collector.emitAll(flow5)
  }
}
