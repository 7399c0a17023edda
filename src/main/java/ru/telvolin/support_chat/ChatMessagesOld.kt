package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import kotlinx.coroutines.CoroutineScope

// "Make old": a message the user has seen is no longer new. Client messages only change their row;
// received (operator, survey) messages are also reported to the server as read.

/** The chat's Room database; every store of the chat shares it. */
internal val ChatRepository.database: RoomDatabase
    get() = (operatorImageMessageDao.dao as SurveyDao).database

/** Runs one of the chat's update statements for this message, keyed by the chat's user and slave id. */
internal fun ChatRepository.markNotNew(statement: SharedSQLiteStatement, messageId: String) {
    val query = statement.acquire()
    query.bindString(1, messageId)
    query.bindString(2, operatorImageMessageDao.userKey)
    query.bindString(3, operatorImageMessageDao.slaveId)
    database.beginTransaction()
    try {
        query.executeUpdateDelete()
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        statement.release(query)
    }
}

/** Makes the client text message with this id old. */
fun ChatRepository.loadMessages(messageId: String) = markNotNew(MarkNotNewStatement2(database), messageId)

/** Makes the client image message with this id old. */
class DatabaseWriteLambda(private val repository: ChatRepository, private val messageId: String) {
    operator fun invoke() = repository.markNotNew(ClientImageSetReadStatement(repository.database), messageId)
}

/** Makes the operator text message with this id old and reports it read. */
suspend fun ChatRepository.refreshMessages(messageId: String) {
    val message = operatorTextMessageDao.findMessage(messageId) ?: return
    operatorTextMessageDao.saveMessage(message.copy(isNew = false))
    chatNetworkSource.sendText(message)
}

/** Makes the operator file message with this id old; reports it read when [sendRead]. */
suspend fun ChatRepository.ensureStoredAndProcess(messageId: String, sendRead: Boolean) {
    val message = operatorFileMessageDao.findById(messageId) ?: return
    operatorFileMessageDao.insertFile(message.copy(isNew = false))
    if (sendRead) chatNetworkSource.sendText(message)
}

/** Makes the operator image message with this id old and reports it read. */
suspend fun ChatRepository.resolveAndSendChatState(messageId: String) {
    val message = operatorImageMessageDao.findMessage(messageId) ?: return
    operatorImageMessageDao.saveMessage(message.copy(isNew = false))
    chatNetworkSource.sendText(message)
}

/** Makes the survey with this id old and reports it read. */
class SendMessageTask(private val repository: ChatRepository, private val messageId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val survey = repository.surveyDao.getSurveyById(messageId) ?: return
        repository.surveyDao.saveSurvey(survey.copy(isNew = false))
        repository.chatNetworkSource.sendText(survey)
    }
}
