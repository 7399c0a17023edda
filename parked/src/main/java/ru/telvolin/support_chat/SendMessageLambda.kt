package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/**
 * Writes one chat item through the storage that matches its runtime type; each branch picks both
 * the entity class and the DAO call.
 */
public class SendMessageLambda(
    private val message: ChatItem,
    private val repository: DefaultChatRepository,
) {

    /** Сохраняет элемент чата через хранилище, соответствующее его типу */
    public suspend fun invoke(): Unit {
        // Most branches build an entity and a MessageSourceInfo with the same id, userKey and
        // slaveId, then pass both to one DAO call so they are stored together.
        when (val message: ChatItem = this.message) {
            is TextMessage -> {
                // userKey and slaveId come from the repository, not from the message, so the
                // stored row is bound to the repository's current values.
                val dbMessage: ClientTextMessageEntity = ClientTextMessageEntity(
                    userKey = repository.clientTextMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.clientTextMessageRepository.slaveId,
                    dialogId = message.dialogId,
                    text = message.text,
                    sendAt = message.sendAt,
                    status = message.status,
                    isNew = message.isNew
                )
                // Built from the same message id as dbMessage so the source record and the message
                // row refer to one message; date is taken from sendAt.
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.clientTextMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.clientTextMessageRepository.slaveId,
                    messageSource = MessageSource.CLIENT_TEXT,
                    date = message.sendAt
                )
                repository.clientTextMessageRepository.dao.updateMessage(
                    clientTextMessageEntity = dbMessage,
                    messageSourceInfo = messageSourceInfo
                )
            }
            is TextMessageWithButtons -> {
                // Operator and bot messages are converted by their repository's toEntity instead
                // of being built field by field as client messages are.
                val dbMessage: OperatorTextMessageEntity = repository.operatorTextMessageRepository.toEntity(message)
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.operatorTextMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.operatorTextMessageRepository.slaveId,
                    messageSource = MessageSource.OPERATOR_TEXT,
                    date = message.sendAt
                )
                repository.operatorTextMessageRepository.dao.insertMessageTransaction(dbMessage, messageSourceInfo)
            }
            is FileItem -> {
                // This branch reads the user key from userGuid, while the other branches read
                // userKey.
                val dbMessage: ClientFileMessageEntity = ClientFileMessageEntity(
                    userKey = repository.clientFileRepository.userGuid,
                    id = message.id,
                    slaveId = repository.clientFileRepository.slaveId,
                    dialogId = message.dialogId,
                    fileUrl = message.attachment.fileUrl,
                    fileName = message.attachment.fileName,
                    fileSize = message.attachment.fileSize,
                    sendAt = message.sendAt,
                    status = message.status,
                    progress = message.progress,
                    isNew = message.isNew
                )
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.clientFileRepository.userGuid,
                    id = message.id,
                    slaveId = repository.clientFileRepository.slaveId,
                    messageSource = MessageSource.CLIENT_FILE,
                    date = message.sendAt
                )
                repository.clientFileRepository.dao.insertMessage(
                    message = dbMessage,
                    messageSourceInfo = messageSourceInfo
                )
            }
            is ImageMessage -> {
                val dbMessage: ClientImageMessageEntity = ClientImageMessageEntity(
                    userKey = repository.clientImageMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.clientImageMessageRepository.slaveId,
                    dialogId = message.dialogId,
                    fileUrl = message.attachment.fileUrl,
                    fileName = message.attachment.fileName,
                    fileSize = message.attachment.fileSize,
                    sendAt = message.sendAt,
                    status = message.status,
                    progress = message.progress,
                    isNew = message.isNew
                )
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.clientImageMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.clientImageMessageRepository.slaveId,
                    messageSource = MessageSource.CLIENT_IMAGE,
                    date = message.sendAt
                )
                repository.clientImageMessageRepository.dao.saveMessage(
                    message = dbMessage,
                    messageSourceInfo = messageSourceInfo
                )
            }
            is SystemMessage -> {
                // System messages, surveys and bot buttons are handed to their storage as they
                // are; no MessageSourceInfo is built for them here.
                repository.systemMessageDao.saveAttachment(message)
            }
            is OperatorFileMessage -> {
                val dbMessage: OperatorFileMessageEntity = repository.operatorFileMessageRepository.toEntity(message)
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.operatorFileMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.operatorFileMessageRepository.slaveId,
                    messageSource = MessageSource.OPERATOR_FILE,
                    date = message.sendAt
                )
                repository.operatorFileMessageRepository.dao.updateMessage(dbMessage, messageSourceInfo)
            }
            is OperatorImageMessage -> {
                val dbMessage: OperatorImageEntity = repository.operatorImageMessageRepository.toEntity(message)
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.operatorImageMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.operatorImageMessageRepository.slaveId,
                    messageSource = MessageSource.OPERATOR_IMAGE,
                    date = message.sendAt
                )
                repository.operatorImageMessageRepository.dao.saveInTransaction(
                    message = dbMessage,
                    messageSourceInfo = messageSourceInfo
                )
            }
            is SurveyItem -> {
                repository.surveyRepository.saveSurvey(item = message)
            }
            is BotTextMessage -> {
                val dbMessage: BotTextMessageEntity = repository.botTextMessageRepository.toEntity(message)
                val messageSourceInfo: MessageSourceInfo = MessageSourceInfo(
                    userKey = repository.botTextMessageRepository.userKey,
                    id = message.id,
                    slaveId = repository.botTextMessageRepository.slaveId,
                    messageSource = MessageSource.BOT_TEXT,
                    date = message.sendAt
                )
                repository.botTextMessageRepository.dao.insertMessageTransaction(dbMessage, messageSourceInfo)
            }
            is BotButtons -> {
                repository.payloadStorage.savePayloads(message)
            }
            is UnsupportedChatItem -> {
                val entity: UnsupportedEntity = UnsupportedEntity(
                    userKey = repository.unsupportedEntityRepository.userKey,
                    id = message.id,
                    dialogId = message.dialogId,
                    slaveId = repository.unsupportedEntityRepository.slaveId,
                    sendAt = message.sendAt
                )
                // The cast throws ClassCastException if the DAO is any other implementation; it is
                // needed to reach the database that CoroutinesRoom.execute runs on.
                val dao: UnsupportedDaoImpl = repository.unsupportedEntityRepository.dao as UnsupportedDaoImpl
                // вставка выполняется в транзакции базы
                CoroutinesRoom.execute(dao.database, true, InsertUnsupportedCallable(dao, entity))
            }
        }
    }
}
