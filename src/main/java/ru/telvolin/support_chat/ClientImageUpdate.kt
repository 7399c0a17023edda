package ru.telvolin.support_chat

/**
 * Обновление клиентского сообщения с изображением.
 */
data class ClientImageUpdate(
    val message: ClientImageMessage,
) : ChatMarker
