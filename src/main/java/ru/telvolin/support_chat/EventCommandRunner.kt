/*
 * Applies one incoming chat marker to the repository. run() switches on the marker's concrete type
 * and does one of three things: saves the carried message through a store, writes progress or
 * status into stored rows, or hands the work to a helper object run on Dispatchers.IO. An empty
 * marker resets the network source and then reloads the chat. An error marker runs handleError,
 * which marks the client's pending messages as not delivered using three update statements. Each
 * runner holds exactly one marker, fixed when it is built.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventCommandRunner(
    val repository: ChatRepositoryImpl,
    val command: ChatMarker,
) {
    suspend fun run() {
        when (command) {
            is EmptyChatMarker -> {
                // The reset runs on the caller's dispatcher and finishes before the load is
                // switched to IO.
                repository.chatNetworkSource.reset()
                withContext(Dispatchers.IO) { ChatLoadLambda(repository)() }
            }
            is SystemMessage -> withContext(Dispatchers.IO) { CommandDispatchRoutine(repository, command.message) }
            is OperatorTextMessage2 -> repository.saveOperatorText(command.message)
            is BotMessage -> repository.saveBotMessages(command.messageInfo)
            is ClientTextUpdate -> withContext(Dispatchers.IO) { LoadAndNotifyLambda(repository, command)() }
            is ClientImageUpdate -> repository.clientImageMessageDao.saveMessage(command.message)
            is ClientFileUpdate -> {
                repository.clientFileMessageDao.saveFileMessage(command.message)
            }
            is BurstImage -> repository.saveOperatorImage(command.message)
            is OperatorFile -> repository.saveOperatorFile(command.message)
            is DownloadProgressEvent -> {
                // Image progress skips the store's own methods and writes to its underlying dao,
                // scoped by the store's user key and slave id plus the message id.
                val store = repository.clientImageMessageDao
                store.dao.updateProgress(
                    command.progress,
                    store.userKey,
                    command.messageId,
                    store.slaveId,
                )
            }
            is ClientDocProgress -> {
                // Same write as image progress, but this progress is wrapped, so its value is
                // unpacked first.
                val store = repository.clientFileMessageDao
                store.dao.updateProgress(
                    command.progress.value,
                    store.userKey,
                    command.messageId,
                    store.slaveId,
                )
            }
            is OperatorImageProgress -> {
                // Operator image progress is passed as progress.value, while operator file
                // progress below goes through unchanged.
                repository.updateOperatorImageStatus(command.messageId, command.progress.value)
            }
            is OperatorDocProgress -> {
                repository.updateOperatorFileStatus(command.messageId, command.progress)
            }
            is SurveyMessage -> {
                repository.surveyDao.saveSurvey(command.message)
            }
            is ErrorCommand -> repository.handleError()
            is OperatorTextMsgUpdate -> withContext(Dispatchers.IO) { command.message.let { m ->
                // The update carries no operator: the stored message's one is kept.
                val agent = repository.operatorTextMessageDao.findMessage(m.id)?.agent
                // Rebuilds an OperatorTextEvent from the update's fields so that it takes the same
                // send path as a new operator text; agent is null when no stored message has this
                // id.
                OperatorTextSender(repository, OperatorTextEvent(m.id, m.dialogId, m.sendAt, m.isNew, m.status, agent, m.text)).send()
            } }
            is OperatorImageUpdate -> withContext(Dispatchers.IO) { SaveOperatorImageMessage(repository, command.message)() }
            is OperatorFileUpdate -> withContext(Dispatchers.IO) { ProcessItemSuspend(repository, command.message)(this) }
            is BotMessageUpdate -> withContext(Dispatchers.IO) { DeleteChatLambda(repository, command.messageInfo)() }
            is Unsupported -> withContext(Dispatchers.IO) { InsertSurveyLambda(repository, command.message)() }
            is UpdateStatusPatch -> withContext(Dispatchers.IO) {
                // Only the message id, unread flag and status are applied; the stored message is
                // otherwise left alone.
                SubmitMessageJob(repository, command.messageId, command.isNew, command.status).submit()
            }
        }
    }
}

/**
 * A chat error ends every pending send: the client's pending or retrying text, image and file
 * messages become not delivered (the error's message id is not needed for that).
 */
private fun ChatRepositoryImpl.handleError() {
    // Only the store's user key and slave id are read here; they limit every statement to the
    // current user.
    val keys = clientImageMessageDao
    // Text, image and file statuses are reset in turn, each in its own transaction, so if a later
    // statement throws, the earlier ones stay committed and the loop stops.
    for (statement in listOf(ResetTextStatusStatement(database), MarkImagesNotDeliveredStatement(database), MarkNotDeliveredStatement(database))) {
        val query = statement.acquire()
        // Parameter 1 is the user key and parameter 2 is the slave id, in that order for all three
        // statements.
        query.bindString(1, keys.userKey)
        query.bindString(2, keys.slaveId)
        try {
            database.runInTransaction { query.executeUpdateDelete() }
        } finally {
            // Releasing in finally returns the acquired query even when the update throws.
            statement.release(query)
        }
    }
}
