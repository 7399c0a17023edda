/*
 * Sits between a flow of stored client text message lists and a downstream collector. Each emitted
 * list is mapped one to one into TextMessage values, and the new list is passed on.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MessageMappingCollector(
    private val downstream: FlowCollector<List<TextMessage>>,
    private val mapper: ClientTextMessageRepository
) : FlowCollector<List<ClientTextMessageEntity>> {

    override suspend fun emit(value: List<ClientTextMessageEntity>) {
        val mappedList = value.map { entity ->
            with(receiver = mapper) map@ {
                // userKey and slaveId are not carried into TextMessage.
                val mappedMessage = TextMessage(
                    entity.id,
                    entity.dialogId,
                    entity.sendAt,
                    entity.isNew,
                    entity.text.orEmpty(),
                    entity.status
                )
                return@map mappedMessage
            }
        }
        downstream.emit(mappedList)
    }
}
