/*
 * Turns each emitted list of stored operator image message entities into a list of domain models
 * with entityToModel, then passes it downstream.
 */
package ru.telvolin.support_chat

class ChatItemMapperCollector(
    private val emit: kotlinx.coroutines.flow.FlowCollector<List<OperatorImageMessage>>,
    private val owner: OperatorImageMessageRepository
) : kotlinx.coroutines.flow.FlowCollector<List<OperatorImageMessageEntity>> {
    override suspend fun emit(arrayList: List<OperatorImageMessageEntity>) {
        emit.emit(arrayList.map(OperatorImageMessageRepository::entityToModel))
    }
}
