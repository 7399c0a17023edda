/*
 * A MessageListener value pairing a message id with whether that message has been read.
 */
package ru.telvolin.support_chat

class MessageReadState(
    val messageId: String,
    val read: Boolean
) : MessageListener
