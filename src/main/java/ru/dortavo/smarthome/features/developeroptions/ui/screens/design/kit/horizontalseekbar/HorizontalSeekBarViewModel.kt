/*
 * Holds the seek bar demo's progress and active flag as state flows. They are exposed read-only
 * and written only by changeProgress and setActive.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class HorizontalSeekBarViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Starts at 0 and inactive. Writing a value equal to the current one emits nothing, because
     * StateFlow skips equal values.
     */
    private val _progress = MutableStateFlow(0F)
    val progress: StateFlow<Float>
        get() = _progress

    private val _isActive = MutableStateFlow(false)
    val isActive: StateFlow<Boolean>
        get() = _isActive

    fun changeProgress(progress: Float) {
        _progress.value = progress
    }

    fun setActive(isActive: Boolean) {
        _isActive.value = isActive
    }
}
