/*
 * Wraps an operator text event as a chat marker, printed as OperatorTextMsg.
 */
package ru.telvolin.support_chat

data class OperatorTextMessage2 constructor(val message: OperatorTextEvent) : ChatMarker {
    override fun toString(): String = "OperatorTextMsg(message=$message)"
}
