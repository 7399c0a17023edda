/*
 * Exposes a message flow as a flow of message texts, keeping order and adding no buffering.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.socket.domain.model.Message

class MessageTextFlow(
    private val source: Flow<Message>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the source again and wraps the caller's collector, so no
        // state is shared between collections.
        source.collect(MessageTextCollector(collector))
    }
}
