package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one chat command against the repository. Some branches switch to Dispatchers.IO; the rest
 * run on the caller's context.
 */
class EventCommandRunner(
    val repository: ChatRepositoryImpl,
    val command: ChatMarker,
) {
    suspend fun run() {
        when (command) {
            is EmptyChatMarker -> {
                // The state reset runs on the caller's dispatcher and finishes before
                // initialisation starts on IO.
                repository.chatState.reset()
                withContext(Dispatchers.IO) { repository.initializeChatImpl() }
            }
            is SystemMessage -> withContext(Dispatchers.IO) { repository.insertMessageAsThreadUnsafe(command.message) }
            is OperatorTextMessage2 -> repository.saveOperatorText(command.message)
            is BotMessage -> repository.saveBotMessages(command.messageInfo)
            is ClientTextUpdate -> withContext(Dispatchers.IO) { repository.setMessageStatusImpl(command) }
            is ClientImageUpdate -> repository.clientImageMessageDao.saveMessage(command.message)
            is ClientFileUpdate -> {
                repository.clientFileMessageDao.saveFileMessage(command.message)
            }
            is BurstImage -> repository.saveOperatorImage(command.message)
            is OperatorFile -> repository.saveOperatorFile(command.message)
            is DownloadProgressEvent -> {
                // Image and file progress go through separate dao wrappers. Rows are keyed by user
                // guid, message id and user label.
                val store = repository.clientImageMessageDao
                store.dao.updateProgress(
                    command.progress,
                    store.userGuid,
                    command.messageId,
                    store.userLabel,
                )
            }
            is ClientDocProgress -> {
                val store = repository.clientFileMessageDao
                store.dao.updateProgress(
                    command.progress,
                    store.userGuid,
                    command.messageId,
                    store.userLabel,
                )
            }
            is OperatorImageProgress -> {
                repository.updateOperatorImageStatus(command.messageId, command.progress.value)
            }
            is OperatorDocProgress -> {
                repository.updateOperatorFileStatus(command.messageId, command.progress)
            }
            is SurveyMessage -> {
                repository.surveyDao.insert(command.message)
            }
            is ErrorCommand -> repository.handleError()
            is OperatorTextMsgUpdate -> withContext(Dispatchers.IO) { repository.sendTextMessageImpl(command.message) }
            is OperatorImageUpdate -> withContext(Dispatchers.IO) { repository.sendImageMessageImpl(command.message) }
            is OperatorFileUpdate -> withContext(Dispatchers.IO) { repository.sendFileMessageImpl(command.message) }
            is BotMessageUpdate -> withContext(Dispatchers.IO) { repository.clearUnreadActionsImpl(command.message) }
            is Unsupported -> withContext(Dispatchers.IO) { repository.clearUnreadFromEndImpl(command.message) }
            is UpdateStatusPatch -> withContext(Dispatchers.IO) {
                // The command's id, new flag and status are passed as separate arguments.
                repository.clearUnreadBeforeTimeImpl(command.messageId, command.isNew, command.status)
            }
        }
    }
}
