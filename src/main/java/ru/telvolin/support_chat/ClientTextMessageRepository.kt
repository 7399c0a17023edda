/*
 * Reads and writes the current user's client text messages in the chat database, scoping every row
 * by user key and slave id. A lookup runs a raw Room query and maps the found entity to a
 * TextMessage. A save stores the message row together with a common message row.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class ClientTextMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {
    private val userGuid: String = userId.guid
    /**
     * A null slave id is stored and queried as an empty string, so rows saved with a null id are
     * found by lookups that also pass null.
     */
    internal val slaveId: String = slaveId.orEmpty()
    internal val dao: ChatDatabase = database.getSettingsStore() as ChatDatabase

    suspend fun findById(id: String): TextMessage? {
        val daoImpl = dao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM client_text_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userGuid)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val signal = createCancellationSignal()
        val entity = CoroutinesRoom.execute(
            daoImpl.db,
            false,
            signal,
            FindClientTextMessageCallable(daoImpl, query)
        )

        // A missing row yields null, and a null entity text becomes an empty string.
        return entity?.let {
            TextMessage(
                id = it.id,
                dialogId = it.dialogId,
                sendAt = it.sendAt,
                isNew = it.isNew,
                text = it.text.orEmpty(),
                status = it.status
            )
        }
    }

    suspend fun save(message: TextMessage) {
        val clientTextEntity = ClientTextMessageEntity(
            userKey = userGuid,
            id = message.id,
            slaveId = slaveId,
            dialogId = message.dialogId,
            text = message.text,
            sendAt = message.sendAt,
            status = message.status,
            isNew = message.isNew,
        )
        val sourceInfo = CommonMessageEntity(
            userKey = userGuid,
            id = message.id,
            slaveId = slaveId,
            messageType = MessageSource.CLIENT_TEXT,
            sendAt = message.sendAt,
        )

        // The text row and its common entry, typed CLIENT_TEXT, go to the DAO in one call.
        dao.insertMessage(clientTextEntity, sourceInfo)
    }

    internal val userKey: String get() = userGuid
}
