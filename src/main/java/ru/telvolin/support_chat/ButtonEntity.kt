package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The dialog_id index serves lookups by dialog; dialogId is nullable, so a button may have no
 * dialog.
 */
@Entity(tableName = "buttons", indices = [Index(value = ["dialog_id"])])
data class ButtonEntity(
    @PrimaryKey
    @ColumnInfo(name = "index")
    @JvmField val index: Int,

    @ColumnInfo(name = "user_key")
    @JvmField val userKey: String,

    @ColumnInfo(name = "payload_id")
    @JvmField val payloadId: String,

    @ColumnInfo(name = "slave_id")
    @JvmField val slaveId: String,

    @ColumnInfo(name = "dialog_id")
    @JvmField val dialogId: String?,

    @ColumnInfo(name = "text")
    @JvmField val text: String,

    @ColumnInfo(name = "link")
    @JvmField val link: String?,

    @ColumnInfo(name = "send_at")
    @JvmField val sendAt: Long,

    @ColumnInfo(name = "is_new")
    @JvmField val isNew: Boolean
)
