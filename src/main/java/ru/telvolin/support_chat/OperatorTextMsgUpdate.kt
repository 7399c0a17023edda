package ru.telvolin.support_chat

/**
 * Событие о добавлении сообщения оператора
 *
 * @param message сообщение
 *
 * */
data class OperatorTextMsgUpdate(val message: TextMessage) : ChatMarker
