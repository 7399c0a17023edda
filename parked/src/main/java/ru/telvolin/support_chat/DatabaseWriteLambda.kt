package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/**
 * The delete is limited to this source's userId and chatId and runs in a transaction.
 */
internal suspend fun ChatRepository.deleteClientImageMessage(messageId: String) {
    val source = clientImageMessageDao
    val daoImpl = source.dao as ClientImageMessageDaoImpl
    CoroutinesRoom.execute(
        daoImpl.db,
        true,
        DeleteClientImageMessageCallable(daoImpl, messageId, source.userId, source.chatId)
    )
}
