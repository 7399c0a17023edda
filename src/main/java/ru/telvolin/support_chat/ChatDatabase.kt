package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * The client_text_message table's DAO (the database hands it out as [ChatListener]): the client's
 * own text messages, each written together with its row in common_message.
 */
class ChatDatabase(@JvmField val db: RoomDatabase) : ChatListener {
    @JvmField val insertAdapter = ClientTextInsertionAdapter(this, db)
    @JvmField val commonInsertAdapter = CommonMessageInsertionAdapter(this, db)

    /** Both rows are written in one transaction, so the message never shows without its list entry. */
    suspend fun insertMessage(message: ClientTextMessageEntity, common: CommonMessageEntity) {
        db.withTransaction {
            insertAdapter.insert(message)
            commonInsertAdapter.insert(common)
        }
    }
}
