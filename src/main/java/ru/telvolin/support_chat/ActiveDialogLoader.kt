package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class ActiveDialogLoader(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?
) {

    internal val userKey = userId.guid
    /**
     * A null slaveId is stored as an empty string, so the open-dialog lookup always gets a
     * non-null key.
     */
    internal val slaveId = slaveId ?: ""
    internal val dao = database.getSurveyStore()

    suspend fun loadActiveDialog(): Dialog2? {
        // Null when no open dialog exists; the operator is mapped only when present.
        return dao.getOpenDialog(userKey, this.slaveId)?.let { entity ->
            Dialog2(
                id = entity.id,
                startAt = entity.startAt,
                isValuated = entity.isValuated,
                isClosed = entity.isClosed,
                operator = entity.operator?.let { FileInfo(name = it.name, photoUrl = it.photoUrl) }
            )
        }
    }

    /** Stores a new open, not yet rated dialog without an operator. */
    suspend fun saveDialog(id: String, startAt: Long) {
        dao.insertDialog(DialogEntity(userKey, id, slaveId, startAt, false, false, null))
    }
}
