/*
 * Turns each emitted list of stored operator text entities into OperatorTextEvent domain events
 * and passes them downstream.
 */
package ru.telvolin.support_chat

class MessageDtoCollector(
    private val emit: kotlinx.coroutines.flow.FlowCollector<List<OperatorTextEvent>>,
    private val owner: OperatorTextMessageRepository
) : kotlinx.coroutines.flow.FlowCollector<List<OperatorTextMessageEntity>> {
    override suspend fun emit(arrayList: List<OperatorTextMessageEntity>) {
        // The list order is kept. The operator id, avatar URL and name are grouped into one Agent
        // for each event.
        emit.emit(arrayList.map { message ->
            OperatorTextEvent(
                message.id,
                message.dialogId,
                message.sendAt,
                message.isNew,
                message.status,
                Agent(message.operatorId, message.avatarUrl, message.operatorName),
                message.text
            )
        })
    }
}
