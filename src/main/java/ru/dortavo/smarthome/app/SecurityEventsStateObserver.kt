/*
 * Pipes the security events delegate's state into the view model, and returns at once when the
 * delegate or its state is null.
 */
package ru.dortavo.smarthome.app

class SecurityEventsStateObserver(
    private val viewModel: AppViewModel,
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val vmd = securityEventsVmDelegate ?: return@invoke
            vmd.state?.collect(SecurityEventsStateCollector(viewModel))
        }
    }
}
