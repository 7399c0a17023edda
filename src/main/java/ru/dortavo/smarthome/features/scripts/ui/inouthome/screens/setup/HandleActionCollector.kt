/*
 * Narrows a stream of any setup action to handled-action clicks for HandleActionFlow; other
 * actions are dropped without error.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

// Passes on only handled-action clicks.
class HandleActionCollector(
  private val collector: FlowCollector<ScriptSetupViewModel.Action.HandleActionClicked>,
) : FlowCollector<ScriptSetupViewModel.Action> {
  override suspend fun emit(value: ScriptSetupViewModel.Action) {
    if (value is ScriptSetupViewModel.Action.HandleActionClicked) collector.emit(value)
  }
}
