package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

class RemoveCachedEntry(
    private val repository: ChatRepositoryImpl,
    private val cacheKey: String
) {
    suspend fun run() {
        val localSource = repository.messageLocalSource
        val dao = localSource.messageDao as MessageDaoImpl
        // Runs the delete inside a Room transaction (the true argument), limited to this user and
        // chat.
        CoroutinesRoom.execute(
            dao.database,
            true,
            RemoveMessageCallable(dao, cacheKey, localSource.userId, localSource.chatId)
        )
    }
}
