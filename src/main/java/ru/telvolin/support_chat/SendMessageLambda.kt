package ru.telvolin.support_chat


/**
 * Writes one chat item through the storage that matches its runtime type; each branch picks both
 * the entity class and the DAO call.
 */
public class SendMessageLambda(
    private val message: Any,
    private val repository: DefaultChatRepository,
) {

    /** Сохраняет элемент чата через хранилище, соответствующее его типу */
    public suspend fun invoke(): Unit {
        // Each message store writes the entity and its common_message row (same id, user key and
        // slave id, date from sendAt) together in one DAO call; the key and slave id are the
        // store's own, not the message's.
        when (val message: Any = this.message) {
            is TextMessage -> repository.clientTextMessageDao.save(message)
            is OperatorTextEvent -> repository.operatorTextMessageDao.saveMessage(message)
            is FileItem -> repository.clientFileMessageDao.saveFileMessage(message)
            is ClientImageMessage -> repository.clientImageMessageDao.saveMessage(message)
            // System messages, surveys and bot buttons are handed to their storage as they
            // are; no common_message row is built for them here.
            is SystemMessage3 -> repository.systemMessageDao.insertMessage(message)
            is FileMessage -> repository.operatorFileMessageDao.insertFile(message)
            is OperatorFileMessage -> repository.operatorImageMessageDao.saveMessage(message)
            is Survey2 -> repository.surveyDao.saveSurvey(message)
            is BotText -> repository.botTextMessageDao.saveMessage(message)
            is BotButtons -> repository.botButtonsMessageDao.savePayloads(message)
            is UnsupportedChatItem -> {
                val store = repository.unsupportedDao
                // вставка выполняется в транзакции базы
                store.dao.insertWithDeletion(UnsupportedEntity(store.userGuid, message.id, message.dialogId, store.userLabel, message.sendAt))
            }
        }
    }
}
