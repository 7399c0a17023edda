/*
 * Keeps the overlay demo state in memory. It starts with the smoke sensor preset at 300 by 300,
 * and state changes only through update.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content

import android.graphics.Point
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class OverlayImageStateHolder @Inject constructor() : BaseContentHolder<OverlayImageState>() {

    private val _content = MutableStateFlow(
        OverlayImageState(
            overlayImage = OverlayImage.SMOKE_SENSOR,
            size = Point(300, 300),
        )
    )
    override val content: Flow<OverlayImageState>
        get() = _content

    /**
     * There is nothing to load, so the force flag has no effect.
     */
    override suspend fun syncContent(force: Boolean) {
        // do nothing
    }

    fun update(action: (OverlayImageState) -> OverlayImageState) {
        // The action can run more than once if writes race, so it must stay free of side effects.
        // An equal result is not emitted again.
        _content.update { action(it) }
    }
}
