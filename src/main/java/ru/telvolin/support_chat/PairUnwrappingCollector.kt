package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Передаёт в [collector] первый элемент каждой полученной пары.
 *
 * @param collector Коллектор, получающий первые элементы пар.
 */
class PairUnwrappingCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Pair<T, *>> {

    /**
     * The second element is dropped; only the first reaches the wrapped collector.
     */
    override suspend fun emit(value: Pair<T, *>) {
        collector.emit(value.first)
    }
}
