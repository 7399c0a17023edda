/*
 * Relays each security events state from the delegate into the view model's _eventsState, and may
 * suspend until that target accepts the value.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegate

class SecurityEventsStateCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<SecurityEventsVmDelegate.State> {
    override suspend fun emit(value: SecurityEventsVmDelegate.State) {
        with(viewModel) {
            _eventsState.emit(value)
        }
    }
}
