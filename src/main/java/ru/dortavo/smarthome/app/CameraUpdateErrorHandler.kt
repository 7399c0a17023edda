/*
 * Reacts to a failure by having the view model show an error built from its resources provider.
 */
package ru.dortavo.smarthome.app

class CameraUpdateErrorHandler(
    private val viewModel: AppViewModel,
) {

    suspend operator fun invoke(e: Throwable) {
        with(viewModel) {
            showError(resourcesProvider)
        }
    }
}
