/*
 * Keeps one screen-scoped flag saying whether a face item is touched. It starts false, is written
 * through setIsTouched and is read as a StateFlow.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class FacesContainerStateHolder @Inject constructor() {

    private val _isTouched = MutableStateFlow(false)

    val isTouched: StateFlow<Boolean>
        get() = _isTouched

    fun setIsTouched(isTouched: Boolean) {
        this._isTouched.value = isTouched
    }
}
