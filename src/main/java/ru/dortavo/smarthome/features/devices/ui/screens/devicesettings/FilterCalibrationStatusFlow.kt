package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent

/**
 * Wraps the socket-events flow and lets only calibration-status
 * events of the current device through.
 */
class FilterCalibrationStatusFlow(
    private val flow: Flow<SocketEvent>,
    private val viewModel: DeviceSettingsViewModel
) : Flow<SocketEvent> {
    override suspend fun collect(collector: FlowCollector<SocketEvent>) {
        // Each collect wraps its own collector, so the filter applies to every subscriber
        // separately.
        flow.collect(FilterCalibrationStatusCollector(collector, viewModel))
    }
}
