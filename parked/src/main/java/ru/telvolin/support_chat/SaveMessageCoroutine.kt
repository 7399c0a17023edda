package ru.telvolin.support_chat

import java.sql.SQLException

class SaveMessageCoroutine(
    private val repository: ChatRepositoryImpl,
    private val message: TextMessage
) {
    suspend fun run(): Any? {
        val localSource = repository.messageLocalSource
        val entity = TextMessageEntity(
            localSource.userId,
            message.id,
            localSource.chatId,
            message.text,
            message.localId,
            message.sendAt,
            message.errorMessage,
            message.status
        )
        val common = CommonMessageEntity(
            localSource.userId,
            message.id,
            localSource.chatId,
            MessageSource.CLIENT_TEXT,
            message.sendAt
        )
        // Inserts the text row and its common row together, tagged as client text.
        localSource.messageDao.insertClientText(entity, common)

        // Reads the row back so the send uses the stored version, not the in-memory message.
        val updated = localSource.getTextMessage(message.id)

        // A missing row right after the insert counts as a database failure and stops the send.
        if (updated == null) {
            throw SQLException("Something wrong with db")
        } else {
            return repository.sendMessage(updated)
        }
    }
}
