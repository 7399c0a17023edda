package ru.telvolin.support_chat

import androidx.room.ColumnInfo

/**
 * Пара message_id и file_name.
 */
class MessageFileRef(
    @ColumnInfo(name = "message_id")
    val messageId: String,
    @ColumnInfo(name = "file_name")
    val fileName: String
)
