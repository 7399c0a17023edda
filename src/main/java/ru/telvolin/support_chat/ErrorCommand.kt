/*
 * A chat marker reporting an error, optionally tied to one message id.
 */
package ru.telvolin.support_chat

data class ErrorCommand(val messageId: String?) : ChatMarker {
    override fun toString() = "Error(messageId=$messageId)"
}
