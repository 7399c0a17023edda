/*
 * Turns a Load action into a stream of screen states, but only while the screen is idle. It
 * combines the switches, grouped by device type, with optional out-of-home geo content and maps
 * each pair through LoadFlowReadyMapper. Failures are passed to LoadFlowErrorHandler.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolder

internal class LoadFlowTransform(
    private val viewModel: ScriptSetupViewModel,
) {

    suspend fun transform(
        collector: FlowCollector<ScriptSetupViewModel.State>,
        load: ScriptSetupViewModel.Action.Load,
    ) {
        // Loading only starts while the screen is still idle
        val flow = if (viewModel._state.value == ScriptSetupViewModel.State.Idle) {
            // Null switch lists are skipped, and each non-null list becomes one map of groups
            // keyed by device type.
            val switches = viewModel.getScriptActionSwitches(load.scriptType)
                .filterNotNull()
                .flatMapConcat { switches -> flow { SwitchGroupsEmitter(switches).emitTo(this) } }

            // Geo content is loaded only for out-of-home scripts when the geo toggle is on.
            // Otherwise a single null is emitted, because combine waits for a value from both
            // flows before it produces any state.
            val geoContent =
                if (viewModel.featureToggle.isEnabled(FeatureToggleType.IN_OUT_HOME_GEO) &&
                    load.scriptType == ScriptType.OutHome
                ) {
                    val flow = viewModel.outHomeGeoContentHolder.state
                    viewModel.outHomeGeoContentHolder.handleAction(OutHomeGeoContentHolder.Action.Init)
                    flow
                } else {
                    flowOf(null)
                }
            combine(
                flow = switches,
                flow2 = geoContent,
                transform = LoadFlowReadyMapper(load)::invoke,
            ).catch<ScriptSetupViewModel.State> { LoadFlowErrorHandler(load)(this, it) }
        } else {
            // When the screen is not idle, a repeated Load completes without emitting any state.
            emptyFlow()
        }
        collector.emitAll(flow)
    }
}
