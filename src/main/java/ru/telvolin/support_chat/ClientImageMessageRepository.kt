/*
 * Reads and writes client image messages for one user and slave id, converting between the domain
 * ClientImageMessage and its Room entity. Both methods address rows by the same composite key,
 * which is fixed at construction. Saving also records a CommonMessageEntity of type CLIENT_IMAGE,
 * which puts the message in the shared common message table.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class ClientImageMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?,
) {

    internal val userKey: String = userId.guid
    /**
     * A null slave id becomes an empty string because slave_id is a non-null key column. Reads
     * then match what saveMessage wrote with the same value.
     */
    internal val slaveId: String = slaveId ?: ""
    internal val dao: ChatMarkerInterface2 = database.fileStore

    suspend fun loadMessage(id: String): ClientImageMessage? {
        return dao.getFile(userKey, id, slaveId)?.toDomain()
    }

    private fun ClientImageMessageEntity.toDomain(): ClientImageMessage {
        // Progress goes through Progress.validate on load, while saveMessage stores the raw value.
        return ClientImageMessage(
            id = id,
            dialogId = dialogId,
            sendAt = sendAt,
            isNew = isNew,
            attachment = Attachment(
                fileUrl = fileUrl,
                fileName = fileName,
                fileSize = fileSize,
            ),
            status = status,
            progress = Progress(Progress.validate(progress)),
        )
    }

    suspend fun saveMessage(imageMessage: ClientImageMessage) {
        val entity = ClientImageMessageEntity(
            userKey = userKey,
            id = imageMessage.id,
            slaveId = slaveId,
            dialogId = imageMessage.dialogId,
            fileUrl = imageMessage.attachment.fileUrl,
            fileName = imageMessage.attachment.fileName,
            fileSize = imageMessage.attachment.fileSize,
            sendAt = imageMessage.sendAt,
            status = imageMessage.status,
            progress = imageMessage.progress.value,
            isNew = imageMessage.isNew,
        )
        // The common entry reuses the image message's key and sendAt. As a result,
        // CommonMessageRepository.loadMessage for this id returns messageType CLIENT_IMAGE.
        val message = CommonMessageEntity(userKey, imageMessage.id, slaveId, MessageSource.CLIENT_IMAGE, imageMessage.sendAt)
        // The image row and its common entry go to the DAO in a single replaceMessage call.
        dao.replaceMessage(entity, message)
    }
}
