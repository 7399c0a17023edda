package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view on a [MutableStateFlow]: every value of [base] is passed through [transform]
 * when it is emitted or read, so no mapped copy is stored.
 */
class MappedStateFlow<T, R>(
    private val base: MutableStateFlow<T>,
    @JvmField val transform: (T) -> R,
) : StateFlow<R> {

    /**
     * Holds exactly one element, since base replays only its current value, mapped on each read.
     */
    override val replayCache: List<R>
        get() = base.replayCache.map(transform)

    override val value: R
        get() = transform(base.value)

    /**
     * Never returns normally; it ends only on cancellation or when transform throws.
     */
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        base.collect { collector.emit(transform(it)) }
    }
}
