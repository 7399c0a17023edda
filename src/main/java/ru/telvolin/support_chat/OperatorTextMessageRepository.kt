/*
 * Stores and loads operator text messages for one user and slave id, in the same way as the image
 * repository but against the auth store cast to OperatorMessageDao. findMessage runs a hand-built
 * query with three parameters through CoroutinesRoom. saveMessage writes the entity and its
 * OPERATOR_TEXT common row in one transaction.
 */
package ru.telvolin.support_chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class OperatorTextMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {

    internal val userKey: String = userId.guid
    /**
     * Null becomes an empty string, so saved rows and later lookups use the same slave id value.
     */
    internal val slaveId: String = slaveId ?: ""
    internal val dao = database.getAuthStore()

    suspend fun findMessage(id: String): OperatorTextEvent? {
        // Throws ClassCastException unless the auth store is an OperatorMessageDao.
        val daoImpl = dao as OperatorMessageDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_text_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val signal: CancellationSignal? = createCancellationSignal()
        val entity: OperatorTextMessageEntity? =
            CoroutinesRoom.execute(daoImpl.database, false, signal, FindOperatorTextMessageCallable(daoImpl, query))
        return entity?.run {
            // An agent is always built for a found row, even when all three operator columns are
            // null.
            OperatorTextEvent(id, dialogId, sendAt, isNew, status, Agent(operatorId, avatarUrl, operatorName), text)
        }
    }

    /**
     * Writes the message and its common_message row in one transaction, under this repository's
     * user key and slave id.
     */
    suspend fun saveMessage(message: OperatorTextEvent) {
        (dao as OperatorMessageDao).insertInTransaction(
            toEntity(message),
            CommonMessageEntity(userKey, message.messageId, slaveId, MessageSource.OPERATOR_TEXT, message.sendAt)
        )
    }

    /**
     * Maps fields by name inside with(message), so the agent columns become null when the message
     * has no agent, and status comes from deliveryStatus.
     */
    fun toEntity(message: OperatorTextEvent) = with(message) {
        OperatorTextMessageEntity(
            userKey = userKey,
            id = messageId,
            dialogId = dialogId,
            slaveId = slaveId,
            text = text,
            sendAt = sendAt,
            isNew = isNew,
            status = deliveryStatus,
            operatorId = agent?.id,
            avatarUrl = agent?.avatarUrl,
            operatorName = agent?.name
        )
    }
}
