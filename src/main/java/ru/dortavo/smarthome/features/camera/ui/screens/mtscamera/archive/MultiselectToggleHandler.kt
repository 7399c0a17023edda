/*
 * Callable that flips the view model's multiselect mode on each invocation.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

class MultiselectToggleHandler(
    private val viewModel: ArchiveViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleMultiselectMode()
    }
}
