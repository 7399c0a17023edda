/*
 * Turns each emitted list of button rows into bot keyboards. A non-empty list becomes one
 * BotButtons: ids, send time and new flag come from the first row, with one button per row in
 * order, so three rows give three buttons. An empty list stays empty.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MessageListMapper(
    private val downstream: FlowCollector<List<BotButtons>>,
    private val sessionInfo: PayloadStorage
) : FlowCollector<List<ButtonEntity>> {

    override suspend fun emit(value: List<ButtonEntity>) {
        downstream.emit(
            if (value.isEmpty()) {
                emptyList()
            } else {
                listOf(
                    BotButtons(
                        value[0].payloadId,
                        value[0].dialogId,
                        value[0].sendAt,
                        value[0].isNew,
                        value.map { BotButton(it.text, it.link) }
                    )
                )
            }
        )
    }
}
