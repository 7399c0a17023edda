/*
 * Holds a message's text and optional device type id; Property gives the string keys
 * "message_text" and "type_id".
 */
package ru.dortavo.smarthome.core.socket.domain.model

data class Message(
    val messageText: String,
    val deviceTypeId: Int?
) {
    sealed class Property(val key: String) {
        object MessageText : Property("message_text")
        object TypeId : Property("type_id")
    }
}
