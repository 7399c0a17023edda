package ru.telvolin.support_chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class OperatorImageMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {

    internal val userKey: String = userId.guid
    /**
     * A null slaveId becomes an empty string so it can be bound as a query argument and stored in
     * both rows.
     */
    internal val slaveId: String = slaveId ?: ""
    internal val dao = database.getUserStore()

    suspend fun findMessage(id: String): OperatorImageEvent? {
        // Throws ClassCastException unless the user store is an OperatorImageMessageDaoImpl.
        val daoImpl = dao as OperatorImageMessageDaoImpl
        // The argument count 3 must match the placeholders. Bind indexes are 1-based: user_key,
        // id, slave_id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_image_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val signal: CancellationSignal? = createCancellationSignal()
        // false means no transaction is opened. The signal lets cancelling the coroutine cancel
        // the running query.
        val entity: OperatorImageMessageEntity? =
            CoroutinesRoom.execute(daoImpl.db, false, signal, FindOperatorImageMessageCallable(daoImpl, query))
        // Yields null when no row matches all three keys.
        return entity?.entityToModel()
    }

    suspend fun saveMessage(event: OperatorImageEvent) {
        // The common row carries the same user key, id and slaveId as the image row, so lookups by
        // either table match.
        dao.saveInTransaction(
            event.toEntity(),
            CommonMessageEntity(
                key = userKey,
                id = event.messageId,
                slaveId = slaveId,
                type = MessageType.OPERATOR_IMAGE,
                timestamp = event.sendAt
            )
        )
    }

    private companion object {

        private fun OperatorImageMessageEntity.entityToModel() =
            OperatorImageEvent(
                messageId = messageId,
                dialogId = dialogId,
                sendAt = sendAt,
                isNew = isNew,
                status = status,
                agent = Agent(
                    id = operatorId,
                    avatarUrl = avatarUrl,
                    name = operatorName
                ),
                attachment = Attachment(
                    url = fileUrl,
                    name = fileName,
                    size = fileSize
                ),
                progress = progress.validate()
            )
    }

    /**
     * A null agent leaves the operator id, avatar and name columns null.
     */
    private fun OperatorImageEvent.toEntity() =
        OperatorImageMessageEntity(
            userKey = userKey,
            messageId = messageId,
            dialogId = dialogId,
            slaveId = slaveId,
            fileUrl = attachment.url,
            fileName = attachment.name,
            fileSize = attachment.size,
            sendAt = sendAt,
            progress = progress,
            isNew = isNew,
            status = status,
            operatorId = agent?.id,
            avatarUrl = agent?.avatarUrl,
            operatorName = agent?.name
        )
}
