/*
 * Saves and reads client file messages for one user and slave id through the imageStore DAO.
 * Saving flattens a FileItem into a file entity plus a CommonMessageEntity tagged CLIENT_FILE,
 * handing both to one replaceMessage call. Reading maps a stored row back to a FileItem with
 * validated progress.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class ClientFileRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?,
) {
    internal val userKey: String = userId.guid
    /**
     * A null slaveId becomes the same value as an empty one, so both select the same rows.
     */
    internal val slaveId: String = slaveId.orEmpty()
    internal val dao: ChatListener2 = database.imageStore

    suspend fun saveFileMessage(message: FileItem) {
        val entity = ClientFileMessageEntity(
            userKey,
            message.id,
            slaveId,
            message.dialogId,
            message.attachment.fileUrl,
            message.attachment.fileName,
            message.attachment.fileSize,
            message.sendAt,
            message.status,
            message.progress,
            message.isNew
        )
        dao.replaceMessage(
            entity,
            CommonMessageEntity(userKey, message.id, slaveId, MessageSource.CLIENT_FILE, message.sendAt)
        )
    }

    suspend fun findFileMessage(id: String): FileItem? {
        // Returns null when no row matches this user, the id and this slave id.
        return dao.findFileMessage(userKey, id, slaveId)?.toModel()
    }

    private fun ClientFileMessageEntity.toModel(): FileItem {
        return FileItem(
            id = id,
            dialogId = dialogId,
            sendAt = sendAt,
            status = status,
            isNew = isNew,
            progress = Progress.validate(progress),
            attachment = Attachment(
                fileUrl = fileUrl,
                fileName = fileName,
                fileSize = fileSize
            ),
        )
    }
}
