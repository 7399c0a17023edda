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

    /**
     * Both rows are written in one transaction, so the message never shows without its list entry; the common row
     * first, as the message row's foreign key points at it.
     */
    suspend fun insertMessage(message: ClientTextMessageEntity, common: CommonMessageEntity) {
        db.withTransaction {
            commonInsertAdapter.insert(common)
            insertAdapter.insert(message)
        }
    }

    /** Adapters and statements of this table that the Room callables use. */
    @JvmField val updateAdapter = ClientTextMessageUpdateAdapter(this, db)
    @JvmField val orphanCleanupStatement = DeleteOrphanCommonMessageStatement(db)
    @JvmField val resetStatusStatement = ResetTextStatusStatement(db)
    @JvmField val markNotNewStatement = MarkNotNewStatement2(db)

    /** Stored status name back to the enum; an unknown name throws IllegalArgumentException. */
    fun toMessageStatus(value: String): MessageStatus = MessageStatus.valueOf(value)
}
