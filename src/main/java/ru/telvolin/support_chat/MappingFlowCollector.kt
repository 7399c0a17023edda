package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** Maps each batch of stored bot texts to domain bot texts (as [MessageDao.findMessage] does), in order. */
class MappingFlowCollector(
    private val downstream: FlowCollector<List<BotText>>,
    private val owner: MessageDao
) : FlowCollector<List<BotTextMessageEntity>> {
    override suspend fun emit(value: List<BotTextMessageEntity>) {
        downstream.emit(value.map {
            BotText(
                id = it.payloadId,
                dialogId = it.dialogId,
                sendAt = it.sendAt,
                isNew = it.isNew,
                status = it.status,
                agent = Agent(it.botId, it.avatarUrl, it.botName),
                index = it.index,
                text = it.text
            )
        })
    }
}
