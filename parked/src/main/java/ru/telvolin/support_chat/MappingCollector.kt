/*
 * Forwards each emitted list of client file message entities to the wrapped collector, after
 * converting every element through the repository.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val mapper: ClientFileRepository
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as List<ClientFileMessageEntity>).map { mapper.toModel(it) })
    }
}
