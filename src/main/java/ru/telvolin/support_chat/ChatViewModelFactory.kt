/*
 * Builds the chat screen's ChatViewModel for Android's ViewModelProvider. The constructor takes
 * every collaborator the view model needs: first the use cases, then settings, metrics, network
 * monitoring, file helpers, handlers and session values. create hands them on unchanged.
 * ViewModelProvider calls create with the requested class; only ChatViewModel or one of its
 * supertypes is served, and any other class ends in an exception. The factory keeps no state
 * beyond the values it was given, so each call to create wires those same instances into a new
 * view model.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Holds the injected collaborators for the factory's lifetime. The five nullable values (logger,
 * relogin handler, chat URL, chat identifier, user message) may be null and reach the view model
 * as null, while productId must always be supplied.
 */
class ChatViewModelFactory(
    // region UseCases
    private val watchSocketConnectionUseCase: WatchSocketConnectionUseCase,
    private val watchMessagesUseCase: CombinedMessageFlowUseCase,
    private val watchDeliveredTextMessageUseCase: ChatRepositoryProvider2,
    private val loadHistoryUseCase: HistoryLoader,
    private val fetchMoreHistoryUseCase: HistoryCleanup,
    private val sendNewMessageUseCase: OutgoingMessageSender,
    private val retryMessageSendingUseCase: RetryMessageUseCase,
    private val preparePhotoUseCase: ChatFileManager,
    private val uploadImageFromCameraUseCase: ImageMessageSender,
    private val uploadImagesFromGalleryUseCase: UploadImagesFromGalleryUseCase,
    private val downloadClientImageUseCase: ChatFileUriUseCase,
    private val uploadFilesUseCase: FileUrlOwner,
    private val downloadClientDocumentUseCase: DownloadClientDocumentUseCase,
    private val downloadOperatorImageUseCase: DownloadOperatorImageUseCase,
    private val downloadOperatorDocumentUseCase: CacheUriResolver,
    private val retryUploadImageUseCase: FileAttachmentUploader,
    private val retryUploadFileUseCase: UploadChatFileUseCase,
    private val startChatUseCase: StartChatUseCase,
    private val stopChatUseCase: ChatSyncer,
    private val getDraftUseCase: DraftLoader,
    private val updateDraftUseCase: DraftSaveUseCase,
    private val deleteTextMessageUseCase: ChatRepositoryAction2,
    private val deleteImageMessageUseCase: DeleteImageMessageUseCase,
    private val deleteFileMessageUseCase: ChatStorageImpl,
    private val validateImageFileUseCase: ChatFileValidator,
    private val validateDocumentUseCase: FileValidator,
    private val validatePhotoImageUseCase: AttachmentUploader,
    private val validateGalleryImageUseCase: ValidateGalleryImageUseCase,
    private val makeSystemMessageOldUseCase: SendDraftUseCase,
    private val makeOperatorTextMessageOldUseCase: ChatSearchRepository,
    private val makeOperatorFileMessageOldUseCase: BackgroundChatTask,
    private val makeOperatorImageMessageOldUseCase: ChatSyncInteractor,
    private val makeClientTextMessageOldUseCase: ChatLoadCoordinator,
    private val makeClientImageMessageOldUseCase: ChatSendInteractor,
    private val makeDocumentMessageOldUseCase: IoChatRepositoryAdapter,
    private val makeSurveyOldUseCase: ChatMessageSender,
    private val makeBotMessageOldUseCase: ChatUploadAction,
    private val closeSurveyUseCase: SendCloseMessageUseCase,
    private val closeSurveyLocallyUseCase: SyncChatUseCase,
    private val answerNpcSurveyUseCase: NpsAnswerSender,
    private val answerFcrSurveyUseCase: SendFcrAnswerUseCase,
    private val checkIfSurveyFinishedUseCase: LastMessageChecker,
    private val clearBotButtonsUseCase: ChatRefresher,
    private val removePendingMessagesUseCase: ChatSyncCollector,
    private val getSupportConfigUseCase: ConfigCollector,
    private val watchDebugModeUseCase: ChatRepositoryHandler,
    private val sendUserStatusUseCase: SendAttachmentUseCase,
    private val watchOperatorStatusUseCase: ChatRepositoryAction,
    // endregion
    private val appSettings: AppSettings,
    private val supportAppMetrica: MetricaEventSender,
    private val connectionStateMonitor: NetworkStateMonitor,
    private val chatFileUtils: ChatFileUtils,
    private val chatLogger: ChatLogger?,
    private val linkHandler: PushSettingsOpener,
    private val reloginHandler: ChatReloginHandler?,
    private val chatUrl: ChatUrl?,
    private val chatIdentifier: String?,
    private val productId: String,
    private val userMessage: UserMessage?,
) : ViewModelProvider.Factory {

    // The cast to T cannot be checked at runtime because T is erased. It holds only because the
    // guard below limits modelClass to ChatViewModel or a supertype of it.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is ChatViewModel itself or any class or
        // interface it extends, so a request for plain ViewModel also succeeds here. A request for
        // an unrelated ViewModel subclass falls through to the throw.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            // Positional arguments bind by the view model constructor's parameter order, not by
            // this class's field order. For example, watchDebugModeUseCase is passed fourth,
            // uploadFilesUseCase comes before downloadClientImageUseCase, and the two retry-upload
            // use cases come after stopChatUseCase. Reordering them here or in ChatViewModel can
            // silently bind a value to the wrong parameter wherever two neighbours share a type,
            // while the trailing named arguments are immune to this. A new ChatAppeal is created
            // on every call, so each view model gets its own, whereas every other argument is
            // shared with any other view model this factory creates.
            return ChatViewModel(
                watchSocketConnectionUseCase,
                watchMessagesUseCase,
                watchDeliveredTextMessageUseCase,
                watchDebugModeUseCase,
                loadHistoryUseCase,
                fetchMoreHistoryUseCase,
                sendNewMessageUseCase,
                retryMessageSendingUseCase,
                preparePhotoUseCase,
                uploadImageFromCameraUseCase,
                uploadImagesFromGalleryUseCase,
                uploadFilesUseCase,
                downloadClientImageUseCase,
                downloadClientDocumentUseCase,
                downloadOperatorImageUseCase,
                downloadOperatorDocumentUseCase,
                startChatUseCase,
                stopChatUseCase,
                retryUploadImageUseCase,
                retryUploadFileUseCase,
                getDraftUseCase,
                updateDraftUseCase,
                deleteTextMessageUseCase,
                deleteImageMessageUseCase,
                deleteFileMessageUseCase,
                validateImageFileUseCase,
                validateDocumentUseCase,
                validatePhotoImageUseCase,
                validateGalleryImageUseCase,
                makeSystemMessageOldUseCase,
                makeOperatorTextMessageOldUseCase,
                makeOperatorFileMessageOldUseCase,
                makeOperatorImageMessageOldUseCase,
                makeClientTextMessageOldUseCase,
                makeClientImageMessageOldUseCase,
                makeDocumentMessageOldUseCase,
                makeSurveyOldUseCase,
                makeBotMessageOldUseCase,
                closeSurveyUseCase,
                closeSurveyLocallyUseCase,
                answerNpcSurveyUseCase,
                answerFcrSurveyUseCase,
                checkIfSurveyFinishedUseCase,
                clearBotButtonsUseCase,
                removePendingMessagesUseCase,
                getSupportConfigUseCase,
                sendUserStatusUseCase,
                watchOperatorStatusUseCase,
                appSettings,
                supportAppMetrica,
                chatFileUtils,
                linkHandler = linkHandler,
                startAppeal = ChatAppeal(),
                connectionStateMonitor = connectionStateMonitor,
                logger = chatLogger,
                reloginHandler = reloginHandler,
                product = productId,
                sessionId = chatIdentifier,
                chatUrl = chatUrl,
                userMessage = userMessage,
            ) as T
        }

        // Reached for any class the check above rejects, for example another screen's view model
        // requested through this factory. The message names the requested class, which points to
        // the call site that asked for it.
        throw IllegalStateException("Wrong view model class: $modelClass")
    }
}
