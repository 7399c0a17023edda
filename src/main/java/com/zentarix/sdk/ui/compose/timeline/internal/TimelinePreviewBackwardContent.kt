package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import com.zentarix.sdk.ui.compose.timeline.TimelinePlayheadDirectionButton
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Содержимое кнопки перемотки назад в превью таймлайна.
 *
 * @param coroutineScope Скоуп корутины, который будет использован для перемещения положения скролла таймлайна.
 * @param state Состояние встраиваемого таймлайна.
 * @param playheadDateTime Текущее положение курсора воспроизведения.
 */
internal class TimelinePreviewBackwardContent(
    private val coroutineScope: CoroutineScope,
    private val state: TimelineState,
    private val playheadDateTime: LocalDateTime?,
) {
    /**
     * Only the scroll target differs from the forward button; the rest of the setup is the same.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The click handler is remembered per coroutineScope, state and playhead time, so
        // recomposition keeps the same lambda while they are unchanged.
        TimelinePlayheadDirectionButton(
            TimeDirection.Backward,
            remember(coroutineScope, state, playheadDateTime) {
                {
                    // Перемещаем таймлайн к положению курсора воспроизведения.
                    coroutineScope.launch {
                        // animateScrollToDateTime suspends, so the click handler launches it in
                        // coroutineScope.
                        state.animateScrollToDateTime(playheadDateTime!!)
                    }
                }
            },
        )
    }
}
