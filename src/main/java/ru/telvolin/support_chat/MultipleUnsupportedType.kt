package ru.telvolin.support_chat

/**
 * Событие отправки нескольких файлов неподдерживаемого типа
 * @param fileNames имена файлов
 */
data class MultipleUnsupportedType(
    val fileNames: List<String>
) : AbstractChatBase()
