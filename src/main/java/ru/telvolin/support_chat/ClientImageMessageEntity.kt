package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Rows are unique per user, message id and slave id together, so one message id can appear once
 * for each user and slave pair.
 */
@Entity(
    tableName = "client_image_message",
    primaryKeys = ["user_key", "id", "slave_id"],
)
data class ClientImageMessageEntity(
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "dialog_id") val dialogId: String?,
    @ColumnInfo(name = "file_url") val fileUrl: String?,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "file_size") val fileSize: Long,
    @ColumnInfo(name = "send_at") val sendAt: Long,
    @ColumnInfo(name = "status") val status: MessageStatus,
    @ColumnInfo(name = "progress") val progress: Int,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
)
