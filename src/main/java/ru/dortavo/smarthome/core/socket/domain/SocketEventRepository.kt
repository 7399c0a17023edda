/*
 * Derives filtered streams of socket events from the single events flow that implementers supply.
 * Every filter first looks up the event's raw type fields through getByIndexOrNull and then
 * compares the result, and messages builds on eventByType.
 */
package ru.dortavo.smarthome.core.socket.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.socket.data.toMessage
import ru.dortavo.smarthome.core.socket.domain.model.Message
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent

interface SocketEventRepository {

    /**
     * A lookup that yields null never equals the non-null argument, so such events are dropped.
     */
    fun eventByObjectType(objectType: SocketObjectTypes): Flow<SocketEvent> = events
        .filter { SocketObjectTypes.getByIndexOrNull(it.objectType) == objectType }

    fun eventByType(eventType: SocketEventType): Flow<SocketEvent> = events
        .filter { SocketEventType.getByIndexOrNull(it.eventType) == eventType }

    /**
     * With no arguments, the in check on the empty array is false for every event, so the flow
     * emits nothing.
     */
    fun eventByTypes(vararg eventTypes: SocketEventType): Flow<SocketEvent> = events
        .filter { SocketEventType.getByIndexOrNull(it.eventType) in eventTypes }

    /**
     * Keeps only events whose event type and object type both match.
     */
    fun eventsBy(eventType: SocketEventType, objectTypes: SocketObjectTypes): Flow<SocketEvent> = events
        .filter { SocketEventType.getByIndexOrNull(it.eventType) == eventType && SocketObjectTypes.getByIndexOrNull(it.objectType) == objectTypes }

    /**
     * The only abstract member. Collecting any of the derived flows collects this flow.
     */
    val events: Flow<SocketEvent>

    /**
     * Stream of [Message]s with non-empty text.
     */
    val messages: Flow<Message>
        get() = eventByType(SocketEventType.MESSAGE)
            .map { it.toMessage() }
            .filter { it.messageText.isNotEmpty() }
}
