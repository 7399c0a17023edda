/*
 * Cold flow of handled-action clicks filtered from an action flow; each collect subscribes to
 * upstream again with a fresh filter.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleActionFlow(
  val upstream: Flow<ScriptSetupViewModel.Action>,
) : Flow<ScriptSetupViewModel.Action.HandleActionClicked> {
  override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Action.HandleActionClicked>) {
    upstream.collect(HandleActionCollector(collector))
  }
}
