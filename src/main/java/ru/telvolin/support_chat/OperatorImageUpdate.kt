/*
 * A ChatMarker holding one OperatorFileMessage; equality compares that message.
 */
package ru.telvolin.support_chat

data class OperatorImageUpdate(
    val message: OperatorFileMessage
) : ChatMarker
