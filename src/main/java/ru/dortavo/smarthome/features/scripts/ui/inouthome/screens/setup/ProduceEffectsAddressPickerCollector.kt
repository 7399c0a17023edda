/*
 * Turns each address-pick action into one launch-address-picker effect sent downstream.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

internal class ProduceEffectsAddressPickerCollector(private val downstream: FlowCollector<ScriptSetupViewModel.Effect.LaunchAddressPicker>) : FlowCollector<ScriptSetupViewModel.Action> {
	override suspend fun emit(value: ScriptSetupViewModel.Action) {
		// Only PickAddress actions may arrive; any other Action throws ClassCastException.
		val action = value as ScriptSetupViewModel.Action.PickAddress
		downstream.emit(ScriptSetupViewModel.Effect.LaunchAddressPicker)
	}
}
