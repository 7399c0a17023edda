/*
 * Room row for a file message sent by the client, kept in table client_file_message. The composite
 * key of user_key and id lets the same message id exist once per user.
 */
package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "client_file_message",
    primaryKeys = ["user_key", "id"],
)
/**
 * Progress is stored as a raw Int; ClientFileRepository passes it through Progress.validate when
 * reading.
 */
data class ClientFileMessageEntity(
    @ColumnInfo(name = "user_key")
    @JvmField val userKey: String,
    @JvmField val id: String,
    @ColumnInfo(name = "slave_id")
    @JvmField val slaveId: String,
    @ColumnInfo(name = "dialog_id")
    @JvmField val dialogId: String?,
    @ColumnInfo(name = "file_url")
    @JvmField val fileUrl: String?,
    @ColumnInfo(name = "file_name")
    @JvmField val fileName: String,
    @ColumnInfo(name = "file_size")
    @JvmField val fileSize: Long,
    @ColumnInfo(name = "send_at")
    @JvmField val sendAt: Long,
    @JvmField val status: MessageStatus,
    @JvmField val progress: Int,
    @ColumnInfo(name = "is_new")
    @JvmField val isNew: Boolean,
)
