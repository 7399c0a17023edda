/*
 * Keeps the current seekbar demo state in a flow that starts from the defaults and exposes it
 * read-only. syncContent does nothing, so the value changes only through update.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class ColorCircularSeekbarStateHolder @Inject constructor() :
    BaseContentHolder<ColorCircularSeekbarState>() {

    private val _content = MutableStateFlow(ColorCircularSeekbarState())
    override val content: Flow<ColorCircularSeekbarState> = _content

    override suspend fun syncContent(force: Boolean) {
    }

    fun update(action: (ColorCircularSeekbarState) -> ColorCircularSeekbarState) {
        // The flow's update may run action more than once when writes race, so action must not
        // have side effects.
        _content.update(action)
    }
}
