/*
 * Cold flow mapping upstream cancel actions to Cancelled states; collecting it collects the
 * upstream through a collector that emits one Cancelled per cancel.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateCancelMapFlow(private val upstream: Flow<ScriptSetupViewModel.Action.Cancel>) : Flow<ScriptSetupViewModel.State.Cancelled> {
	override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.State.Cancelled>) {
		upstream.collect(ProduceStateCancelMapCollector(collector))
	}
}
