/*
 * Adapts a domain-message collector to accept entity lists, converting each element through the
 * repository before forwarding the whole list downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector2(
    @JvmField
    val collector: FlowCollector<List<ClientImageMessage>>,
    @JvmField
    val repository: ClientImageMessageRepository
) : FlowCollector<List<ClientImageMessageEntity>> {
    override suspend fun emit(value: List<ClientImageMessageEntity>) {
        collector.emit(value.map { repository.toDomain(it) })
    }
}
