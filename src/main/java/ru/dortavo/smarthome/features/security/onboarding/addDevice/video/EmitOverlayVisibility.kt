package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

/**
 * Сначала отдаёт текущую видимость оверлея. Если оверлей виден, далее
 * транслирует события из действий view model с debounce на время показа
 * оверлея ([VideoViewModel.overlayDisplayMillis]).
 */
internal suspend fun FlowCollector<Boolean>.emitOverlayVisibility(
    currentIsPlaying: Boolean,
    viewModel: VideoViewModel,
) {
    emit(currentIsPlaying)
    // When not playing, the single false is the whole output.
    if (!currentIsPlaying) return
    // A value passes once overlayDisplayMillis elapse with no newer one, the onStart value
    // included.
    emitAll(
        OverlayVisibleMappedFlow(OverlayVisibleRewindFilterFlow(viewModel._actions))
            .onStart { OverlayVisibleFalseFlow()(this) }
            .debounce(viewModel.overlayDisplayMillis),
    )
}
