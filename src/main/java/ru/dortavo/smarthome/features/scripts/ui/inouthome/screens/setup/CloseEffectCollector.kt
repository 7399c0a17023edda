/*
 * Adapts a close-effect collector to accept cancelled states, for use by CloseEffectFlow.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

// Turns every cancelled state into a close effect.
class CloseEffectCollector(
  private val collector: FlowCollector<ScriptSetupViewModel.Effect.Close>,
) : FlowCollector<ScriptSetupViewModel.State.Cancelled> {
  override suspend fun emit(value: ScriptSetupViewModel.State.Cancelled) {
    // The same Close is emitted once per state, whatever the state holds.
    collector.emit(ScriptSetupViewModel.Effect.Close)
  }
}
