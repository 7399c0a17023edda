/*
 * Callable that passes each archive time it receives to the fragment's changeArchiveTime.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

class ArchiveTimeChangeHandler(
    private val fragment: ArchiveFragment
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        fragment.changeArchiveTime(time)
    }
}
