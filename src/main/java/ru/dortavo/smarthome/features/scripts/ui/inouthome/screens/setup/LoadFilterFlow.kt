/*
 * Exposes any flow as a flow of Load actions by collecting it through a LoadFilterCollector, so
 * other values never reach subscribers.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadFilterFlow(
    private val flow: Flow<Any>,
) : Flow<ScriptSetupViewModel.Action.Load> {

    override suspend fun collect(collector: FlowCollector<ScriptSetupViewModel.Action.Load>) {
        flow.collect(LoadFilterCollector(collector))
    }
}
