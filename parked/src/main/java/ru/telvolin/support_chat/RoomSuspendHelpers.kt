package ru.telvolin.support_chat

object RoomSuspendHelpers {

    suspend fun insertKeyValue(
        target: BaseChatDao,
        key: String,
        value: String
    ) {
        // Every helper here casts target to ChatDao and throws ClassCastException for any other
        // BaseChatDao.
        with(target as ChatDao) {
            updateKey(key, value)
            insertKey(key, value)
        }
    }

    suspend fun insertEntry(
        target: BaseChatDao,
        botEntity: BotTextMessageEntity,
        entity: CommonMessageEntity
    ) {
        with(target as ChatDao) {
            // Both here and in updateEntry, the common entity is written before the bot entity.
            insert(entity)
            insertEntity(botEntity)
        }
    }

    suspend fun updateEntry(
        target: BaseChatDao,
        botEntity: BotTextMessageEntity,
        entity: CommonMessageEntity
    ) {
        with(target as ChatDao) {
            insertMessageEntity(entity)
            insertBotEntity(botEntity)
        }
    }
}
