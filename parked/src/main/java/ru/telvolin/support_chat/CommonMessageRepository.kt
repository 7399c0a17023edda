package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class CommonMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?,
) {

    private val userKey: String = userId.guid
    /**
     * A null slaveId becomes an empty string, matching the key that ClientImageMessageRepository
     * writes for common rows.
     */
    private val slaveId: String = slaveId ?: ""
    private val dao: DialogListener = database.commonMessageStore

    suspend fun loadMessage(id: String): CommonMessage? {
        return dao.getMessage(userKey, id, slaveId)?.toDomain()
    }

    private fun CommonMessageEntity.toDomain(): CommonMessage {
        return CommonMessage(
            id = id,
            sendAt = sendAt,
            messageType = messageType,
        )
    }
}
