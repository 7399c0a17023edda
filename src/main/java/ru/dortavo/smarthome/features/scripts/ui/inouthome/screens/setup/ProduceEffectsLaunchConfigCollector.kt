/*
 * Builds the effect that opens action configuration for one device type, with title and subtitle
 * strings from the view model and current switches from the ready state given at construction.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.R
import unnamed.getScriptTitleRes

internal class ProduceEffectsLaunchConfigCollector(private val downstream: FlowCollector<ScriptSetupViewModel.Effect.LaunchActionConfiguration>, private val viewModel: ScriptSetupViewModel, private val readyState: ScriptSetupViewModel.State.Loaded.Ready) : FlowCollector<ScriptSetupViewModel.Action> {
	override suspend fun emit(value: ScriptSetupViewModel.Action) {
		// Other Action types throw ClassCastException here.
		val action = value as ScriptSetupViewModel.Action.HandleActionClicked
		// Title of the configuration screen depends on the device type of the clicked action
		val actionTitleRes = when(action.deviceType) {
			10035 -> R.string.scripts_in_out_home_setup_sockets
			10036 -> R.string.scripts_in_out_home_setup_light
			15046 -> R.string.scripts_in_out_home_setup_climate
			15050 -> R.string.scripts_in_out_home_setup_cameras
			else -> R.string.scripts_in_out_home_setup_guard
		}
		// Only 10035 gets the socket subtitle; e.g. 15046 gets the climate title and generic
		// subtitle, while unlisted types get the guard title.
		val subTitleRes = if (action.deviceType == 10035) R.string.scripts_in_out_home_setup_socket_action_sub_title else R.string.scripts_in_out_home_setup_action_sub_title
		val title = viewModel.getString(actionTitleRes)
		// The subtitle is formatted with the script type's title string.
		val subTitle = viewModel.getString(subTitleRes, viewModel.getString(readyState.script.scriptType.getScriptTitleRes()))
		val scriptType = readyState.script.scriptType
		val deviceType = action.deviceType
		val config = readyState.script.switchGroups[action.deviceType]
		// A missing group gives an empty map; duplicate objectIds keep the last switch.
		val switches = config?.scriptActionSwitches?.associateBy { it.objectId } ?: kotlin.collections.emptyMap()
		downstream.emit(ScriptSetupViewModel.Effect.LaunchActionConfiguration(title, subTitle, scriptType, deviceType, switches))
	}
}
