/*
 * Passes only cancel actions downstream from an untyped stream.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class ProduceStateFilterCancelCollector(private val downstream: FlowCollector<ScriptSetupViewModel.Action.Cancel>) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// Values of any other type, including null, are dropped silently.
		val filtered = value as? ScriptSetupViewModel.Action.Cancel ?: return
		downstream.emit(filtered)
	}
}
