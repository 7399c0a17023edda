/*
 * Cold flow that yields one close effect per cancelled state, subscribing to upstream anew on
 * every collect.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseEffectFlow(
  val upstream: Flow<ScriptSetupViewModel.State.Cancelled>,
) : Flow<ScriptSetupViewModel.Effect.Close> {
  override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Effect.Close>) {
    upstream.collect(CloseEffectCollector(collector))
  }
}
