/*
 * Adapts a string collector to accept messages, passing each message's text downstream in arrival
 * order, one at a time.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.socket.domain.model.Message

class MessageTextCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Message> {

    override suspend fun emit(value: Message) {
        downstream.emit(value.messageText)
    }
}
