package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Rows are keyed by user and message id only. Two rows for one user with the same id conflict even
 * when their slave_id differs.
 */
@Entity(
    tableName = "client_file_message",
    primaryKeys = ["user_key", "id"],
)
data class ClientFileMessageEntity(
    @ColumnInfo(name = "user_key")
    val userKey: String,
    val id: String,
    @ColumnInfo(name = "slave_id")
    val slaveId: String,
    @ColumnInfo(name = "dialog_id")
    val dialogId: String?,
    @ColumnInfo(name = "file_url")
    val fileUrl: String?,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "file_size")
    val fileSize: Long,
    @ColumnInfo(name = "send_at")
    val sendAt: Long,
    val status: MessageStatus,
    val progress: Int,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
)
