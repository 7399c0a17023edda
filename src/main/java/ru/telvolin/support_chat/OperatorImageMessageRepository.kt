/*
 * Stores and loads operator file messages for one user and slave id in the local Room database.
 * findMessage builds a raw query by hand, runs it through CoroutinesRoom with a cancellation
 * signal, then maps the row back to the model. saveMessage maps the model to an entity and writes
 * it, together with a common message row, in one dao transaction. Both methods cast the user store
 * to SurveyDao.
 */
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
     * A null slave id is kept as an empty string, so lookups bind the same value that saves wrote.
     */
    internal val slaveId: String = slaveId ?: ""
    internal val dao = database.getUserStore()

    suspend fun findMessage(id: String): OperatorFileMessage? {
        // Throws ClassCastException unless the user store is the operator image dao.
        val daoImpl = dao as SurveyDao
        // There are three placeholders, bound in order as user key, message id and slave id, and a
        // row matches only when all three match.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_image_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val signal: CancellationSignal? = createCancellationSignal()
        val entity: OperatorImageMessageEntity? =
            CoroutinesRoom.execute(daoImpl.database, false, signal, FindOperatorImageMessageCallable(daoImpl, query))
        // The entity is nullable, and a null entity makes findMessage return null.
        return entity?.entityToModel()
    }

    /**
     * Records the message under MessageSource.OPERATOR_IMAGE, using its sendAt as the common row's
     * time.
     */
    suspend fun saveMessage(event: OperatorFileMessage) {
        (dao as SurveyDao).insertInTransaction(
            event.toEntity(),
            CommonMessageEntity(userKey, event.id, slaveId, MessageSource.OPERATOR_IMAGE, event.sendAt)
        )
    }

    private companion object {

        /**
         * Rebuilds the agent and attachment from flat columns and passes the stored progress
         * through Progress.validate.
         */
        private fun OperatorImageMessageEntity.entityToModel() =
            OperatorFileMessage(
                id = id,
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
                    fileUrl = fileUrl,
                    fileName = fileName,
                    fileSize = fileSize
                ),
                progress = Progress.validate(progress)
            )
    }

    private fun OperatorFileMessage.toEntity() =
        OperatorImageMessageEntity(
            userKey = userKey,
            id = id,
            dialogId = dialogId,
            slaveId = slaveId,
            fileUrl = attachment.fileUrl,
            fileName = attachment.fileName,
            fileSize = attachment.fileSize,
            sendAt = sendAt,
            progress = progress,
            isNew = isNew,
            status = status,
            operatorId = agent?.id,
            avatarUrl = agent?.avatarUrl,
            operatorName = agent?.name
        )
}
