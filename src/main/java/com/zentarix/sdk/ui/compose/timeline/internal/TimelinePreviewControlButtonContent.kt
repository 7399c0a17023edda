package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.Composable

/**
 * Содержимое кнопки на панели управления в превью таймлайна.
 *
 * Этот компонент не добавляет в интерфейс новых элементов.
 * В его обязанности входит только отрисовка переданной в него верстки.
 *
 * @param content Отрисовываемое содержимое кнопки.
 */
internal class TimelinePreviewControlButtonContent(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Content is emitted where invoke is called, so the caller's layout places it.
        content()
    }
}
