/*
 * Holds the chat screen's state: it turns stored messages, socket and network state, the draft and
 * the appeal into flows the screen collects, and runs the use cases behind its actions.
 * Construction starts collecting stored messages into historyEvents, marks delivered client texts
 * old, loads history whenever the socket becomes OPENED and restores the draft. The latest list
 * replayed by historyEvents is the shared state several methods read, for pagination ids, pending
 * resends and marking items old. chatUiState moves between loading, success and error states as
 * startChatInternal, loadHistory and onSendError run; uploads and downloads report to
 * supportAppMetrica and emit screen events.
 */
package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import java.util.concurrent.TimeUnit

/** ViewModel class of support chat.*/
@Suppress("TooManyFunctions", "LongParameterList")
class ChatViewModel(
    watchSocketConnectionUseCase: WatchSocketConnectionUseCase,
    internal val watchMessagesUseCase: WatchMessagesUseCase,
    internal val watchDeliveredTextMessageUseCase: WatchDeliveredTextMessageUseCase,
    watchDebugModeUseCase: WatchDebugModeUseCase,
    private val loadHistoryUseCase: LoadKeepHistoryMessagesUseCase,
    private val fetchMoreHistoryUseCase: FetchMoreHistoryUseCase,
    internal val sendNewMessageUseCase: SendNewMessageUseCase,
    private val retryMessageSendingUseCase: RetryMessageSendingUseCase,
    internal val preparePhotoUseCase: PreparePhotoUseCase,
    private val uploadImageFromCameraUseCase: UploadImageFromCameraUseCase,
    private val uploadImagesFromGalleryUseCase: UploadImagesFromGalleryUseCase,
    private val uploadFilesUseCase: UploadFilesUseCase,
    private val downloadClientImageUseCase: DownloadClientImageUseCase,
    private val downloadClientDocumentUseCase: DownloadClientDocumentUseCase,
    private val downloadOperatorImageUseCase: DownloadOperatorImageUseCase,
    private val downloadOperatorDocumentUseCase: DownloadOperatorDocumentUseCase,
    private val startChatUseCase: StartChatUseCase,
    internal val stopChatUseCase: StopChatUseCase,
    internal val retryUploadImageUseCase: RetryUploadImageUseCase,
    internal val retryUploadFileUseCase: RetryUploadFileUseCase,
    private val getDraftUseCase: GetDraftUseCase,
    internal val updateDraftUseCase: UpdateDraftUseCase,
    deleteTextMessageUseCase: DeleteTextMessageUseCase,
    internal val deleteImageMessageUseCase: DeleteImageMessageUseCase,
    internal val deleteFileMessageUseCase: DeleteFileMessageUseCase,
    internal val validateImageFileUseCase: ValidateImageFileUseCase,
    internal val validateDocumentUseCase: ValidateDocumentFileUseCase,
    internal val validatePhotoImageUseCase: ValidatePhotoImageUseCase,
    internal val validateGalleryImageUseCase: ValidateGalleryImageUseCase,
    private val makeSystemMessageOldUseCase: MakeSystemMessageOldUseCase,
    private val makeOperatorTextMessageOldUseCase: MakeOperatorTextMessageOldUseCase,
    private val makeOperatorFileMessageOldUseCase: MakeOperatorFileMessageOldUseCase,
    private val makeOperatorImageMessageOldUseCase: MakeOperatorImageMessageOldUseCase,
    private val makeClientTextMessageOldUseCase: MakeClientTextMessageOldUseCase,
    private val makeClientImageMessageOldUseCase: MakeClientImageMessageOldUseCase,
    private val makeClientDocumentMessageOldUseCase: MakeClientDocumentMessageOldUseCase,
    private val makeSurveyOldUseCase: MakeSurveyOldUseCase,
    private val makeBotMessageOldUseCase: MakeBotMessageOldUseCase,
    internal val closeSurveyUseCase: CloseSurveyUseCase,
    private val closeSurveyLocallyUseCase: CloseSurveyLocallyUseCase,
    internal val answerNpcSurveyUseCase: AnswerNpcSurveyUseCase,
    internal val answerFcrSurveyUseCase: AnswerFcrSurveyUseCase,
    private val checkIfSurveyFinishedUseCase: CheckIfSurveyFinishedUseCase,
    internal val clearBotButtonsUseCase: ClearBotButtonsUseCase,
    private val removePendingMessagesUseCase: RemovePendingMessagesUseCase,
    private val getSupportConfigUseCase: GetSettingsUseCase,
    internal val sendAttachmentUseCase: SendUserStatusUseCase,
    watchOperatorStatusUseCase: WatchOperatorStatusUseCase,
    private val appSettings: AppSettings,
    internal val supportAppMetrica: SupportAppMetrica,
    internal val chatFileUtils: ChatFileUtils,
    internal val linkHandler: PushSettingsOpener,
    startAppeal: ChatAppeal,
    connectionStateMonitor: ConnectionStateMonitor,
    internal val logger: ChatLogger?,
    internal val reloginHandler: ChatReloginHandler?,
    private val product: String,
    private val sessionId: String?,
    private val chatUrl: ChatUrl?,
    private val userMessage: UserMessage?
) : ViewModel() {

    // True once reopening a resolved ticket is allowed; markTicketInProgress sets it back to false
    // when it reopens one, and chatStateFlow pairs it with the appeal.
    private val canReopenTicket = MutableStateFlow(false)

    // Set by startChat to its forceRestart argument; onCleared stops the chat only when it is
    // true, so startChat(false) leaves the session running after clearing.
    internal var startRequested = false

    // replay = 1 keeps the latest list for the replayCache readers (getVisibleMessages,
    // loadHistory, onListUpdated); the extra 100 slots let emits go on while subscribers lag
    // behind.
    private val historyEvents = MutableSharedFlow<List<ChatItem>>(
        replay = 1,
        extraBufferCapacity = 100
    )
    val historyEventsShared = historyEvents.asSharedFlow()

    // Starts empty until restoreDraft replaces it with the saved draft; inputState, inputStateFlow
    // and sendingStatusFlow all derive from it.
    internal val draftText = MutableStateFlow(DraftText(""))
    val draftTextShared = draftText.asStateFlow()

    // Its current value keeps fetchMoreHistory from paging while NO_INTERNET or INITIAL and gives
    // sendTextMessageOrFail its online flag.
    internal val connectionState = connectionStateMonitor.networkType

    // Read for its current value by startChat, startChatInternal and onSendError; its changes
    // drive observeConnection, statusFlow and reloginStatusFlow.
    private val socketState: StateFlow<SocketState> = watchSocketConnectionUseCase.watch()

    // Only its current value is read, as the online flag passed to StartChatParams.
    private val connectionStateChanges = connectionStateMonitor.isOnline

    // Without replay or buffer, emit waits until every current subscriber has taken the value, and
    // a value emitted with no subscriber is dropped.
    internal val uiEvents = MutableSharedFlow<Any>()
    val uiEventsShared = uiEvents.asSharedFlow()

    // With replay = 0, events reach only collectors present at the time, never later ones; the
    // 100-slot buffer lets tryEmit succeed without suspending until 100 events are waiting.
    internal val oneShotEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 100
    )
    val oneShotEventsShared = oneShotEvents.asSharedFlow()

    // Starts from the appeal passed in; within this class only markTicketInProgress changes it.
    private val ticketState: MutableStateFlow<ChatAppeal> = MutableStateFlow(startAppeal)

    val ticketStateShared: StateFlow<ChatAppeal> = ticketState.asStateFlow()

    private val isLoading = MutableStateFlow(false)

    val isLoadingShared: StateFlow<Boolean> = isLoading.asStateFlow()

    private val debugModeFlow = watchDebugModeUseCase.onUnit(Unit)

    // Must stay below ticketStateShared and canReopenTicket: watchChatState reads both during
    // construction, and if they were declared later they would still be null here.
    private val chatStateFlow = watchChatState()

    // Starts as LOADING; startChatInternal, loadHistory and onSendError move it through
    // LoadingHistory, SuccessState, HistoryError and UnknownErrorType.
    internal val chatUiState = MutableStateFlow<ChatUiState>(LoadingPlaceholder.LOADING)
    // Blocks a second loadHistory while one runs; cleared on a successful load and by onSendError.
    internal val isHistoryLoading = MutableStateFlow(false)

    // True only while chatUiState is SuccessState; unreadAndOnline uses it just to re-emit the
    // unread count when the history shows or hides.
    private val historyShownState = mapState(chatUiState) { state -> state is SuccessState }
    // Pairs the current draft with the current chatUiState.
    val inputState = combineStates(draftTextShared, chatUiState) { draft, state -> draft to state }

    internal val operatorStatus = watchOperatorStatusUseCase.watch()
    // operatorStatusShared combines these events with operatorStatus, so it stays silent until
    // both have emitted, then gives the latest status on each new event or status.
    internal val operatorStatusEvents = MutableSharedFlow<Any>()

    // Lazily starts sharing on the first subscriber and keeps it until viewModelScope ends; replay
    // = 0 gives later subscribers only new statuses.
    val operatorStatusShared = operatorStatusEvents
        .toEventFlow()
        .map { Unit }
        .combine(operatorStatus) { _, status -> status }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 0,
        )

    internal val unreadCount = MutableStateFlow(INITIAL_COUNT)
    private val unreadCounter = MutableStateFlow(INITIAL_COUNT)
    private val unreadFlow = unreadCounter.map { count -> count > 0 }.distinctUntilChanged()
    // combine re-emits the latest unread count whenever either flow emits, so a change of
    // historyShownState alone also produces a value.
    private val unreadAndOnline = combine(
        flow = unreadCounter,
        flow2 = historyShownState,
        transform = { unread, _ -> unread }
    )

    // Pairs the size of each history list that differs from the previous one, counted on
    // Dispatchers.Default, with unreadCounter > 0; e.g. 12 items and a counter of 3 give (12,
    // true). It starts as (0, false) and runs upstream only while subscribed.
    val unreadCountState = historyEventsShared
        .distinctUntilChanged()
        .map { messages -> messages.size }
        .flowOn(Dispatchers.Default)
        .combine(unreadAndOnline) { messages, unread -> messages to (unread > 0) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = INITIAL_COUNT to false
        )

    private val messagesFlow = combine(
        flow = unreadCount,
        flow2 = historyEventsShared.distinctUntilChanged(),
    ) { _, messages ->
        messages
    }.flowOn(Dispatchers.Default)

    /** The input field's text as the chat screen shows and sends it (the draft). */
    val inputStateFlow: StateFlow<InputUiState> = mapState(draftText) { InputUiState(it.text) }

    // Kotlin runs this block after the properties declared above it and before the fields declared
    // below it, such as reloginButtonPressed and statusFlow.
    init {
        observeMessages()
        observeDeliveredMessages()
        observeConnection()
        loadDraft()
    }

    /** Loads older messages before the last visible one. */
    internal suspend fun fetchMoreHistory() {
        // No paging while offline or before the first network state is known.
        if (connectionState.value in arrayOf(NetworkStatus.NO_INTERNET, NetworkStatus.INITIAL)) {
            return
        }
        // The last visible item's id is the paging cursor; with no list yet or no visible item the
        // call returns without fetching. Example: visible ids a, b, c give PaginationCursor(c).
        val lastMessageId = getVisibleMessages()?.lastOrNull()?.id ?: return
        val result = fetchMoreHistoryUseCase.execute(PaginationCursor(lastMessageId))
        if (result is ChatResult.Success) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.FetchMoreHistorySuccess)
        }
        // A failure also goes through onSendError, which sets HistoryError or UnknownErrorType
        // depending on the socket.
        if (result is ChatResult.Error) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.FetchMoreHistoryFailure)
            onSendError(result.exception)
        }
    }

    /** Shows stored messages unless the history has to be cleared or failed before. */
    private suspend fun emitCachedMessages() {
        val config = getSupportConfigUseCase.repository.sendRequest(ServiceType.CHAT)
        // Null when no config came back or it lists no such feature.
        val shouldClearHistory = config?.groupWithFeatures?.authFeatures
            ?.firstOrNull { it.featureName == ConfigKey.SHOULD_CLEAR_HISTORY_DB }
            ?.isEnabled
        // Cached messages are shown only when no history error is saved and the feature is present
        // and disabled; a null result counts like true and skips them.
        if (appSettings.sharedPrefs.getBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:HAST_HISTORY_ERROR", false) ||
            shouldClearHistory != false
        ) {
            return
        }
        // Emits only the first stored list; observeMessages then sees a non-empty replayCache and
        // keeps the stored flow's first value.
        historyEvents.emit(watchMessagesUseCase.observeMessages().first())
    }

    /** Loads history before the first visible message and sends the pending user message afterwards. */
    internal suspend fun loadHistory() {
        // Returns at once while a load runs; the flag is cleared on success or by onSendError, so
        // after an error a new call can start.
        if (isHistoryLoading.value) return
        isHistoryLoading.update { true }
        supportAppMetrica.sendEvent(ChatMetricaEvent.ShowHistoryLoading)
        // The screen shows LoadingHistory until the load succeeds or onSendError replaces it.
        chatUiState.update { LoadingHistory.INSTANCE }
        // The cursor is the first visible message's id, or null when none is shown yet.
        val result = loadHistoryUseCase.load(LoadHistoryParams(getVisibleMessages()?.firstOrNull()?.id))
        if (result is SuccessResult) {
            // The success path holds LoadingHistory for 250 ms before switching to
            // SuccessState.
            delay(SHORT_DELAY_MS)
            isHistoryLoading.update { false }
            chatUiState.update { SuccessState.INSTANCE }
            // The pending-message sync runs in its own coroutine so this method does not wait for
            // it.
            launchInViewModel {
                removePendingMessagesUseCase.sync()
            }
        }
        if (result is ErrorResult) {
            onSendError(result.exception)
        }
        // Runs after every load, successful or not.
        launchInViewModel {
            // The client's text messages still pending in the shown list are sent again, one by one.
            historyEventsShared.replayCache.firstOrNull().orEmpty().filterIsInstance<ClientTextMessageItem>()
                .filter { it.status == MessageStatus.PENDING }
                .forEach { retryMessageSendingUseCase.retryMessage(RetryRequest(it.id)) }
        }
        // A message passed in at construction is sent once: the draft is cleared, the text sent,
        // and the text then set to null so a later socket open, which calls loadHistory again,
        // does not resend it.
        userMessage?.text?.let { text ->
            launchInViewModel {
                updateDraftUseCase.update("")
            }
            sendTextMessageOrFail(text)
        }
        userMessage?.text = null
    }

    /** Moves a resolved ticket back to in progress once reopening is allowed. */
    fun markTicketInProgress() {
        // Example: a RESOLVED TICKET with canReopenTicket true becomes IN_PROGRESS and the flag
        // returns to false; any other type, status or a false flag leaves both unchanged.
        val appeal = ticketStateShared.value
        if (appeal.type == AppealType.TICKET && appeal.status == AppealStatus.RESOLVED && canReopenTicket.value) {
            // tryEmit on a MutableStateFlow always succeeds, setting the flag like assigning
            // value.
            canReopenTicket.tryEmit(false)
            ticketState.update { current ->
                current.copy(status = AppealStatus.IN_PROGRESS)
            }
        }
    }

    internal suspend fun downloadDocument(id: String, fileName: String, isClientFile: Boolean) {
        // An empty extension when the name has none, so analytics still gets a value.
        val extension = fileName.getFileExtension() ?: ""
        // Client and operator documents come from different use cases with different parameter
        // types.
        val result = if (isClientFile) {
            downloadClientDocumentUseCase.process(MessageFileInfo(id, fileName))
        } else {
            downloadOperatorDocumentUseCase.execute(MessageFileRef(id, fileName))
        }
        if (result is SuccessResult) {
            val document = result.data as SharingFile
            // Files served from cache are not counted as downloads, but they are opened all the
            // same.
            if (!document.fromCache) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.DownloadFileSuccess(extension))
            }
            oneShotEvents.tryEmit(OpenDocumentEvent(document))
        }
        if (result is ErrorResult) {
            // A null exception message is reported as the string null.
            supportAppMetrica.sendEvent(
                ChatMetricaEvent.DownloadFileFailure(extension, result.exception.message.toString())
            )
            oneShotEvents.tryEmit(DownloadErrorEvent)
        }
    }

    internal suspend fun downloadImage(id: String, fileName: String, isClientFile: Boolean) {
        val extension = fileName.getFileExtension() ?: ""
        val result = if (isClientFile) {
            // Client images are fetched by id alone; operator images also pass the file name.
            downloadClientImageUseCase.execute(MessageFile(id))
        } else {
            downloadOperatorImageUseCase.execute(FileMessageParams(id, fileName))
        }
        if (result is SuccessResult) {
            val image = result.data as SharingImage
            // Cached images open without a download success event.
            if (!image.fromCache) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.DownloadFileSuccess(extension))
            }
            oneShotEvents.tryEmit(OpenImageEvent(image.uri, fileName))
        }
        if (result is ErrorResult) {
            supportAppMetrica.sendEvent(
                ChatMetricaEvent.DownloadFileFailure(extension, result.exception.message.toString())
            )
            oneShotEvents.tryEmit(DownloadErrorEvent)
        }
    }

    /** Text and attachment messages, where client ones are kept only once delivered. */
    fun getVisibleMessages(): ArrayList<ChatItem>? {
        // Null when no list has been emitted yet, which differs from the empty list returned when
        // nothing qualifies.
        val items = historyEventsShared.replayCache.firstOrNull() ?: return null
        // Only the five message types pass, and client ones only when DELIVERED. Example: [client
        // text PENDING, operator text, system message, client attachment DELIVERED] gives
        // [operator text, client attachment].
        return items.flatMap { item ->
            if (item is OperatorTextMessageItem ||
                item is BotMessageItem ||
                item is ClientTextMessageItem ||
                item is ClientAttachmentMessageItem ||
                item is OperatorAttachmentMessageItem
            ) {
                listOf(item)
            } else {
                emptyList()
            }
        }.filterTo(ArrayList()) { item ->
            when (item) {
                is ClientTextMessageItem -> item.status == MessageStatus.DELIVERED
                is ClientAttachmentMessageItem -> item.status == MessageStatus.DELIVERED
                else -> true
            }
        }
    }

    /** Marks a shown item as old and reports what was shown. */
    private suspend fun markMessageOld(item: ChatItem) {
        // Each type goes to its own use case; some also send an analytics event, while StaticItem
        // and TransientItem are left as they are.
        when (item) {
            is SystemMessageItem -> {
                makeSystemMessageOldUseCase.process(item.id)
                // Only the switch-to-operator command is reported; other system commands are
                // marked old silently.
                if (item.commandType == CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR) {
                    supportAppMetrica.sendEvent(ChatMetricaEvent.ShowLookingForOperator)
                }
            }
            is OperatorTextMessageItem -> {
                makeOperatorTextMessageOldUseCase.makeItem(item.id)
                supportAppMetrica.sendEvent(ChatMetricaEvent.ShowOperatorMessage)
            }
            is ClientTextMessageItem -> makeClientTextMessageOldUseCase.process(item.id)
            is ClientDocumentMessageItem -> makeClientDocumentMessageOldUseCase.process(item.id)
            is ClientImageMessageItem -> makeClientImageMessageOldUseCase.process(item.id)
            is OperatorFileMessageItem -> {
                makeOperatorFileMessageOldUseCase.makeItem(item.id)
                // The event is sent only when the file name yields an extension.
                item.attachmentInfo.fileName.getFileExtension()?.let { extension ->
                    supportAppMetrica.sendEvent(ChatMetricaEvent.FileFromOperatorSuccess(extension))
                }
            }
            is OperatorImageMessageItem -> {
                makeOperatorImageMessageOldUseCase.execute(item.id)
                item.attachmentInfo.fileName.getFileExtension()?.let { extension ->
                    supportAppMetrica.sendEvent(ChatMetricaEvent.FileFromOperatorSuccess(extension))
                }
            }
            is SurveyItem -> {
                // Survey types other than NPS and FCR send no event but are still marked old.
                when (item.questionType) {
                    SurveyType.NPS -> supportAppMetrica.sendEvent(ChatMetricaEvent.ShowNpsSurvey)
                    SurveyType.FCR -> supportAppMetrica.sendEvent(ChatMetricaEvent.ShowFcrSurvey)
                    else -> Unit
                }
                makeSurveyOldUseCase.process(item.id)
            }
            is BotMessageItem -> {
                makeBotMessageOldUseCase.process(item.id)
                supportAppMetrica.sendEvent(ChatMetricaEvent.ShowBotAnswer)
            }
            is StaticItem -> Unit
            is TransientItem -> Unit
        }
    }

    /** Starts the chat session and shows the error state if the socket failed. */
    internal suspend fun startChatInternal(forceRestart: Boolean) {
        // Whether a user message was passed in, forwarded to StartChatParams.
        val hasUserMessage = userMessage != null
        // The screen shows LOADING for 250 ms before the start request goes out.
        chatUiState.update { LoadingPlaceholder.LOADING }
        delay(SHORT_DELAY_MS)
        startChatUseCase.start(StartChatParams(hasUserMessage, forceRestart, connectionStateChanges.value))
        logger?.d(message = "ViewModel::startChat", tag = "ChatFragmentViewModel")
        // Checked right after start returns: ERROR switches to UnknownErrorType; any other state
        // leaves LOADING until loadHistory, triggered by OPENED, replaces it.
        if (socketState.value == SocketState.ERROR) {
            chatUiState.update { UnknownErrorType.INSTANCE }
            supportAppMetrica.sendEvent(ChatMetricaEvent.ShowGenericErrorChat("Unknown Error"))
        }
    }

    internal suspend fun sendFilesFromDevice(files: List<Uri>) {
        // One result per picked file; each is reported as a success with its extension or a
        // failure with the extension of error.detail, or an empty one.
        val results = uploadFilesUseCase.process(SelectedUris(files))
        for (result in results) {
            if (result is SuccessResult) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromFilesSuccess((result.data as FileExtension).ext))
            }
            if (result is ErrorResult) {
                val error = result.exception
                supportAppMetrica.sendEvent(
                    ChatMetricaEvent.SendFromFilesFailure(error.detail?.getFileExtension() ?: "", error.message.toString())
                )
            }
        }
        // Runs once after all results; closeSurveyIfFinished may wait 5 s first, so refreshChat
        // follows that delay.
        closeSurveyIfFinished()
        clearBotButtonsUseCase.refreshChat()
    }

    private suspend fun uploadGalleryImages(images: List<Uri>) {
        // Each Uri is passed on as its string form wrapped in ContentUri.
        val results = uploadImagesFromGalleryUseCase.process(UriList(images.map { ContentUri(it.toString()) }))
        for (result in results) {
            if (result is SuccessResult) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromGallerySuccess((result.data as FileExtension).ext))
            }
            if (result is ErrorResult) {
                val error = result.exception
                supportAppMetrica.sendEvent(
                    ChatMetricaEvent.SendFromGalleryFailure(error.detail?.getFileExtension() ?: "", error.message.toString())
                )
            }
        }
        closeSurveyIfFinished()
        clearBotButtonsUseCase.refreshChat()
    }

    private suspend fun uploadCameraImage(path: String) {
        val result = uploadImageFromCameraUseCase.execute(SaveAndSendImage(path))
        if (result is SuccessResult) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromCameraSuccess((result.data as FileExtension).ext))
            logger?.d(message = "Image $path from camera was uploaded", tag = "ChatFragmentViewModel")
        }
        if (result is ErrorResult) {
            val error = result.exception
            // The failure event carries the path's file extension from getFileName, not the
            // error's detail.
            supportAppMetrica.sendEvent(
                ChatMetricaEvent.SendFromCameraFailure(getFileName(path), error.message.toString())
            )
        }
        closeSurveyIfFinished()
        clearBotButtonsUseCase.refreshChat()
    }

    // Emits the appeal with the reopen flag, and again on every change of either.
    fun watchChatState(): Flow<Pair<ChatAppeal, Boolean>> =
        combine(ticketStateShared, canReopenTicket) { appeal, canReopen -> appeal to canReopen }

    suspend fun restoreDraft() {
        // Emitting to a StateFlow sets its value; a draft equal to the current one notifies
        // nobody.
        draftText.emit(DraftText(getDraftUseCase.execute(Unit)))
    }

    fun loadDraft() {
        // Runs in a coroutine because the draft lookup suspends and init cannot.
        launchInViewModel {
            restoreDraft()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun closeSurveyIfFinished() {
        // Example: a finished survey waits 5000 ms before the local close; an unfinished one is
        // closed locally at once.
        val isSurveyFinished = checkIfSurveyFinishedUseCase.execute(Unit)
        if (isSurveyFinished) delay(LONG_DELAY_MS)
        closeSurveyLocallyUseCase.process(Unit)
    }

    /** Returns the extension of the file behind [path] or an empty string. */
    suspend fun getFileName(path: String): String =
        chatFileUtils.resolveFileName(path)?.getFileExtension() ?: ""

    /**
     * Shows appropriate history error state
     * @param error exception gathered
     * */
    fun onSendError(error: ChatSdkException?) {
        isHistoryLoading.update { false }

        // An open socket means only history failed, so the chat shows HistoryError and
        // records the error in app settings. Otherwise the whole chat shows UnknownErrorType.
        if (socketState.value == SocketState.OPENED) {
            chatUiState.update { HistoryError.INSTANCE }
            appSettings.setHasHistoryError(true)
        } else {
            chatUiState.update { UnknownErrorType.INSTANCE }
        }
        // Launched because this method is not suspending; a null error is reported as the string
        // null.
        launchInViewModel {
            supportAppMetrica.sendEvent(ChatMetricaEvent.ShowGenericErrorChat(error?.message.toString()))
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun sendTextMessageOrFail(text: String) {
        // Runs first so a resolved ticket already allowed to reopen is IN_PROGRESS before the
        // message goes out.
        markTicketInProgress()
        try {
            // Only NO_INTERNET counts as offline; any other state, INITIAL included, sends with
            // isOnline true.
            val isOnline = connectionState.value != NetworkStatus.NO_INTERNET
            // Sending and survey closing run in separate coroutines, so neither waits for the
            // other, including the 5 s survey delay.
            launchInViewModel {
                sendNewMessageUseCase.process(TextWithFlag(text, isOnline))
            }
            launchInViewModel {
                closeSurveyIfFinished()
            }
        } catch (error: Throwable) {
            logger?.e(error, tag = "ChatFragmentViewModel")
        }
    }

    /** Starts the chat only when the socket is closed or failed. */
    fun startChat(forceRestart: Boolean) {
        // Example: OPENED or any state other than CLOSED and ERROR only logs and returns, leaving
        // startRequested unchanged.
        if (socketState.value != SocketState.CLOSED && socketState.value != SocketState.ERROR) {
            logger?.d(message = "No need to start chat", tag = "ChatFragmentViewModel")
            return
        }
        startRequested = forceRestart
        launchInViewModel {
            startChatInternal(forceRestart)
        }
    }

    fun observeMessages() {
        // The stored messages, again on every change of a store, are the list the chat shows.
        // When the cache was held back, the stored list is skipped until the store changes.
        launchInViewModel {
            emitCachedMessages()
            val stored = watchMessagesUseCase.observeMessages()
            (if (historyEvents.replayCache.isEmpty()) stored.drop(1) else stored).collect(historyEvents)
        }
    }

    fun observeConnection() {
        // collect handles socket states one at a time, so the next state waits until loadHistory,
        // with its 250 ms delay, returns; an initial OPENED value also loads.
        launchInViewModel {
            socketState.collect { status ->
                if (status == SocketState.OPENED) {
                    loadHistory()
                }
            }
        }
    }

    fun observeDeliveredMessages() {
        launchInViewModel {
            // The repository emits the id of a client text message that has just been delivered.
            watchDeliveredTextMessageUseCase(Unit).collect { id ->
                makeClientTextMessageOldUseCase.process(id as String)
            }
        }
    }

    /** Asks the chat screen to open this app's system settings. */
    fun openSettings() {
        // tryEmit does not suspend; with no collector the event is dropped.
        oneShotEvents.tryEmit(OpenAppSettingsEvent)
    }

    /** Sends one picked file or image the way several picked ones are sent. */
    fun sendContent(uri: String) {
        // A single URI is wrapped in a one-item list for collectStatuses.
        launchInViewModel { collectStatuses(listOf(ContentUri(uri)), this@ChatViewModel) }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled once the ViewModel is cleared, so the stop request is
        // launched in GlobalScope on the main thread instead.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            if (startRequested) {
                stopChatUseCase.process()
            } else {
                logger?.d(message = "No need to stop chat", tag = "ChatFragmentViewModel")
            }
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
        /**
         * TimeUnit.MILLISECONDS.toMillis returns its argument unchanged, so these are 250, 500,
         * 500 and 5000 ms.
         */
        private val SHORT_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(250)
        internal val MEDIUM_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(500)
        internal val RETRY_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(500)
        private val LONG_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(5_000)
    }

    internal val supportConfigUseCase: GetSettingsUseCase get() = getSupportConfigUseCase
    internal val userStatusUseCase: SendUserStatusUseCase get() = sendAttachmentUseCase
    internal val retryMessageUseCase: RetryMessageSendingUseCase get() = retryMessageSendingUseCase
    /** Uploads a camera photo by its path (the chat screen's preview result and ImageValidationLambda call it). */
    fun sendImageFromCamera(path: String) {
        launchInViewModel { uploadCameraImage(path) }
    }
    internal val photoImageValidator: ValidatePhotoImageUseCase get() = validatePhotoImageUseCase
    internal val galleryImageValidator: ValidateGalleryImageUseCase get() = validateGalleryImageUseCase
    internal suspend fun sendImagesFromGallery(images: List<Uri>) = uploadGalleryImages(images)

    /** Taps on the token error screen's relogin button. */
    internal val reloginButtonPressed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Whether a relogin asked for on the token error screen is still running: true from the tap
     * until the socket next opens or fails.
     */
    val reloginStatusFlow: Flow<Boolean> = merge(
        reloginButtonPressed,
        socketState.drop(1).filter { it != SocketState.ID_TOKEN_REFRESHING }.map { false },
    )

    /** The socket's state as the chat screen handles it (ChatStatusCollector). */
    val statusFlow: Flow<ChatStatus> = socketState.map { state ->
        when (state) {
            // Only these three states get their own status; every other state maps to
            // ChatStatus.Initial.
            SocketState.OPENED -> ChatStatus.NetworkConnected
            SocketState.ERROR -> ChatStatus.NetworkError
            SocketState.ID_TOKEN_ERROR -> ChatStatus.TokenError
            else -> ChatStatus.Initial
        }
    }

    /** The send button is shown once the input holds text. */
    val sendingStatusFlow: StateFlow<SendButtonState> =
        mapState(draftText) { if (it.text.isBlank()) SendButtonState.HIDE else SendButtonState.SHOW }

    /** Set once the user asks to resume a resolved appeal; the next message then reopens it. */
    internal val resolveRatePassed: MutableStateFlow<Boolean> get() = canReopenTicket

    /** A resolved appeal takes no input until the user resumes it. */
    val emptyViewStateFlow: Flow<Boolean> =
        chatStateFlow.map { (appeal, canReopen) -> appeal.status == AppealStatus.RESOLVED && !canReopen }.distinctUntilChanged()

    /** Only a resolved ticket can be resumed, so only it shows the resume button. */
    val visibleStateFlow: Flow<Boolean> = chatStateFlow.map { (appeal, canReopen) ->
        appeal.type == AppealType.TICKET && appeal.status == AppealStatus.RESOLVED && !canReopen
    }.distinctUntilChanged()

    /** What the blocked input says: a ticket can be resumed (InitialState), other appeals are archived (DefaultState). */
    val inputBlockedStateFlow: Flow<SupportBaseDialog> = chatStateFlow.mapNotNull { (appeal, canReopen) ->
        when {
            // Null is dropped by mapNotNull, so nothing is emitted while the appeal is unresolved
            // or reopenable. Example: a resolved TICKET gives InitialState, a resolved non-ticket
            // gives DefaultState.
            appeal.status != AppealStatus.RESOLVED || canReopen -> null
            appeal.type == AppealType.TICKET -> InitialState.INSTANCE
            else -> DefaultState.INSTANCE
        }
    }

    /** The scroll button shows while the list is scrolled away from its newest message (position 0). */
    val scrollButtonStateFlow: StateFlow<Boolean> = mapState(unreadCount) { it > 0 }

    /** The list scrolls to its newest message when that message is the client's own (just sent). */
    val scrollEventFlow: Flow<Unit> = historyEventsShared
        .map { it.firstOrNull() }
        .distinctUntilChanged { old, new -> old?.id == new?.id }
        .filter { it is ClientTextMessageItem || it is ClientAttachmentMessageItem }
        .map { }

    /** The camera permission was granted: a photo file is prepared and the camera opened on it. */
    fun cameraPermissionResultHandled() {
        launchInViewModel {
            // The prepared file's content string is parsed as a Uri and emitted, suspending only
            // if 100 events already wait.
            oneShotEvents.emit(UriAttachment2(Uri.parse(preparePhotoUseCase.prepareFile().content)))
        }
    }

    /** The first camera permission prompt was not fully granted. */
    fun cameraPermissionPartial() {
        launchInViewModel { DenyCameraPermissionEventLambda(this@ChatViewModel)() }
    }

    /** Shows the stored history again unless it has to be cleared (see emitCachedMessages). */
    internal suspend fun checkHistoryClear() = emitCachedMessages()

    /** Marks one shown item as old (PendingItemsCollector). */
    internal suspend fun handleMessage(item: ChatItem) = markMessageOld(item)

    /** Whether the chat screen marks the messages it shows as read. */
    internal val markReadLiveData = MutableStateFlow(true)

    /** Once the list shows new items, those from the first visible one on are marked old. */
    fun onListUpdated() {
        // Returns when no list has been emitted yet.
        val items = historyEventsShared.replayCache.firstOrNull() ?: return
        // A negative unread count is clamped to 0 before PendingItemsCollector gets it, together
        // with the current list.
        launchInViewModel { PendingItemsCollector(this@ChatViewModel).collect(unreadCount.value.coerceAtLeast(0), items) }
    }

    /** A tap on an image message: opens (downloads) it, or offers retry for an undelivered one. */
    internal suspend fun openImage(event: AbstractBooleanCheck) = UndeliveredFileLambda(event, this)()

    /** Sends the user's online status (OnlineStatusCollector). */
    internal val onlineStatusEmitter = FlowCollector<FileStatusHolder> { sendAttachmentUseCase.sendAttachment(it) }

    /** Sends the user's typing status on each text change (ChatInputTextWatcher). */
    internal val lastPendingPhotoContextData = FlowCollector<Unit> { TypingStatusSender(this).send() }

    /** Restarts the chat session (the nav bar's hidden five-tap gesture). */
    fun resetChat() {
        // Stops then restarts with forceRestart true, bypassing startChat's socket-state check and
        // leaving startRequested as it is.
        launchInViewModel {
            stopChatUseCase.process()
            startChatInternal(true)
        }
    }
}
