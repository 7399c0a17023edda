/*
 * Runs one OkHttp WebSocket to the support chat server and turns it into state flows plus a stream
 * of chat events. openSocket fetches an id token, opens the socket and sends an authentication
 * message. observeAuthSettings must be called first: it replaces the closed event channel with a
 * live one, and until then every event sent is dropped. Incoming JSON goes through onMessage,
 * which maps each push, update or patch to a ChatMarker on that channel, while onOpen, onClosed
 * and onFailure drive socketState and re-authenticate after code 4401 or an EOFException. Outgoing
 * reads, messages, statuses and survey answers are serialized with Gson and sent on the current
 * socket, and file transfers go through the file client with progress routed to the channel.
 */
package ru.telvolin.support_chat

import android.os.Build
import com.google.gson.Gson
import java.io.EOFException
import java.io.File
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runInterruptible
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto
import ru.telvolin.support_chat.data.network.dto.AuthenticationMessageDto
import ru.telvolin.support_chat.data.network.dto.ClientSurveyAnswerDto
import ru.telvolin.support_chat.data.network.dto.EventType
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageReadDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.OperationTypeDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SlaveAuthenticationMessageDto
import ru.telvolin.support_chat.data.network.dto.SocketEventDto
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.SurveyOperationTypeDto
import ru.telvolin.support_chat.data.network.dto.UserStatusDto
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toFileInfo
import ru.telvolin.support_chat.data.network.dto.toMessageStatus
import ru.telvolin.support_chat.data.network.dto.toMessageStatusDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Acts as the listener for the sockets it creates itself, since openSocket passes this to
 * newWebSocket, so every callback below refers to a socket this class opened. Several injected
 * mappers are only read for their logger or dateTimeHelper. slaveId chooses between the two kinds
 * of authentication message.
 */
class ChatSocketListener(
    private val gson: Gson,
    private val logger: ChatLogger?,
    private val fileApi: FileTransferClient,
    private val socketEventMapper: SocketEventMapper,
    private val imageMessageMapper: DateFormatterHolder,
    private val fileMessageMapper: DateTimeFormatter2,
    private val messageReadMapper: ChatMessageUtils,
    private val idTokenRepository: IdTokenCache,
    private val slaveId: String?,
    private val socketFactory: ChatWebSocketFactory,
    private val idGenerator: ChatConstants,
    private val productId: String,
    private val userDataWrapper: UserDataWrapper,
    /** The referrer source the authentication message carries. */
    private val userId: String?,
) : WebSocketListener(), ChatSocket {

    /**
     * Holds the current socket and the mode it was opened in. Null means no socket, which lets
     * openSocket create one. resetSocket only clears this reference and does not close the old
     * socket.
     */
    private var socketHolder: SocketHolder? = null
    /**
     * Holds the settings from the last observeAuthSettings call, which are copied into each
     * authentication message. Null until that call.
     */
    private var authSettings: AuthMessageSettingsDto? = null

    /**
     * Starts CLOSED. openSocket, refreshIdToken and onFailure check for DISPOSED and return early
     * when they find it.
     */
    private val socketState: MutableStateFlow<SocketState> = MutableStateFlow(SocketState.CLOSED)
    /**
     * Switched to ON by start and back to OFF by reset, which observeAuthSettings also calls.
     */
    private val typingState: MutableStateFlow<TypingState> = MutableStateFlow(TypingState.OFF)

    override fun getState(): MutableStateFlow<SocketState> = socketState

    override fun getTypingState(): MutableStateFlow<TypingState> = typingState

    /**
     * Exposes the operator online flag that connect and disconnect set.
     */
    override fun getUnreadState(): MutableStateFlow<Boolean> = operatorOnline

    /**
     * Starts as an already closed channel, so trySendBlocking calls made before
     * observeAuthSettings fail without blocking or throwing, and their events are lost.
     * observeAuthSettings replaces it with an unlimited channel. resetSocket(true), onFailure and
     * dispose close it again.
     */
    internal var eventChannel: Channel<ChatMarker> = Channel<ChatMarker>().apply { close() }
    /**
     * Set to true by connect and to false by disconnect.
     */
    private val operatorOnline: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @Synchronized
    override fun stop() {
        // Code 1000 asks for a normal close. The socket stays referenced until onClosed runs and
        // resets it.
        socketHolder?.socket?.close(1000, null)
    }

    @Synchronized
    override fun dispose() {
        // cancel drops the connection at once and discards queued messages, unlike the graceful
        // close in stop.
        socketHolder?.socket?.cancel()
        eventChannel.close()
        // Setting DISPOSED makes later openSocket, refreshIdToken and onFailure calls return
        // early.
        socketState.value = SocketState.DISPOSED
        logger?.d(message = "Socket disposed", tag = LOG_TAG)
    }

    @Synchronized
    fun openSocket() {

        // Returning here makes repeated calls harmless while a socket exists. The authentication
        // message is sent only for a newly created socket.
        if (socketHolder != null) { // socket already exists
            return
        }
        // After dispose, no new socket is created here.
        if (socketState.value == SocketState.DISPOSED) { // end if socket was disposed
            return
        }
        logger?.d(message = "Socket is null, need to create socket", tag = LOG_TAG)

        var idToken: String?
        logger?.d(message = "idToken fetching", tag = LOG_TAG)
        // false asks for the current token, while refreshIdToken passes true to force a new one.
        // Because this method is @Synchronized, the blocking fetch holds the lock, and other
        // synchronized methods such as stop, dispose and resetSocket wait until it returns.
        idToken = idTokenRepository.getToken(false)
        logger?.d(message = "idToken fetching finished", tag = LOG_TAG)

        // Without a token the socket is still opened, only to test reachability. onOpen sees the
        // ID_TOKEN_ERROR_CHECK_CONNECTIVITY mode, reports ID_TOKEN_ERROR and closes the socket; a
        // connection failure goes to onFailure instead.
        if (idToken == null) {
            logger?.d(message = "idToken fetching failure, check socket connectivity", tag = LOG_TAG)
            if (socketState.value == SocketState.DISPOSED) { // end if socket was disposed
                return
            }
            socketFactory.logger?.d(message = "ChatUrl: ${socketFactory.chatUrl}", tag = SOCKET_FACTORY_LOG_TAG)
            val request = Request.Builder().url(socketFactory.chatUrl).build()
            // The listener is this object, so onOpen, onMessage, onClosed and onFailure for this
            // socket all come back here.
            val socket = socketFactory.okHttpClient.newWebSocket(request, this)

            socketHolder = SocketHolder(socket, ConnectionMode.ID_TOKEN_ERROR_CHECK_CONNECTIVITY)

            logger?.d(message = "Check socket created", tag = LOG_TAG)
        } else {
            logger?.d(message = "idToken was fetched successfully", tag = LOG_TAG)
            if (socketState.value == SocketState.DISPOSED) { // end if socket was disposed
                return
            }
            socketFactory.logger?.d(message = "ChatUrl: ${socketFactory.chatUrl}", tag = SOCKET_FACTORY_LOG_TAG)
            val request = Request.Builder().url(socketFactory.chatUrl).build()
            val socket = socketFactory.okHttpClient.newWebSocket(request, this)

            socketHolder = SocketHolder(socket, ConnectionMode.REGULAR)

            logger?.d(message = "Socket created", tag = LOG_TAG)

            // A non-null slaveId selects the slave variant, which carries that id as an extra
            // field; otherwise the plain message is used. Each message gets a fresh random UUID as
            // its id.
            if (slaveId != null) {
                val socketAuthenticationMessageDto = SlaveAuthenticationMessageDto(
                    UUID.randomUUID().toString(),
                    idToken,
                    slaveId,
                    productId,
                    userDataWrapper.value,
                    clientInfo(),
                    userId,
                    authSettings
                )

                val messageText = gson.toJson(socketAuthenticationMessageDto)

                // OkHttp queues the text until the handshake completes, so send can be called
                // right after newWebSocket. A false result means the text could not be enqueued.
                val isSocketAuthenticationMessageSent = socketHolder?.socket?.let { socket ->
                    socket.send(messageText)
                } ?: false

                if (isSocketAuthenticationMessageSent) {
                    logger?.d(message = "Sent socket slave authentication message", tag = LOG_TAG)
                } else {
                    logger?.d(message = "Slave authentication message wasn't sent", tag = LOG_TAG)
                    // An authentication message that was not sent is reported as a general error
                    // with no message id, but the socket is kept.
                    setError(null)
                }
            } else {
                val socketAuthenticationMessageDto = AuthenticationMessageDto(
                    UUID.randomUUID().toString(),
                    idToken,
                    productId,
                    userDataWrapper.value,
                    osVersion = clientInfo(),
                    referrer = userId,
                    settings = authSettings
                )

                val messageText = gson.toJson(socketAuthenticationMessageDto)

                val isSocketAuthenticationMessageSent = socketHolder?.socket?.let { socket ->
                    socket.send(messageText)
                } ?: false

                if (isSocketAuthenticationMessageSent) {
                    logger?.d(message = "Sent socket authentication message", tag = LOG_TAG)
                } else {
                    logger?.d(message = "Authentication message wasn't sent", tag = LOG_TAG)
                    setError(null)
                }
            }
        }
    }

    /**
     * Forces a new id token and reconnects. Called from onClosed on code 4401 and from onFailure
     * on an EOFException. It is not synchronized, so the state change and the token fetch run on
     * the caller's thread.
     */
    fun refreshIdToken() {
        if (socketState.value == SocketState.DISPOSED) { // end if socket was disposed
            return
        }

        logger?.d(message = "Refresh idToken", tag = LOG_TAG)
        // Observers see ID_TOKEN_REFRESHING while the blocking fetch below runs.
        socketState.value = SocketState.ID_TOKEN_REFRESHING
        val refreshedIdToken: String? =
            idTokenRepository.getToken(true)

        if (refreshedIdToken == null) {
            logger?.d(message = "Couldn't refresh id token", tag = LOG_TAG)
            // The channel is kept open in both branches, so the ErrorCommand below, or the events
            // of the new socket, still reach the collector.
            resetSocket(removeChannel = false)
            setError(null)
        } else {
            logger?.d(message = "IdToken was refreshed successfully", tag = LOG_TAG)
            // Clearing the holder first is required, because openSocket returns at once while one
            // is set.
            resetSocket(removeChannel = false)
            openSocket()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        logger?.d(message = "SocketListener: onClosing code: $code", tag = LOG_TAG)
        // Answers the server's close frame with the same code and reason, and onClosed follows
        // once the close completes. This closes the socket held in socketHolder rather than the
        // webSocket argument.
        socketHolder?.socket?.close(code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        logger?.d(
            message = "SocketListener: onFailure: $t, response: ${response?.toString()}\n${t.stackTraceToString()}",
            tag = LOG_TAG
        )
        // Once DISPOSED, a failure is neither reported nor retried.
        if (socketState.value == SocketState.DISPOSED) { // end if socket was disposed
            return
        }
        // An EOFException, meaning the stream ended without a close frame, gets a token refresh
        // and a reconnect. Any other failure ends this socket and its event channel.
        if (t is EOFException) {
            logger?.d(
                message = "Socket closed by $t, trying to reopening socket",
                tag = LOG_TAG
            )
            refreshIdToken()
        } else {
            // The ErrorCommand is sent before resetSocket closes the channel, so collectors still
            // receive it. In the reverse order it would be dropped.
            setError(null)
            resetSocket(removeChannel = true)
            logger?.d(message = "Socket error", tag = LOG_TAG)
        }
    }

    @Synchronized
    fun resetSocket(removeChannel: Boolean) {
        socketHolder?.let {
            this.socketHolder = null
            if (removeChannel) {
                eventChannel.close()
            }
            logger?.d(message = "SOCKET pointer is null", tag = LOG_TAG)
        }
    }

    /**
     * Marks the socket as failed and queues an ErrorCommand carrying the id of the failed message,
     * or null for connection-level errors. On a closed channel the command is dropped.
     */
    fun setError(messageId: String?) {
        socketState.value = SocketState.ERROR
        eventChannel.trySendBlocking(
            ErrorCommand(messageId)
        )
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        logger?.d(message = "SocketListener: OnMessage = $text", tag = LOG_TAG)

        // The whole frame is one SocketEventDto. Its type picks push, update or patch handling,
        // and its payload holds the message.
        val socketEventDto = gson.fromJson(text, SocketEventDto::class.java)!!
        val mapper = socketEventMapper
        // maps the incoming socket event to a chat event
        val wrappedEvent: ChatMarker? = when (socketEventDto.type) {
            EventType.PUSH -> {
                val payload = socketEventDto.payload
                when (payload.type) {
                    MessageTypeDto.TEXT, MessageTypeDto.FILE -> {
                        // Pushed text and files must come from the operator. Client messages
                        // arrive only as updates, handled below.
                        if (payload.from != Sender.OPERATOR) {
                            mapper.logger?.w(
                                message = "UnsupportedOperation: Push text message can't be not from an Operator",
                                tag = MAPPER_LOG_TAG
                            )
                            null
                        } else {
                            when (payload.type) {
                                MessageTypeDto.TEXT -> mapper.mapOperatorTextMessage(payload)?.let { OperatorTextMessage2(it) }

                                else -> {
                                    // The original file name decides the kind. Documents are
                                    // tested before images, so a name matching both lists becomes
                                    // a document. An unknown extension still yields the result of
                                    // mapUnsupported rather than null.
                                    val fileName = payload.fileInfo?.originalFilename
                                    when {
                                        fileName == null -> {
                                            mapper.logger?.w(
                                                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                                tag = MAPPER_LOG_TAG
                                            )
                                            null
                                        }

                                        ChatFileUtils.matchesExtension(fileName, DocumentFileTypes.extensions) ->
                                            mapper.mapFileMessage(payload)?.let { OperatorFile(it) }

                                        ChatFileUtils.matchesExtension(fileName, ImageFileTypes.extensions) ->
                                            mapper.mapOperatorFileMessage(payload)?.let { OperatorImage(it) }

                                        else -> {
                                            mapper.logger?.w(
                                                message = "UnsupportedOperation: Unsupported file extension",
                                                tag = MAPPER_LOG_TAG
                                            )
                                            mapper.mapUnsupported(payload)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    MessageTypeDto.COMMAND -> {
                        val commandType = payload.commandType
                        if (commandType == null) {
                            mapper.logger?.w(
                                message = "UnsupportedOperation: CommandType can't be null for MessageType.COMMAND",
                                tag = MAPPER_LOG_TAG
                            )
                            null
                        } else if (payload.from == Sender.SYSTEM) {
                            SystemMessage(
                                SystemMessage3(
                                    payload.id,
                                    null,
                                    mapper.dateTimeHelper.parse(payload.sendAt),
                                    true,
                                    commandType
                                )
                            )
                        } else {
                            mapper.logger?.w(
                                message = "UnsupportedOperation: Command can't be not from System",
                                tag = MAPPER_LOG_TAG
                            )
                            null
                        }
                    }

                    MessageTypeDto.SURVEY -> mapper.mapSurvey(payload)

                    // Suggestions share botMessageInfo with bot updates; only the warning text
                    // differs.
                    MessageTypeDto.SUGGESTION -> botMessageInfo(payload, "Suggestion can't be not from Bot")?.let { BotMessage(it) }

                    // Typing carries no payload data, so the same object is sent each time.
                    MessageTypeDto.TYPING -> OperatorTypingEvent

                    else -> {
                        mapper.logger?.w(
                            message = "UnsupportedOperation: unknown MessageType",
                            tag = MAPPER_LOG_TAG
                        )
                        null
                    }
                }
            }

            // Updates are dispatched first on sender and then on message type. A missing sender
            // still produces the result of mapUnsupported.
            EventType.UPDATE -> {
                val payload = socketEventDto.payload
                val status = payload.status
                val fileName = payload.fileInfo?.originalFilename
                when (payload.from) {
                    null -> {
                        mapper.logger?.w(
                            message = "UnsupportedOperation: update message must be from client, operator or system",
                            tag = MAPPER_LOG_TAG
                        )
                        mapper.mapUnsupported(payload)
                    }

                    // Updates to the client's own messages are built here directly as uploaded.
                    // Both text and file updates need a status.
                    Sender.CLIENT -> when (payload.type) {
                        // A client text update has a null dialog id and isNew false, and a missing
                        // text becomes an empty string.
                        MessageTypeDto.TEXT -> if (status == null) {
                            mapper.logger?.w(message = "UnsupportedOperation: Unknown MessageStatus", tag = MAPPER_LOG_TAG)
                            null
                        } else {
                            ClientTextMsgUpdate(
                                TextMessage(
                                    payload.id,
                                    null,
                                    mapper.dateTimeHelper.parse(payload.sendAt),
                                    false,
                                    payload.text.orEmpty(),
                                    status.toMessageStatus()
                                )
                            )
                        }

                        MessageTypeDto.FILE -> when {
                            // payload.fileInfo is tested together with fileName, so the later
                            // branches can use it as non-null.
                            payload.fileInfo == null || fileName == null -> {
                                mapper.logger?.w(
                                    message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                    tag = MAPPER_LOG_TAG
                                )
                                null
                            }

                            status == null -> {
                                mapper.logger?.w(message = "UnsupportedOperation: Unknown MessageStatus", tag = MAPPER_LOG_TAG)
                                null
                            }

                            // Both client file kinds are built with complete progress and with the
                            // status taken from the payload.
                            ChatFileUtils.matchesExtension(fileName, DocumentFileTypes.extensions) -> ClientFileUpdate(
                                FileItem(
                                    payload.id,
                                    null,
                                    mapper.dateTimeHelper.parse(payload.sendAt),
                                    false,
                                    payload.fileInfo.toFileInfo(),
                                    status.toMessageStatus(),
                                    Progress.COMPLETE
                                )
                            )

                            ChatFileUtils.matchesExtension(fileName, ImageFileTypes.extensions) -> ClientImageUpdate(
                                ClientImageMessage(
                                    payload.id,
                                    null,
                                    mapper.dateTimeHelper.parse(payload.sendAt),
                                    false,
                                    payload.fileInfo.toFileInfo(),
                                    status.toMessageStatus(),
                                    Progress(Progress.COMPLETE)
                                )
                            )

                            else -> {
                                mapper.logger?.w(
                                    message = "UnsupportedOperation: unsupported file extension",
                                    tag = MAPPER_LOG_TAG
                                )
                                mapper.mapUnsupported(payload)
                            }
                        }

                        else -> {
                            mapper.logger?.w(
                                message = "UnsupportedOperation: Client message must be MessageType.FILE or MessageType.TEXT",
                                tag = MAPPER_LOG_TAG
                            )
                            mapper.mapUnsupported(payload)
                        }
                    }

                    Sender.OPERATOR -> when (payload.type) {
                        // The mapped operator text is copied field by field into a TextMessage for
                        // the update event.
                        MessageTypeDto.TEXT -> mapper.mapOperatorTextMessage(payload)?.let {
                            OperatorTextMsgUpdate(TextMessage(it.messageId, it.dialogId, it.sendAt, it.isNew, it.text, it.deliveryStatus))
                        }

                        MessageTypeDto.FILE -> when {
                            fileName == null -> {
                                mapper.logger?.w(
                                    message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                                    tag = MAPPER_LOG_TAG
                                )
                                null
                            }

                            ChatFileUtils.matchesExtension(fileName, DocumentFileTypes.extensions) ->
                                mapper.mapFileMessage(payload)?.let { OperatorFileUpdate(it) }

                            ChatFileUtils.matchesExtension(fileName, ImageFileTypes.extensions) ->
                                mapper.mapOperatorFileMessage(payload)?.let { OperatorImageUpdate(it) }

                            else -> {
                                mapper.logger?.w(
                                    message = "UnsupportedOperation: Unsupported file extension",
                                    tag = MAPPER_LOG_TAG
                                )
                                mapper.mapUnsupported(payload)
                            }
                        }

                        else -> {
                            mapper.logger?.w(
                                message = "UnsupportedOperation: Operator message must be MessageType.FILE or MessageType.TEXT",
                                tag = MAPPER_LOG_TAG
                            )
                            mapper.mapUnsupported(payload)
                        }
                    }

                    // Every system update is handed to mapSurvey, whatever its message type.
                    Sender.SYSTEM -> mapper.mapSurvey(payload)

                    Sender.BOT -> botMessageInfo(payload, "Update bot message can't be not from an Bot")?.let { BotMessageUpdate(it) }
                }
            }

            // Any non-null operationType is handled as a status update. The patch carries the
            // message id, whether the new status counts as unread, and the mapped status.
            EventType.PATCH -> {
                val payload = socketEventDto.payload
                val status = payload.status
                when {
                    payload.operationType == null -> {
                        mapper.logger?.w(
                            message = "UnsupportedOperation: operationType can't be null for Patch event",
                            tag = MAPPER_LOG_TAG
                        )
                        null
                    }

                    status == null -> {
                        mapper.logger?.w(
                            message = "UnsupportedOperation: status can't be null for operation type UPDATE_STATUS",
                            tag = MAPPER_LOG_TAG
                        )
                        null
                    }

                    else -> UpdateStatusPatch(payload.id, status.isNotRead(), status.toMessageStatus())
                }
            }

            // Gson leaves type null when the JSON lacks it or names an enum constant it does not
            // know.
            null -> {
                mapper.logger?.w(
                    message = "UnsupportedOperation: Unknown EventType",
                    tag = MAPPER_LOG_TAG
                )
                null
            }
        }
        // trySendBlocking can only wait on a bounded channel. The channel from observeAuthSettings
        // is unlimited, and on a closed channel the event is dropped.
        if (wrappedEvent != null) {
            eventChannel.trySendBlocking(wrappedEvent)
        }
    }

    /**
     * A bot's suggestion payload as one message: its TEXT suggestions (indexed among the texts
     * only: for [BUTTON, TEXT, TEXT] the texts get 0 and 1) and its buttons. Null, logged, when
     * the payload is not from the bot or has no status.
     */
    private fun botMessageInfo(payload: PayloadDto, notFromBotWarning: String): BotMessageInfo? {
        val mapper = socketEventMapper
        val status = payload.status
        if (payload.from != Sender.BOT) {
            mapper.logger?.w(message = "UnsupportedOperation: $notFromBotWarning", tag = MAPPER_LOG_TAG)
            return null
        }
        if (status == null) {
            mapper.logger?.w(message = "UnsupportedOperation: status can't be null for sender Bot", tag = MAPPER_LOG_TAG)
            return null
        }
        // All text suggestions share this send time.
        val sendAt = mapper.dateTimeHelper.parse(payload.sendAt)
        // A null suggestions list gives null for both the texts and the buttons.
        val textMessages = payload.suggestions
            ?.filter { it.type == SuggestionTypeDto.TEXT }
            ?.mapIndexed { index, suggestion ->
                BotText(
                    payload.id,
                    null,
                    sendAt,
                    status.isNotRead(),
                    status.toMessageStatus(),
                    payload.agent?.let { agent -> Agent(agent.id, agent.avatar, agent.name) },
                    index,
                    suggestion.text
                )
            }
        // BUTTON and INLINEBUTTON suggestions both become plain buttons with a text and a link.
        val buttons = payload.suggestions
            ?.filter { it.type == SuggestionTypeDto.BUTTON || it.type == SuggestionTypeDto.INLINEBUTTON }
            ?.map { BotButton(it.text, it.link) }
        // The buttons message reuses the payload id, is marked not new, and gets sendAt + 1, so
        // ordering by time puts it right after the texts. For suggestions [TEXT, BUTTON] sent at
        // 500, the text gets 500 and the buttons get 501.
        return BotMessageInfo(payload.id, textMessages, BotButtons(payload.id, null, sendAt + 1L, false, buttons))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        logger?.d(message = "SocketListener: onOpen: response: $response", tag = LOG_TAG)
        // A null mode, meaning no socket is held, is treated like a regular connection.
        when (socketHolder?.mode) {
            ConnectionMode.REGULAR, null -> {
                socketState.value = SocketState.OPENED
            }

            ConnectionMode.ID_TOKEN_ERROR_CHECK_CONNECTIVITY -> {
                socketState.value = SocketState.ID_TOKEN_ERROR
                // When onClosed later runs with any code other than 4401, it clears the socket,
                // closes the event channel and sets CLOSED, replacing ID_TOKEN_ERROR.
                webSocket.close(1000, "idToken is null")
            }
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        logger?.d(
            message = "SocketListener: onClosed for reason: $reason code: $code",
            tag = LOG_TAG
        )
        // 4401 is the code treated here as an expired or rejected id token. The socket is rebuilt
        // with a forced refresh, and the event channel stays open.
        if (code == 4401) {
            logger?.d(message = "IdToken expired or wrong", tag = LOG_TAG)
            refreshIdToken()
        } else {
            // Any other close ends the session. Because the channel is closed, a new
            // observeAuthSettings call is needed before events flow again.
            resetSocket(removeChannel = true)
            socketState.value = SocketState.CLOSED
            logger?.d(message = "Socket closed", tag = LOG_TAG)
        }
    }

    /**
     * Serializes the status with Gson and sends it. A failed send is only logged and raises no
     * error.
     */
    override fun handleEvent(userStatus: AttachmentData) {
        val dto = UserStatusDto(userStatus)

        val s = gson.toJson(dto)
        val isSent = socketHolder?.socket?.send(s) ?: false
        if (isSent) {
            logger?.d(
                message = "Sent user status via socket text message = $s",
                tag = LOG_TAG
            )
        } else logger?.d(message = "User status = $s wasn't sent", tag = LOG_TAG)
    }

    override suspend fun loadSettings(exportFiles: ExportFiles) {
        // runInterruptible runs the blocking upload call and interrupts its thread if the
        // coroutine is cancelled.
        runInterruptible(block = UploadUserLogsCall(fileApi, exportFiles))
    }

    /**
     * Sends a read receipt. Each supported message kind maps to a MessageReadDto with its sender,
     * type and status: both operator file classes are reported as FILE from the operator, surveys
     * as SURVEY from the system, and bot texts as SUGGESTION from the bot. Any other kind returns
     * without sending, and a failed send is only logged.
     */
    override suspend fun sendText(message: ChatMessage) {
        val textMessageDto = when (val item: Any = message) {
            is OperatorTextEvent -> MessageReadDto(
                item.messageId,
                Sender.OPERATOR,
                MessageTypeDto.TEXT,
                item.deliveryStatus.toMessageStatusDto(item.isNew)
            )

            is FileMessage -> MessageReadDto(
                item.id,
                Sender.OPERATOR,
                MessageTypeDto.FILE,
                item.status.toMessageStatusDto(item.isNew)
            )

            is OperatorFileMessage -> MessageReadDto(
                item.id,
                Sender.OPERATOR,
                MessageTypeDto.FILE,
                item.status.toMessageStatusDto(item.isNew)
            )

            is Survey2 -> MessageReadDto(
                item.id,
                Sender.SYSTEM,
                MessageTypeDto.SURVEY,
                item.status.toMessageStatusDto(item.isNew)
            )

            is BotText -> MessageReadDto(
                item.id,
                Sender.BOT,
                MessageTypeDto.SUGGESTION,
                item.status.toMessageStatusDto(item.isNew)
            )

            else -> null
        } ?: return

        val messageText = gson.toJson(textMessageDto)
        val isMessageSent = socketHolder?.socket?.send(messageText) ?: false
        if (isMessageSent) {
            logger?.d(
                message = "Sent socket messageRead = $messageText",
                tag = LOG_TAG
            )
        } else logger?.d(message = "messageRead = $messageText wasn't sent", tag = LOG_TAG)
    }

    /**
     * Failure is reported only through setError with the message id, both when no socket is held
     * and when send returns false.
     */
    override fun handleFileMessage(dto: FileMessageDto) {
        socketHolder?.socket?.let { socket ->
            val fileMessageText = gson.toJson(dto)
            logger?.d(message = "Sent socket message = $fileMessageText", tag = LOG_TAG)
            if (socket.send(fileMessageText).not()) {
                setError(dto.id)
            }
        } ?: setError(dto.id)
    }

    /**
     * Returns SuccessResult(Unit) when the text is enqueued. Otherwise it raises an ErrorCommand
     * for dto.id and returns an ErrorResult whose message names the connection mode, which is null
     * when no socket is held.
     */
    override suspend fun sendMessage(dto: MessageDto): ResultWrapper {
        val fileMessageText = gson.toJson(dto)
        val isMessageSent = socketHolder?.socket?.send(fileMessageText) ?: false
        return if (isMessageSent) {
            logger?.d(
                message = "Sent socket text message = $fileMessageText",
                tag = LOG_TAG
            )
            SuccessResult(Unit)
        } else {
            logger?.d(message = "Text message = $fileMessageText wasn't sent", tag = LOG_TAG)
            setError(dto.id)
            ErrorResult(WrappedException(Exception("message wasn't sent, socket is ${socketHolder?.mode}"), 2))
        }
    }

    /**
     * Uploads the file of a client's message. Progress updates go through the event channel,
     * tagged with the message id, and are dropped if the channel is closed. On success the value
     * (the uploaded file's FileInfoDto) is replaced by a FileMessageDto ready to send; a failure
     * also raises an ErrorCommand for the message.
     */
    private suspend fun uploadClientFile(
        id: String,
        attachment: Attachment,
        status: MessageStatus,
        isNew: Boolean,
        sendAt: Long,
        file: File,
        progressEvent: (Progress) -> ChatMarker,
    ): ResultWrapper {
        // Each progress update is mapped by progressEvent and queued on the channel.
        var result: ResultWrapper = fileApi.uploadFile(attachment, file) { progress ->
            eventChannel.trySendBlocking(progressEvent(progress))
        }
        when (result) {
            is ErrorResult -> setError(id)

            is SuccessResult -> {
                // result.data is cast to FileInfoDto, and the send time is formatted with the
                // dateTimeHelper of fileMessageMapper.
                result = SuccessResult(
                    FileMessageDto(
                        id,
                        result.data as FileInfoDto,
                        status.toMessageStatusDto(isNew),
                        fileMessageMapper.dateTimeHelper.format(sendAt)
                    )
                )
            }
        }
        return result
    }

    /**
     * Downloads a message's attachment into the file. Progress goes through the event channel; the
     * result is returned unchanged, and no ErrorCommand is raised here.
     */
    private suspend fun downloadAttachment(
        attachment: Attachment,
        file: File,
        progressEvent: (Progress) -> ChatMarker,
    ): ResultWrapper = fileApi.downloadFile(attachment, file) { progress ->
        eventChannel.trySendBlocking(progressEvent(progress))
    }

    /** Uploads the client's document. */
    override suspend fun resendImage(item: FileItem, file: File): ResultWrapper =
        uploadClientFile(item.id, item.attachment, item.status, item.isNew, item.sendAt, file) {
            ClientDocProgress(item.id, it)
        }

    /** Uploads the client's image. */
    override suspend fun sendDocument(item: ClientImageMessage, file: File): ResultWrapper =
        uploadClientFile(item.id, item.attachment, item.status, item.isNew, item.sendAt, file) {
            DownloadProgressEvent(item.id, it.value)
        }

    /** Downloads the client's document. */
    override suspend fun sendImage(item: FileItem, file: File): ResultWrapper =
        downloadAttachment(item.attachment, file) { ClientDocProgress(item.id, it) }

    /** Downloads the client's image. */
    override suspend fun resendDocument(item: ClientImageMessage, file: File): ResultWrapper =
        downloadAttachment(item.attachment, file) { DownloadProgressEvent(item.id, it.value) }

    /** Downloads the operator's image. */
    override suspend fun sendVideo(item: OperatorFileMessage, file: File): ResultWrapper =
        downloadAttachment(item.attachment, file) { OperatorImageProgress(item.id, it) }

    /** Downloads the operator's document. */
    override suspend fun sendAudio(item: FileMessage, file: File): ResultWrapper =
        downloadAttachment(item.attachment, file) { OperatorDocProgress(item.id, it.value) }

    override fun handleMessageEvent(surveyAnswer: ClientSurveyAnswer) {
        // Nothing is sent or logged when no socket is held. Both when expressions must cover every
        // enum constant, so adding a constant does not compile until it is mapped here.
        socketHolder?.socket?.let { socket ->
            val answer = ClientSurveyAnswerDto(
                surveyAnswer.id,
                surveyAnswer.answer,
                when (surveyAnswer.questionType) {
                    QuestionType.NPS -> QuestionTypeDto.NPS
                    QuestionType.FCR -> QuestionTypeDto.FCR
                    QuestionType.MESSAGE -> QuestionTypeDto.MESSAGE
                },
                when (surveyAnswer.surveyOperationType) {
                    SurveyOperationType.ANSWER -> SurveyOperationTypeDto.ANSWER
                    SurveyOperationType.CLOSE -> SurveyOperationTypeDto.CLOSE
                }
            )
            val dto = gson.toJson(answer)
            if (socket.send(dto)) {
                logger?.d(
                    message = "Sent survey answer = $dto",
                    tag = LOG_TAG
                )
            } else {
                logger?.d(
                    message = "Survey answer = $dto wasn't sent",
                    tag = LOG_TAG
                )
            }
        }
    }

    /**
     * Must run before any events can be received. It installs a new unlimited channel, stores the
     * settings for the authentication message, turns typing off and opens the socket. If a socket
     * already exists, openSocket returns, so the new settings go out only with the next
     * authentication. Each call replaces eventChannel, so only the latest returned flow receives
     * events, and receiveAsFlow hands each event to just one collector.
     */
    override fun observeAuthSettings(settings: AuthMessageSettingsDto): Flow<ChatMarker> {
        return Channel<ChatMarker>(Channel.UNLIMITED).also { channel ->
            eventChannel = channel
        }.also {
            authSettings = settings
            reset()
            openSocket()
        }.receiveAsFlow()
    }

    /**
     * Sets typing ON; reset sets it back to OFF.
     */
    override fun start() {
        typingState.update { TypingState.ON }
    }

    /**
     * update returns Unit, so connect and disconnect return Unit after logging.
     */
    override fun connect() = operatorOnline.update { true }.also {
        logger?.d(message = "Operator goes online", tag = LOG_TAG)
    }

    override fun disconnect() = operatorOnline.update { false }.also {
        logger?.d(message = "Operator goes offline", tag = LOG_TAG)
    }

    override fun reset() {
        typingState.update { TypingState.OFF }
    }

    /** The device's OS version, sent with the authentication message. */
    private fun clientInfo(): String? = Build.VERSION.RELEASE

    /**
     * These tags separate this listener's logs, the mapping logs from onMessage and
     * botMessageInfo, and the socket factory URL logs.
     */
    private companion object {
        const val LOG_TAG = "NetworkSource"
        const val MAPPER_LOG_TAG = "MapSocketEventToChatSocketEvent"
        const val SOCKET_FACTORY_LOG_TAG = "SocketFactory"
    }
}
