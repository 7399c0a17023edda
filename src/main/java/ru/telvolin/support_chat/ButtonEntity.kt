package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The dialog_id index serves lookups by dialog; dialogId is nullable, so a button may have no
 * dialog.
 */
@Entity(tableName = "button", indices = [Index(value = ["dialog_id"])])
data class ButtonEntity(
    @PrimaryKey
    @ColumnInfo(name = "index")
    val index: Int,

    @ColumnInfo(name = "user_key")
    val userKey: String,

    @ColumnInfo(name = "payloadId")
    val payloadId: String,

    @ColumnInfo(name = "slave_id")
    val slaveId: String,

    @ColumnInfo(name = "dialog_id")
    val dialogId: String?,

    @ColumnInfo(name = "text")
    val text: String,

    @ColumnInfo(name = "link")
    val link: String?,

    @ColumnInfo(name = "send_at")
    val sendAt: Long,

    @ColumnInfo(name = "is_new")
    val isNew: Boolean
)
