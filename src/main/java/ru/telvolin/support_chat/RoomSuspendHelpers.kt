package ru.telvolin.support_chat

object RoomSuspendHelpers {

    @JvmStatic
    suspend fun insertKeyValue(
        target: ChatMarker8,
        key: String,
        value: String
    ) {
        // Every helper here casts target to ChatDao and throws ClassCastException for any other
        // ChatMarker8.
        // Like the file store's replaceSessionId: the bot text rows of session key [key] move to
        // session key [value].
        val dao = target as ChatDao
        dao.database.compileStatement("UPDATE bot_text_message SET user_key = ? WHERE user_key = ?").use { statement ->
        statement.bindString(1, value)
        statement.bindString(2, key)
        statement.executeUpdateDelete()
        }
    }

    @JvmStatic
    suspend fun insertEntry(
        target: ChatMarker8,
        botEntity: BotTextMessageEntity,
        entity: CommonMessageEntity
    ) {
        with(target as ChatDao) {
            // Both here and in updateEntry, the common entity is written before the bot entity.
            commonMessageInsertAdapter.insert(entity)
            botTextInsertAdapter.insert(botEntity)
        }
    }

    @JvmStatic
    suspend fun updateEntry(
        target: ChatMarker8,
        botEntity: BotTextMessageEntity,
        entity: CommonMessageEntity
    ) {
        with(target as ChatDao) {
            commonMessageUpdateAdapter.handle(entity)
            botTextUpdateAdapter.handle(botEntity)
        }
    }
}
