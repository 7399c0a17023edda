/*
 * Passes only the first value of each emitted pair to the downstream collector, discarding the
 * second.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class PairUnwrappingCollector2<T>(private val downstream: FlowCollector<T>) : FlowCollector<Pair<T, *>> {
    override suspend fun emit(value: Pair<T, *>) {
        downstream.emit(value.first)
    }
}
