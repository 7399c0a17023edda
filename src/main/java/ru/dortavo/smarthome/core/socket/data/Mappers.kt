/*
 * Converts socket data between its remote, parsed form and the domain model, and turns a socket
 * event into a chat-style Message. Conversions are plain extension functions and keep field order
 * as the constructors expect.
 */
package ru.dortavo.smarthome.core.socket.data

import ru.dortavo.smarthome.core.socket.data.remote.model.EventPropertyRemote
import ru.dortavo.smarthome.core.socket.data.remote.model.SocketResponse
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty
import ru.dortavo.smarthome.core.socket.domain.model.Message
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent

/**
 * Extensions.
 */
fun SocketEvent.toMessage(): Message {
    return Message(
        getPropertyValue(Message.Property.MessageText.key) as? String ?: "",
        getIntProperty(Message.Property.TypeId.key)
    )
}

/**
 * Mappers.
 */
fun EventPropertyRemote.toDomain(): EventProperty {
    return EventProperty(
        name, value
    )
}

/**
 * The fields are copied in order, and a null properties list becomes an empty list, so domain
 * events always carry a list.
 */
fun SocketResponse.toDomain(): SocketEvent {
    return SocketEvent(
        eventType,
        objectType,
        objectId,
        deviceType,
        properties?.map {
            it.toDomain()
        } ?: listOf(),
        objectData,
        timestamp
    )
}
