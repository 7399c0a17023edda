package ru.telvolin.support_chat

import androidx.room.withTransaction

/**
 * The delete is limited to this source's user key and slave id and runs in a transaction: the
 * image row, then its common row.
 */
internal suspend fun ChatRepository.deleteClientImageMessage(messageId: String) {
    val source = clientImageMessageDao
    val daoImpl = source.dao as ChatRepositoryImpl2
    daoImpl.database.withTransaction {
        for (table in listOf("client_image_message", "common_message")) {
            daoImpl.database.compileStatement("DELETE FROM $table WHERE user_key = ? AND id = ? AND slave_id = ?").use { statement ->
                statement.bindString(1, source.userKey)
                statement.bindString(2, messageId)
                statement.bindString(3, source.slaveId)
                statement.executeUpdateDelete()
            }
        }
    }
}
