/*
 * One snapshot of progress, an optional error and optional content.
 */
package ru.dortavo.smarthome.core.ui.content

data class ContentState<T>(
    val isInProgress: Boolean = false,
    val error: Throwable? = null,
    val content: T? = null
)
