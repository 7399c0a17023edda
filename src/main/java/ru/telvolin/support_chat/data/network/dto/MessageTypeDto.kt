/*
 * Kind of a message on the wire; MessageReadDto names it when acknowledging a message.
 */
package ru.telvolin.support_chat.data.network.dto

enum class MessageTypeDto { TEXT, FILE, COMMAND, SURVEY, SUGGESTION, TYPING, CLOSE_CHAT }
