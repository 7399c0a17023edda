/*
 * Three suspend extensions on ChatStateListener, each making two calls in a fixed order. The first
 * two write the new entity and then remove the old one. The third removes by chat and message id,
 * then updates by the same ids.
 */
package ru.telvolin.support_chat

suspend fun ChatStateListener.updateMessage(
    oldEntity: OperatorImageMessageEntity?,
    newEntity: CommonMessageEntity
) {
    // The new entity is stored before the old one is deleted.
    insertMessage(newEntity)
    deleteMessage(oldEntity)
}

suspend fun ChatStateListener.replaceMessage(
    oldEntity: OperatorImageMessageEntity?,
    newEntity: CommonMessageEntity
) {
    upsertMessage(newEntity)
    removeMessage(oldEntity)
}

suspend fun ChatStateListener.deleteAndInsert(
    chatId: String,
    messageId: String
) {
    removeByIds(chatId, messageId)
    updateByKeys(chatId, messageId)
}
