package ru.telvolin.support_chat

/**
 * Deletes both the messages and the survey stored under the same userKey and slaveId pair.
 */
suspend fun MessagesDao.updateRecord(userKey: String, slaveId: String) {
    deleteMessagesByKeys(userKey, slaveId)
    deleteSurveyByKeys(userKey, slaveId)
}

suspend fun MessagesDao.insertItem(item: OperatorFileMessageEntity, item2: CommonMessageEntity) {
    insertMessage(item2)
    updateFileMessage(item)
}

suspend fun MessagesDao.deleteItem(item: OperatorFileMessageEntity, item2: CommonMessageEntity) {
    updateMessage(item2)
    insertFileMessage(item)
}
