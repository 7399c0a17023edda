/*
 * Narrows a stream of any setup action to address picks for PickAddressFlow; other actions are
 * dropped and collection continues.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

// Passes on only address-pick actions.
class PickAddressCollector(
  private val collector: FlowCollector<ScriptSetupViewModel.Action.PickAddress>,
) : FlowCollector<ScriptSetupViewModel.Action> {
  override suspend fun emit(value: ScriptSetupViewModel.Action) {
    if (value is ScriptSetupViewModel.Action.PickAddress) collector.emit(value)
  }
}
