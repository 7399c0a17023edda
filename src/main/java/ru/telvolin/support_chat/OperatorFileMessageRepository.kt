package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class OperatorFileMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveIds: String?
) {
    internal val dao = database.getTextStore()
    internal val userKey = userId.guid
    /**
     * A null slaveIds becomes an empty string, so the slave_id column is always bound to a
     * non-null value.
     */
    internal val slaveId = slaveIds.orEmpty()

    companion object {
        @JvmStatic
        fun toDomain(message: OperatorFileMessageEntity): FileMessage {
            // The stored progress is passed through Progress.validate rather than copied as is.
            return FileMessage(
                id = message.id,
                dialogId = message.dialogId,
                agent = Agent(message.operatorId, message.avatarUrl, message.operatorName),
                attachment = Attachment(message.fileUrl, message.fileName, message.fileSize),
                sendAt = message.sendAt,
                progress = Progress.validate(message.progress),
                isNew = message.isNew,
                status = message.status
            )
        }
    }

    suspend fun findById(id: String): FileMessage? {
        val daoImpl = dao as MessageRepository
        // The three placeholders are bound in order below: user key, message id, slave id. All
        // three must match for a row to be returned.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_file_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val cancellationSignal = createCancellationSignal()
        // The cancellation signal lets the query stop if the calling coroutine is cancelled. A
        // missing row yields null, and findById then returns null.
        val message: OperatorFileMessageEntity? = CoroutinesRoom.execute(
            daoImpl.__db,
            false,
            cancellationSignal,
            FindOperatorFileMessageCallable(daoImpl, query)
        )
        return message?.let(OperatorFileMessageRepository::toDomain)
    }

    /**
     * If the agent is null, the operator id, avatar URL and name columns are stored as null.
     */
    fun toEntity(message: FileMessage): OperatorFileMessageEntity {
        return OperatorFileMessageEntity(
            userKey,
            message.id,
            message.dialogId,
            slaveId,
            message.attachment.fileUrl,
            message.attachment.fileName,
            message.attachment.fileSize,
            message.sendAt,
            message.progress,
            message.isNew,
            message.status,
            message.agent?.id,
            message.agent?.avatarUrl,
            message.agent?.name
        )
    }

    /**
     * Both rows share the same user key, id, slave id and sendAt, so they stay linked.
     */
    suspend fun insertFile(message: FileMessage) {
        (dao as MessageRepository).insertMessageTransaction(
            toEntity(message),
            CommonMessageEntity(userKey, message.id, slaveId, MessageSource.OPERATOR_FILE, message.sendAt)
        )
    }
}
