/*
 * Exposes any flow as a flow of Loaded states by collecting it through a LoadedFilterCollector, so
 * other values never reach subscribers.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadedFilterFlow(
    private val flow: Flow<Any>,
) : Flow<ScriptSetupViewModel.State.Loaded> {

    override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.State.Loaded>) {
        flow.collect(LoadedFilterCollector(collector))
    }
}
