/*
 * Cold flow that maps upstream actions to address-picker effects: collecting it collects the
 * upstream, wrapping the caller's collector so each action becomes one effect.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProduceEffectsAddressPickerFlow(private val upstream: Flow<ScriptSetupViewModel.Action>) : Flow<ScriptSetupViewModel.Effect.LaunchAddressPicker> {
	override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Effect.LaunchAddressPicker>) {
		upstream.collect(ProduceEffectsAddressPickerCollector(collector))
	}
}
