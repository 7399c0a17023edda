package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/**
 * Each execute runs as its own Room transaction, so the removal commits before the move starts; if
 * the move fails, the removal stays.
 */
suspend fun replaceChatData(handler: ChatActionHandler, oldMessageId: String, messageId: String) {
    // handler must be an OperatorMessageDao; any other type throws ClassCastException.
    val dao = (handler as OperatorMessageDao)
    CoroutinesRoom.execute(dao.db, true, RemoveByKeyPairCallable(dao, oldMessageId, messageId))
    CoroutinesRoom.execute(dao.db, true, MoveMessageCallable(dao, oldMessageId, messageId))
}

suspend fun updateMessage(handler: ChatActionHandler, message: OperatorTextMessageEntity, commonMessage: CommonMessageEntity) {
    val dao = (handler as OperatorMessageDao)
    // Two separate transactions; a failure in the second leaves the first applied.
    CoroutinesRoom.execute(dao.db, true, InsertSessionIdCallable(dao, commonMessage))
    CoroutinesRoom.execute(dao.db, true, InsertDialogCallable(dao, message))
}

suspend fun saveMessage(handler: ChatActionHandler, message: OperatorTextMessageEntity, commonMessage: CommonMessageEntity) {
    val dao = (handler as OperatorMessageDao)
    CoroutinesRoom.execute(dao.db, true, DeleteSurveyCallable(dao, commonMessage))
    CoroutinesRoom.execute(dao.db, true, DeleteDialogCallable(dao, message))
}
