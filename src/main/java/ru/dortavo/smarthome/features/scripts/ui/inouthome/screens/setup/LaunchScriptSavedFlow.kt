/*
 * Cold flow that turns each done state into a saved effect carrying that state's script type,
 * subscribing upstream anew per collect.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LaunchScriptSavedFlow(
  val upstream: Flow<ScriptSetupViewModel.State.Done>,
) : Flow<ScriptSetupViewModel.Effect.LaunchScriptSaved> {
  override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Effect.LaunchScriptSaved>) {
    upstream.collect(LaunchScriptSavedCollector(collector))
  }
}
