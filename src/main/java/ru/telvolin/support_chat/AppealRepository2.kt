package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The appeals kept in the chat database for one user and chat (slave id): reads rows of the
 * appeal table through its DAO and turns them into [Appeal]s.
 */
class AppealRepository2(
    db: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {
    internal val dao: DialogDaoImpl = db.getMarker() as DialogDaoImpl
    internal val userKey: String = userId.guid

    /** A null slave id reads and writes the same rows as "". */
    internal val slaveId: String = slaveId.orEmpty()

    /** The stored appeal with this id, or null. */
    suspend fun findAppeal(id: String): Appeal? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appeal WHERE user_key = ? AND id = ? AND slave_id = ?", 3)
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        val rows = CoroutinesRoom.execute(dao.database, false, AppealListQuery(dao, query))
        return rows.firstOrNull()?.let(::toAppeal)
    }

    fun toAppeal(entity: AppealEntity): Appeal = Appeal(
        id = entity.id,
        number = entity.number,
        theme = entity.theme,
        createDate = entity.createDate,
        estimationDate = entity.estimationDate,
        status = entity.status,
        serviceName = entity.serviceName,
        closeDate = entity.closeDate,
        terminationReasonCode = entity.terminationReasonCode,
        orderIndex = entity.orderIndex,
        description = entity.description,
        singleIncident = entity.singleIncident,
        massIncident = entity.massIncident
    )
}
