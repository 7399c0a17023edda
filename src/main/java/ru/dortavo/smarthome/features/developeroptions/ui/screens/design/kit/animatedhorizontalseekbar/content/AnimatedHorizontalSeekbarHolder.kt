/*
 * Keeps the seekbar demo state in a MutableStateFlow that starts from default values. It exposes
 * the flow read-only as content, and the state changes only through update.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class AnimatedHorizontalSeekbarHolder @Inject constructor() :
    BaseContentHolder<AnimatedHorizontalSeekbarState>() {
    val initialState = AnimatedHorizontalSeekbarState()

    private val _content = MutableStateFlow(value = initialState)

    override val content: Flow<AnimatedHorizontalSeekbarState>
        get() = _content

    /**
     * Left empty because the state lives only in memory. Nothing is fetched, so force has no
     * effect.
     */
    override suspend fun syncContent(force: Boolean) {}

    fun update(action: (AnimatedHorizontalSeekbarState) -> AnimatedHorizontalSeekbarState) = _content.update(action)
}
