/*
 * Callable that hands each mute flag it receives to the fragment for saving.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

class MuteStateHandler(
    private val fragment: ArchiveFragment
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        fragment.saveCameraMuteState(state)
    }
}
