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
    internal val slaveId: String = slaveId ?: ""
    internal val dao = database.getAuthStore()

    suspend fun findMessage(id: String): OperatorTextEvent? {
        // Throws ClassCastException unless the auth store is an OperatorTextMessageDaoImpl.
        val daoImpl = dao as OperatorTextMessageDaoImpl
        // The argument count 3 must match the placeholders. Bind order is user_key, id, slave_id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_text_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val signal: CancellationSignal? = createCancellationSignal()
        val entity: OperatorTextMessageEntity? =
            CoroutinesRoom.execute(daoImpl.db, false, signal, FindOperatorTextMessageCallable(daoImpl, query))
        return entity?.run {
            // An Agent is always built, even when all operator columns are null.
            OperatorTextEvent(messageId, dialogId, sendAt, isNew, status, Agent(operatorId, avatarUrl, operatorName), text)
        }
    }

    /**
     * A null agent leaves the three operator columns null.
     */
    fun OperatorTextEvent.toEntity() =
        OperatorTextMessageEntity(
            userKey = userKey,
            messageId = messageId,
            dialogId = dialogId,
            slaveId = slaveId,
            text = text,
            sendAt = sendAt,
            isNew = isNew,
            status = status,
            operatorId = agent?.id,
            avatarUrl = agent?.avatarUrl,
            operatorName = agent?.name
        )
}
