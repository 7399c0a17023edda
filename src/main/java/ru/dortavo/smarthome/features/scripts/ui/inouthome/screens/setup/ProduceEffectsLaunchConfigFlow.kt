/*
 * Cold flow turning upstream actions into action-configuration effects; each collection wraps the
 * caller's collector together with the view model and the ready state captured at construction.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProduceEffectsLaunchConfigFlow(private val upstream: Flow<ScriptSetupViewModel.Action>, private val viewModel: ScriptSetupViewModel, private val readyState: ScriptSetupViewModel.State.Loaded.Ready) : Flow<ScriptSetupViewModel.Effect.LaunchActionConfiguration> {
	override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Effect.LaunchActionConfiguration>) {
		upstream.collect(ProduceEffectsLaunchConfigCollector(collector, viewModel, readyState))
	}
}
