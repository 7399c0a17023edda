/*
 * Defines the Room table for client image messages, holding attachment details, send time, status,
 * upload progress and the new flag.
 */
package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "client_image_message",
    primaryKeys = ["user_key", "id", "slave_id"],
)
data class ClientImageMessageEntity(
    @ColumnInfo(name = "user_key") @JvmField val userKey: String,
    @ColumnInfo(name = "id") @JvmField val id: String,
    @ColumnInfo(name = "slave_id") @JvmField val slaveId: String,
    @ColumnInfo(name = "dialog_id") @JvmField val dialogId: String?,
    @ColumnInfo(name = "file_url") @JvmField val fileUrl: String?,
    @ColumnInfo(name = "file_name") @JvmField val fileName: String,
    @ColumnInfo(name = "file_size") @JvmField val fileSize: Long,
    @ColumnInfo(name = "send_at") @JvmField val sendAt: Long,
    @ColumnInfo(name = "status") @JvmField val status: MessageStatus,
    @ColumnInfo(name = "progress") @JvmField val progress: Int,
    @ColumnInfo(name = "is_new") @JvmField val isNew: Boolean,
)
