package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces actionSwitchMap[action.deviceId] with the switch set to action.switch;
 * an unknown device id leaves readyState unchanged.
 */
internal class ReadyStateUpdateCollector<T>(
    private val collector: FlowCollector<SwitchSetupViewModel.State.SwitchesReady>,
    private var readyState: SwitchSetupViewModel.State.SwitchesReady,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Throws unless fed only SetActionSwitch items.
        val action = value as SwitchSetupViewModel.Action.SetActionSwitch
        // Each action is applied to the previous output, so successive updates accumulate.
        readyState = readyState.actionSwitchMap[action.deviceId]?.let {
            readyState.copy(
                actionSwitchMap = readyState.actionSwitchMap + (action.deviceId to it.setSwitch(action.switch))
            )
        } ?: readyState
        collector.emit(readyState)
    }
}
