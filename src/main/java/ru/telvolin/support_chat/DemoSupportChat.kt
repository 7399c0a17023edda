/*
 * Simulates a chat socket in memory. Each send, upload or download call gets scripted delays,
 * progress steps and delivery updates instead of network traffic. Every simulated event goes into
 * messageChannel. observeAuthSettings replaces that channel with a fresh unbounded one and hands
 * it out as a Flow; stop and dispose close it and cancel the scope that observeAuthSettings
 * creates. Until observeAuthSettings runs, the channel is already closed, so trySendBlocking drops
 * any earlier events. The flags shouldFailSend and shouldFailDownload switch calls to their
 * failure paths, and the first successful send queues a one-time system message about switching to
 * an operator.
 */
package ru.telvolin.support_chat

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * Keeps the simulated connection, typing and visibility state as state flows that callers read
 * through the getters. dateTimeHelper stamps every event time through TimeProvider. When the
 * unknown-error debug setting is on, opening ends in ERROR. logger, when present, records each
 * echoed message in sendText.
 */
class DemoSupportChat(
    internal val demoTestReceiver: ChatEventReceiverRegistrar,
    private val debugSettings: ChatDebugSettings?,
    dispatchers: DispatchersProvider,
    internal val dateTimeHelper: ChatDateTimeHelper,
    private val idGenerator: ChatConstants,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?
) : ChatSocket {

    /**
     * When true, sendMessage, resendImage and sendDocument wait retryDelayMillis, set the
     * connection state to ERROR, emit an ErrorCommand tagged with the item id and return an
     * ErrorResult.
     */
    internal var shouldFailSend = false
    /**
     * When true, resendDocument, sendImage, sendVideo and sendAudio wait retryDelayMillis and
     * return an ErrorResult without touching the connection state or the channel.
     */
    internal var shouldFailDownload = false

    /**
     * Null until the first open, created anew by each opening call to observeAuthSettings, and
     * cancelled by stop and dispose.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Keeps StartChatJob from being launched twice; stop and dispose reset it to false so a later
     * observeAuthSettings opens again.
     */
    private var isOpened = false
    /**
     * Shared base for every scope. observeAuthSettings adds a new SupervisorJob, which replaces
     * this Job element, so each scope has its own job and cancelling one does not affect later
     * ones.
     */
    private val coroutineContext = SupervisorJob() + dispatchers.getIO() + ChatExceptionHandler
    /**
     * Set by the first requestOperatorSwitch and never reset here, not even by stop, so the switch
     * message appears at most once per instance.
     */
    internal val operatorRequested = AtomicBoolean(false)
    /**
     * Becomes OPENED on open, ERROR on a failed send or the unknown-error debug setting, CLOSED on
     * stop and DISPOSED on dispose; exposed by getState.
     */
    internal val connectionState = MutableStateFlow(SocketState.CLOSED)
    /**
     * Set ON by start and OFF by reset; exposed through getUnreadState.
     */
    private val typingState = MutableStateFlow<TypingState>(TypingState.OFF)
    /**
     * Starts as an already closed channel, so trySendBlocking calls made before
     * observeAuthSettings return a failed result instead of buffering; every caller here ignores
     * that result.
     */
    internal var messageChannel: Channel<ChatMarker> = Channel<ChatMarker>().apply { close() }
    /**
     * Starts true, is toggled by connect and disconnect, and is exposed through getTypingState.
     */
    private val visibilityState = MutableStateFlow(true)

    /**
     * Caches the stream behind attachment.url, then echoes the attachment back as an event already
     * marked DELIVERED and COMPLETE. A name that passes the InactivePredicate check becomes an
     * OperatorFile; otherwise one that passes the ValueSelector check becomes an OperatorImage. If
     * neither check passes, nothing is emitted, though the cached copy stays.
     */
    suspend fun sendAttachment(
        attachment: FileAttachment
    ) {
        // The same random id keys the cache entry and the emitted message.
        val id = UUID.randomUUID().toString()
        chatFileUtils.cacheUriStream(id, attachment.url)
        if (chatFileUtils.checkFileTypeFromName(attachment.fileName, InactivePredicate)) {
            messageChannel.trySendBlocking(
                OperatorFile(
                    FileMessage(
                        id = id,
                        dialogId = null,
                        sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                        isNew = true,
                        status = MessageStatus.DELIVERED,
                        agent = null,
                        attachment = Attachment(
                            fileUrl = attachment.url,
                            fileName = attachment.fileName,
                            fileSize = attachment.size
                        ),
                        progress = Progress.COMPLETE
                    )
                )
            )
        } else if (chatFileUtils.checkFileTypeFromName(attachment.fileName, ValueSelector)) {
            messageChannel.trySendBlocking(
                OperatorImage(
                    OperatorFileMessage(
                        id = id,
                        dialogId = null,
                        sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                        isNew = true,
                        status = MessageStatus.DELIVERED,
                        agent = null,
                        attachment = Attachment(
                            fileUrl = attachment.url,
                            fileName = attachment.fileName,
                            fileSize = attachment.size
                        ),
                        progress = Progress.COMPLETE
                    )
                )
            )
        }
    }

    /**
     * On success, emits ten progress events 200 ms apart, then a COMPLETE progress, then 100 ms
     * later a DELIVERED, not-new file update for the same id, about 2.3 s after the call. It then
     * runs the one-time operator switch, which adds 500 ms on its first run, and returns
     * FAKE_FILE_MESSAGE.
     */
    override suspend fun resendImage(item: FileItem, file: File): ResultWrapper {
        return if (shouldFailSend) {
            delay(retryDelayMillis)
            connectionState.value = SocketState.ERROR
            // Emitted after the state turns ERROR, so observers of the state see the failure
            // before the channel event is collected.
            messageChannel.trySendBlocking(ErrorCommand(item.id))
            ErrorResult(WrappedException(Exception("error when send message")))
        } else {
            repeat(10) {
                delay(200)
                // The step index runs 0 to 9 against a total of 10, so the loop itself never
                // reports full progress; the COMPLETE event after the loop does.
                messageChannel.trySendBlocking(ClientDocProgress(item.id, Progress(Progress.percentOf(it.toLong(), 10L))))
            }
            delay(200)
            messageChannel.trySendBlocking(ClientDocProgress(item.id, Progress(Progress.COMPLETE)))
            delay(100)
            messageChannel.trySendBlocking(
                ClientFileUpdate(
                    FileItem(
                        id = item.id,
                        dialogId = null,
                        sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        attachment = item.attachment,
                        status = MessageStatus.DELIVERED,
                        progress = Progress.COMPLETE,
                    )
                )
            )
            // Called after the update is queued, so the system message follows the delivered file
            // in the channel.
            requestOperatorSwitch()
            SuccessResult(FAKE_FILE_MESSAGE)
        }
    }

    /**
     * Same timeline and failure path as resendImage, but for an image message, reported with
     * DownloadProgressEvent and finished with a ClientImageUpdate.
     */
    override suspend fun sendDocument(item: ClientImageMessage, file: File): ResultWrapper {
        return if (shouldFailSend) {
            delay(retryDelayMillis)
            connectionState.value = SocketState.ERROR
            messageChannel.trySendBlocking(ErrorCommand(item.id))
            ErrorResult(WrappedException(Exception("error when send message")))
        } else {
            repeat(10) {
                delay(200)
                messageChannel.trySendBlocking(DownloadProgressEvent(item.id, Progress.percentOf(it.toLong(), 10L)))
            }
            delay(200)
            messageChannel.trySendBlocking(DownloadProgressEvent(item.id, Progress.COMPLETE))
            delay(100)
            messageChannel.trySendBlocking(
                ClientImageUpdate(
                    ClientImageMessage(
                        id = item.id,
                        dialogId = null,
                        sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        attachment = item.attachment,
                        status = MessageStatus.DELIVERED,
                        progress = Progress(Progress.COMPLETE),
                    )
                )
            )
            requestOperatorSwitch()
            SuccessResult(FAKE_FILE_MESSAGE)
        }
    }

    /**
     * Failure here depends on shouldFailDownload and neither changes the connection state nor
     * emits an ErrorCommand. Success only reports progress over about 2.2 s, with no final update
     * and no operator switch, and returns Unit.
     */
    override suspend fun resendDocument(item: ClientImageMessage, file: File): ResultWrapper {
        return if (shouldFailDownload) {
            delay(retryDelayMillis)
            ErrorResult(WrappedException(Exception("demo error when download attachment")))
        } else {
            repeat(10) {
                delay(200)
                messageChannel.trySendBlocking(DownloadProgressEvent(item.id, Progress.percentOf(it.toLong(), 10L)))
            }
            delay(200)
            messageChannel.trySendBlocking(DownloadProgressEvent(item.id, Progress.COMPLETE))
            SuccessResult(Unit)
        }
    }

    /**
     * Same download timeline as resendDocument, reported as ClientDocProgress events for a
     * FileItem.
     */
    override suspend fun sendImage(item: FileItem, file: File): ResultWrapper {
        return if (shouldFailDownload) {
            delay(retryDelayMillis)
            ErrorResult(WrappedException(Exception("demo error when download attachment")))
        } else {
            repeat(10) {
                delay(200)
                messageChannel.trySendBlocking(ClientDocProgress(item.id, Progress(Progress.percentOf(it.toLong(), 10L))))
            }
            delay(200)
            messageChannel.trySendBlocking(ClientDocProgress(item.id, Progress(Progress.COMPLETE)))
            SuccessResult(Unit)
        }
    }

    /**
     * Same download timeline, reported as OperatorImageProgress events for an OperatorFileMessage.
     */
    override suspend fun sendVideo(item: OperatorFileMessage, file: File): ResultWrapper {
        return if (shouldFailDownload) {
            delay(retryDelayMillis)
            ErrorResult(WrappedException(Exception("demo error when download attachment")))
        } else {
            repeat(10) {
                delay(200)
                messageChannel.trySendBlocking(OperatorImageProgress(item.id, Progress(Progress.percentOf(it.toLong(), 10L))))
            }
            delay(200)
            messageChannel.trySendBlocking(OperatorImageProgress(item.id, Progress(Progress.COMPLETE)))
            SuccessResult(Unit)
        }
    }

    /**
     * Same download timeline, reported as OperatorDocProgress events, which take the progress
     * value unwrapped, for a FileMessage.
     */
    override suspend fun sendAudio(item: FileMessage, file: File): ResultWrapper {
        return if (shouldFailDownload) {
            delay(retryDelayMillis)
            ErrorResult(WrappedException(Exception("demo error when download attachment")))
        } else {
            repeat(10) {
                delay(200)
                messageChannel.trySendBlocking(OperatorDocProgress(item.id, Progress.percentOf(it.toLong(), 10L)))
            }
            delay(200)
            messageChannel.trySendBlocking(OperatorDocProgress(item.id, Progress.COMPLETE))
            SuccessResult(Unit)
        }
    }

    /**
     * Does nothing; any file message passed in is ignored.
     */
    override fun handleFileMessage(dto: FileMessageDto) {

    }

    /**
     * Answers a client survey event by pushing the next survey item. CLOSE events are ignored. FCR
     * produces a three-option question numbered 2 of 2. MESSAGE produces a free-text entry with no
     * question text, answers or numbering. Any other type emits nothing.
     */
    override fun handleMessageEvent(event: ClientSurveyAnswer) {
        if (event.surveyOperationType == ChatEventType.CLOSE) return
        when (event.questionType) {
            QuestionType.FCR -> {
                messageChannel.trySendBlocking(
                    SurveyMessage(
                        Survey2(
                            id = event.id,
                            sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                            isNew = true,
                            status = MessageStatus.DELIVERED,
                            questionType = QuestionType.FCR,
                            question = "Был ли решен ваш вопрос?",
                            answers = listOf(
                                AnswerOptionDto(value = "1", title = "Да, при первом обращении"),
                                AnswerOptionDto(value = "2", title = "Да, после нескольких обращений"),
                                AnswerOptionDto(value = "3", title = "Не был решён"),
                            ).map {
                                // Maps each DTO's value to answerNumber and its title to
                                // description, so the options carry numbers "1" to "3".
                                AnswerOption(answerNumber = it.value, description = it.title)
                            },
                            dateEnd = "",
                            questionNumber = 2,
                            questionQuantity = 2
                        )
                    )
                )
            }
            QuestionType.MESSAGE -> {
                messageChannel.trySendBlocking(
                    SurveyMessage(
                        Survey2(
                            id = event.id,
                            sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                            isNew = true,
                            status = MessageStatus.DELIVERED,
                            questionType = QuestionType.MESSAGE,
                            question = "",
                            answers = null,
                            dateEnd = "",
                            questionNumber = null,
                            questionQuantity = null
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Does nothing; the attachment data is ignored.
     */
    override fun handleEvent(attachmentData: AttachmentData) {

    }

    /**
     * On success, waits messageDelayMillis (1 s) and echoes the text back as a DELIVERED, not-new
     * ClientTextUpdate, turning a null text into an empty string. It then runs the one-time
     * operator switch. On shouldFailSend it waits 2 s, sets ERROR and emits an ErrorCommand for
     * dto.id.
     */
    override suspend fun sendMessage(dto: MessageDto): ResultWrapper {
        return if (shouldFailSend) {
            delay(retryDelayMillis)
            connectionState.value = SocketState.ERROR
            messageChannel.trySendBlocking(
                ErrorCommand(
                    dto.id
                )
            )
            ErrorResult(WrappedException(Exception("error when send message")))
        } else {
            delay(messageDelayMillis)
            messageChannel.trySendBlocking(
                ClientTextUpdate(
                    TextMessage(
                        id = dto.id,
                        dialogId = null,
                        sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                        isNew = false,
                        text = dto.text.orEmpty(),
                        status = MessageStatus.DELIVERED
                    )
                )
            )
            requestOperatorSwitch()
            SuccessResult(Unit)
        }
    }

    /**
     * Echoes a message back as its matching update event with isNew cleared, after logging and a
     * 100 ms delay. Messages of any other type return at once without logging or sending.
     */
    override suspend fun sendText(message: ChatMessage) {
        val event: ChatMarker = when (message) {
            is OperatorTextEvent -> {
                // Rebuilds the text positionally with isNew false, keeping the id, dialog, time,
                // text and delivery status.
                OperatorTextMsgUpdate(
                    TextMessage(message.messageId, message.dialogId, message.sendAt, false, message.text, message.deliveryStatus)
                )
            }
            is BotText -> {
                BotMessageUpdate(
                    BotMessageInfo(
                        id = message.text,
                        textMessages = listOf(message.copy(isNew = false)),
                        botButtonsMessage = null
                    )
                )
            }
            is FileMessage -> {
                OperatorFileUpdate(message.copy(isNew = false))
            }
            is OperatorFileMessage -> {
                OperatorImageUpdate(message.copy(isNew = false))
            }
            is Survey2 -> {
                SurveyMessage(
                    message.copy(isNew = false)
                )
            }
            else -> return
        }
        logger?.d(message = "Sent socket messageRead = $message", tag = "FakeSource")
        delay(100.milliseconds)
        messageChannel.trySendBlocking(event)
    }

    override suspend fun loadSettings(exportFiles: ExportFiles) {
        // do nothing for demo
    }

    /**
     * Only turns typingState OFF; the connection state, channel and operator flag stay as they
     * are.
     */
    override fun reset() {
        typingState.value = TypingState.OFF

    }

    /**
     * Returns the live mutable flow, so callers can observe and also change the connection state.
     */
    override fun getState(): MutableStateFlow<SocketState> = connectionState

    /**
     * Each call installs a new unbounded channel, so trySendBlocking never waits for space, and
     * returns a flow that hands each event to one collector only. With the unknown-error debug
     * setting, only the state becomes ERROR and no job is launched. Otherwise the first open
     * creates a scope, launches StartChatJob in it and sets OPENED. Later calls before stop only
     * swap the channel.
     */
    override fun observeAuthSettings(settings: AuthMessageSettingsDto): Flow<ChatMarker> {
        messageChannel = Channel(Channel.UNLIMITED)
        // Captured locally so the returned flow stays bound to this channel even if a later call
        // replaces messageChannel.
        val channel = messageChannel
        if (debugSettings != null && debugSettings.isUnknownError) {
            connectionState.value = SocketState.ERROR
        } else {
            if (!isOpened) {
                isOpened = true
                coroutineScope = CoroutineScope(coroutineContext + SupervisorJob())
                coroutineScope?.launch {
                    StartChatJob(this@DemoSupportChat)
                }
                connectionState.value = SocketState.OPENED
            }
        }
        return channel.receiveAsFlow()
    }

    /**
     * Turns typingState ON; reset turns it back OFF.
     */
    override fun start() {
        typingState.value = TypingState.ON
    }

    /**
     * Cancels the running scope and closes the channel, so flows returned by observeAuthSettings
     * complete. It also clears isOpened so the next observeAuthSettings starts again, and leaves
     * the state CLOSED.
     */
    override fun stop() {
        coroutineScope?.cancel()
        messageChannel.close()
        isOpened = false
        connectionState.value = SocketState.CLOSED
    }

    /**
     * Same teardown as stop, but the state ends as DISPOSED.
     */
    override fun dispose() {
        coroutineScope?.cancel()
        messageChannel.close()
        isOpened = false
        connectionState.value = SocketState.DISPOSED
    }

    /**
     * Only flips visibilityState; no connection is made here, and disconnect likewise drops none.
     */
    override fun connect() {
        visibilityState.value = true
    }

    override fun disconnect() {
        visibilityState.value = false
    }

    /**
     * Exposes typingState, the flow that start and reset set.
     */
    override fun getUnreadState(): MutableStateFlow<TypingState> = typingState

    /**
     * Exposes visibilityState, the flow that connect and disconnect set.
     */
    override fun getTypingState(): MutableStateFlow<Boolean> = visibilityState

    /**
     * Only the first caller gets past the check, because compareAndSet lets exactly one call move
     * the flag from false to true and every later call returns at once. That caller waits 500 ms,
     * then queues a new system message with a fresh random id announcing the switch to an
     * operator.
     */
    suspend fun requestOperatorSwitch() {
        if (!operatorRequested.compareAndSet(false, true)) return
        delay(500)
        messageChannel.trySendBlocking(
            SystemMessage(
                SystemMessage3(
                    id = UUID.randomUUID().toString(),
                    dialogId = null,
                    sendAt = TimeProvider.currentTimeMillis(dateTimeHelper),
                    isNew = true,
                    commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR
                )
            )
        )
    }

    /**
     * messageDelayMillis is 1000 ms, used before text echoes; retryDelayMillis is 2000 ms, used
     * before every failure result. FAKE_FILE_MESSAGE is the fixed result returned by successful
     * resendImage and sendDocument calls.
     */
    companion object {
        val messageDelayMillis = TimeUnit.SECONDS.toMillis(1)
        val retryDelayMillis = TimeUnit.SECONDS.toMillis(2)
        val FAKE_FILE_MESSAGE = FileMessageDto(
            id = "FAKE_ID",
            fileInfo = null,
            status = MessageStatusDto.SENT,
            sendAt = null
        )
    }
}
