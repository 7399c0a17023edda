/*
 * Cold flow that narrows an untyped upstream to its cancel actions; collecting it collects the
 * upstream through the filtering collector, preserving order.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateFilterCancelFlow(private val upstream: Flow<Any?>) : Flow<ScriptSetupViewModel.Action.Cancel> {
	override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Action.Cancel>) {
		upstream.collect(ProduceStateFilterCancelCollector(collector))
	}
}
