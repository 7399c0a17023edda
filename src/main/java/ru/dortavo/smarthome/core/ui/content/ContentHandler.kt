package ru.dortavo.smarthome.core.ui.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder

interface ContentHandler<T> : FlowLifecycleBinder {

    // Emits once each time the state leaves the in-progress phase
    val ContentHolder<T>.hideRefreshEvent: Flow<Unit>
        get() = state.map { it.isInProgress }
            .distinctUntilChanged()
            .filter { !it }
            .map { Unit }

    fun handle(stateFlow: Flow<ContentState<T>>) {
        collectOnStart(stateFlow) {
            handle(it)
        }
    }

    override fun onError(throwable: Throwable) = showError(throwable)

    fun handle(state: ContentState<T>) = with(state) {
        when {
            // Present, non-empty content wins over error and progress; an error is shown only when
            // there is nothing to display, and it beats progress.
            content == null || isEmpty(content) -> when {
                error != null -> showError(error)
                isInProgress -> showProgress()
                else -> showEmpty()
            }
            else -> showContent(isInProgress, content)
        }
    }

    /**
     * Only iterables, iterators and maps can count as empty; any other value is treated as
     * content.
     */
    fun isEmpty(content: Any): Boolean {
        return when (content) {
            is Iterable<*> -> !content.iterator().hasNext()
            is Iterator<*> -> !content.hasNext()
            is Map<*, *> -> content.isEmpty()
            else -> false
        }
    }

    fun showEmpty() = Unit
    fun showProgress() = Unit
    fun showContent(isInProgress: Boolean, content: T)
    fun showError(error: Throwable) = Unit
}
