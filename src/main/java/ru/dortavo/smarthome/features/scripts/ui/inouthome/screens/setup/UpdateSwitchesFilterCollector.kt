/*
 * Forwards only UpdateDeviceGroupSwitches actions to the wrapped collector and ignores any other
 * value, so the upstream flow may emit mixed types.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

private class UpdateSwitchesFilterCollector<T>(
    private val collector: FlowCollector<ScriptSetupViewModel.Action.UpdateDeviceGroupSwitches>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ScriptSetupViewModel.Action.UpdateDeviceGroupSwitches) {
            collector.emit(value)
        }
    }
}
