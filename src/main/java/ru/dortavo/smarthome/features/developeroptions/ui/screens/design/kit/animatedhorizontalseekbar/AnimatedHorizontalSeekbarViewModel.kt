/*
 * Supplies state to the seekbar demo screen by forwarding the injected holder's flow, so the
 * fragment can collect it through the ContentHolder interface.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarState

class AnimatedHorizontalSeekbarViewModel @Inject constructor(
    private val contentHolder: AnimatedHorizontalSeekbarHolder
): BaseViewModel(), ContentHolder<AnimatedHorizontalSeekbarState> {

    /**
     * This is a getter, not a stored field, so each read returns contentHolder.state again and the
     * view model keeps no copy.
     */
    override val state: Flow<ContentState<AnimatedHorizontalSeekbarState>>
        get() = contentHolder.state
}
