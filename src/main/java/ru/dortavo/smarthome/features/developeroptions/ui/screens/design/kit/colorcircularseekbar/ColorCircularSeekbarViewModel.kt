/*
 * Backs the seekbar demo screen with state kept in ColorCircularSeekbarStateHolder. Reads expose
 * the holder's content, and writes replace that content with a modified copy.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder

class ColorCircularSeekbarViewModel @Inject constructor(
    private val stateHolder: ColorCircularSeekbarStateHolder,
) : BaseViewModel() {

    val state: Flow<ColorCircularSeekbarState>
        get() = stateHolder.state.mapNotNull { it.content }

    fun setOnState(isOn: Boolean) {
        // Only isOn changes; copy carries every other field of the current state over unchanged.
        stateHolder.update { currentState ->
            currentState.copy(isOn = isOn)
        }
    }
}
