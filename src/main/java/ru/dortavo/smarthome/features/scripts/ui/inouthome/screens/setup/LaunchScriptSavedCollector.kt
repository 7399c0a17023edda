package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

// Turns every done state into a saved effect carrying its script type.
class LaunchScriptSavedCollector(
  private val collector: FlowCollector<ScriptSetupViewModel.Effect.LaunchScriptSaved>,
) : FlowCollector<ScriptSetupViewModel.State.Done> {
  override suspend fun emit(value: ScriptSetupViewModel.State.Done) {
    // Only scriptType is carried over, and repeated done states with the same type still emit each
    // time.
    val scriptType = value.scriptType
    collector.emit(ScriptSetupViewModel.Effect.LaunchScriptSaved(scriptType))
  }
}
