/*
 * Stores an operator text event: it converts the event to an entity and writes it, with a matching
 * common message row typed OPERATOR_TEXT, in one transactional DAO call.
 */
package ru.telvolin.support_chat

class OperatorTextSender(
    private val repository: ChatRepositoryImpl,
    private val message: OperatorTextEvent
) {
    suspend fun send() {
        val newRepoMessage = repository.operatorTextMessageDao.toEntity(message)
        val sourceInfo = CommonMessageEntity(
            repository.operatorTextMessageDao.userKey,
            message.messageId,
            repository.operatorTextMessageDao.slaveId,
            MessageSource.OPERATOR_TEXT,
            message.sendAt,
        )

        (repository.operatorTextMessageDao.dao as OperatorMessageDao).insertInTransaction(newRepoMessage, sourceInfo)
    }
}
