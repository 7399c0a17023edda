package ru.telvolin.support_chat

import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.toMessageStatusDto

/**
 * Репозиторий для ифнормации о чате.
 */
class ChatRepository(
    internal val chatNetworkSource: ChatSocket,
    chatLocalSource: ChatCallback,
    private val dateTimeHelper: ChatDateTimeHelper,
    internal val dialogDao: ActiveDialogLoader,
    internal val systemMessageDao: MessageDbWriter,
    internal val clientTextMessageDao: ClientTextMessageRepository,
    internal val operatorTextMessageDao: OperatorTextMessageRepository,
    internal val clientImageMessageDao: ClientImageMessageRepository,
    internal val clientFileMessageDao: ClientFileRepository,
    internal val operatorImageMessageDao: OperatorImageMessageRepository,
    internal val operatorFileMessageDao: OperatorFileMessageRepository,
    internal val surveyDao: SurveyRepository,
    internal val botTextMessageDao: MessageDao,
    internal val botButtonsMessageDao: PayloadStorage,
    internal val unsupportedDao: ChatUserConfig,
    internal val serviceDao: ServiceLocalSource,
    internal val commonMessageDao: CommonMessageRepository,
    private val messageToDtoMapper: ChatTimeFormatter2,
    internal val dispatchers: DispatchersProvider,
    private val idGenerator: ChatConstants,
    internal val chatFileUtils: ChatFileUtils,
    internal val extraDeps: LogArchiveCollector?
) : ChatEvent {

    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
     */
    internal var scope = CoroutineScope(SupervisorJob() + dispatchers.scopeDispatcher() + ChatExceptionHandler)

    val eventFlow = MutableSharedFlow<Any>()

    /**
     * Отправить сообщение оператору.
     * @param message сообщение
     * @return результат отправки
     */
    suspend fun sendMessage(message: TextMessage): ResultWrapper {
        return try {
            val messageDto = MessageDto(
                id = message.id,
                text = message.text,
                status = message.status.toMessageStatusDto(message.isNew),
                sendAt = dateTimeHelper.format(message.sendAt)
            )
            chatNetworkSource.sendMessage(messageDto) as ResultWrapper
        } catch (error: Throwable) {
            // Any failure, including in building the DTO, stores the message as not delivered and
            // no longer new, then returns the error wrapped instead of rethrowing it.
            clientTextMessageDao.save(message.copy(status = MessageStatus.NOT_DELIVERED, isNew = false))
            ErrorResult(WrappedException(error))
        }
    }

    /**
     * Stores the client's text message, then sends it (a failed send stores it as not delivered).
     */
    suspend fun saveMessage(message: TextMessage): ResultWrapper {
        clientTextMessageDao.save(message)
        return sendMessage(message)
    }

    /**
     * Order: close the network source, clear local service data, unsupported data and file paths,
     * then cancel the scope. This method runs in the caller's coroutine, so the cancel does not
     * cut it short.
     */
    suspend fun disposeChat() {
        chatNetworkSource.dispose()
        performOnIo()
        scope.cancel()
    }

    internal suspend fun performOnIo() {
        withContext(Dispatchers.IO) {
            serviceDao.clearService()
            unsupportedDao.clear()
            chatFileUtils.clearFilePaths()
        }
    }

    suspend fun updateOperatorImageStatus(messageId: String, status: Int) {
        // An unknown id is ignored and nothing is saved.
        operatorImageMessageDao.findMessage(messageId)?.also {
            operatorImageMessageDao.saveMessage(it.copy(progress = status))
        }
    }

    suspend fun updateOperatorFileStatus(messageId: String, status: Int) {
        operatorFileMessageDao.findById(messageId)?.also {
            operatorFileMessageDao.insertFile(it.copy(progress = status))
        }
    }

    /**
     * Creates empty dialog and returns it
     */
    suspend fun createDialog(): Dialog2 {
        val id = UUID.randomUUID().toString()
        val startAt = Calendar.getInstance().timeInMillis
        dialogDao.saveDialog(id, startAt)
        // Returns whatever getOrCreateDialog loads after the save, not an object built from this
        // id and start time.
        return getOrCreateDialog()
    }

    suspend fun saveBotMessages(info: BotMessageInfo) {
        // A null list counts as empty.
        for (message in info.textMessages.orEmpty()) {
            botTextMessageDao.saveMessage(message)
        }
        // Button payloads are optional; when absent, only the text messages are saved.
        botButtonsMessageDao.savePayloads(info.botButtonsMessage ?: return)
    }

    suspend fun saveOperatorFile(file: FileMessage) {
        // The message is saved before connect is called.
        operatorFileMessageDao.insertFile(file)
        chatNetworkSource.connect()
    }

    suspend fun saveOperatorImage(image: OperatorFileMessage) {
        operatorImageMessageDao.saveMessage(image)
        chatNetworkSource.connect()
    }

    suspend fun saveOperatorText(text: OperatorTextEvent) {
        operatorTextMessageDao.saveMessage(text)
        chatNetworkSource.connect()
    }

    /**
     * Сохранить полученное увеомление в базу данных.
     * @param message сообщение
     */
    suspend fun storeClientMessage(message: Any) {
        withContext(Dispatchers.IO) {
            // Only client text, file and image messages are accepted; any other item throws
            // IllegalArgumentException.
            when (message) {
                is TextMessage -> clientTextMessageDao.save(message.copy(isNew = false))
                is ClientFileMessage -> clientFileMessageDao.saveFileMessage(message.copy(isNew = false))
                is ClientImageMessage -> clientImageMessageDao.saveMessage(message.copy(isNew = false))
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Sends the client's survey answer (its only caller is the FCR answer use case).
     * @param message сообщение
     */
    suspend fun storeServiceMessage(message: ClientSurveyAnswer) {
        withContext(Dispatchers.IO) {
            sendSurveyAnswer(message)
        }
    }

    /** Downloads the operator document with this id into the cache; success carries its [CacheUri]. */
    suspend fun fetchCacheUri(messageId: String): ResultWrapper = FileMessageSender(this, messageId).send()

    /** Downloads the client document with this id again into the cache; success carries its cache uri. */
    suspend fun refreshLinkOnError(messageId: String): ResultWrapper = ImageRetryCoroutine(this, messageId)()

    /** Sends a survey answer (or the survey's closing) over the chat connection. */
    fun sendSurveyAnswer(answer: ClientSurveyAnswer) {
        chatNetworkSource.handleMessageEvent(answer)
    }

    /**
     * Returns existing active dialog. If there is none, creates one in the database and uses it.
     */
    suspend fun getOrCreateDialog(): Dialog2 {
        // createDialog saves a new dialog and calls back into this method to load it.
        return dialogDao.loadActiveDialog() ?: createDialog()
    }

    /**
     * Returns first survey in list, else returns `null`.
     */
    suspend fun getFirstSurvey(): Survey2? {
        // Takes only the first emission; null when the flow ends without one or its list is empty.
        return surveyDao.observeSurvey().firstOrNull()?.firstOrNull()
    }

    internal val chatLocalSource: ChatCallback = chatLocalSource
}
