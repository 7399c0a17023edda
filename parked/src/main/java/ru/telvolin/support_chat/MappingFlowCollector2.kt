/*
 * Receives entity lists and passes each one to the wrapped collector, with every item converted by
 * the mapper.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector2(
    private val collector: FlowCollector<Any?>,
    private val mapper: ItemEntityMapper
) : FlowCollector<List<ItemEntity>> {

    override suspend fun emit(value: List<ItemEntity>) {
        collector.emit(value.map { mapper.map(it) })
    }
}
