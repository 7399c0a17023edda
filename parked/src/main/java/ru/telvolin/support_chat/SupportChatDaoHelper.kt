package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

object SupportChatDaoHelper {

    @JvmStatic
    suspend fun ChatListener2.replaceSessionId(chatId: String, toChatId: String) {
        // The receiver must be a SupportChatDao, or the cast throws.
        val dao = this as SupportChatDao
        // Each execute is its own transaction, so the update and the delete are not atomic
        // together.
        CoroutinesRoom.execute(dao.db, true, UpdateSessionIdCallable(dao, chatId, toChatId))
        CoroutinesRoom.execute(dao.db, true, DeleteByIdCallable(dao, chatId, toChatId))
    }

    @JvmStatic
    suspend fun ChatListener2.replaceMessages(
        toEntities: ClientFileMessageEntity,
        currentMessages: MessageSourceInfo
    ) {
        val dao = this as SupportChatDao
        // These are separate transactions, so a failure in the second leaves the first committed.
        CoroutinesRoom.execute(dao.db, true, InsertCallable(dao, currentMessages))
        CoroutinesRoom.execute(dao.db, true, InsertMessagesCallable(dao, toEntities))
    }

    @JvmStatic
    suspend fun ChatListener2.replaceMessage(
        currentMessages: ClientFileMessageEntity,
        toEntities: MessageSourceInfo
    ) {
        val dao = this as SupportChatDao
        // The same holds here: these are two transactions run in this order.
        CoroutinesRoom.execute(dao.db, true, FetchFilesCallable(dao, toEntities))
        CoroutinesRoom.execute(dao.db, true, ReplaceMessageCallable(dao, currentMessages))
    }

}
