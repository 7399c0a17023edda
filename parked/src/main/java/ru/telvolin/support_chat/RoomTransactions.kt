package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

object RoomTransactions {
    /**
     * Old session messages are deleted before the new ones are saved, each in its own transaction.
     */
    suspend fun replaceSessionMessages(dao: ChatCommand, messages: List<Any>, sessionId: String, chatId: String) {
        val d = dao as TransactionalMessageDao
        CoroutinesRoom.execute(d.db, true, DeleteChatCallable(d, sessionId, chatId))
        CoroutinesRoom.execute(d.db, true, SaveMessagesCallable(d, messages))
    }
}
