/*
 * Assembles a ChatViewModelFactory from the ChatDi container. Every dependency is looked up by its
 * Kotlin type key and cast to that type. Most are fetched through get, while ChatLogger,
 * ChatReloginHandler, AppVersion, ChatUrl and UserMessage are fetched through getOrNull and may be
 * null. Many local names differ from the factory parameter they feed, so the pairing is fixed by
 * the named arguments in the call, not by names. ProductId and UserMessage are resolved inline in
 * the argument list, and AppVersion only contributes its versionName.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import kotlin.reflect.typeOf

object ChatModuleFactory : () -> ChatViewModelFactory {

    /**
     * Nothing is cached: every call repeats all lookups and returns a new ChatViewModelFactory.
     */
    override fun invoke(): ChatViewModelFactory {
        // Read once, so every lookup below, including the inline ProductId and UserMessage ones,
        // goes to the same container reference.
        val container = ChatDi.container
        // Passed as watchSocketConnectionUseCase.
        val watchSocketConnectionUseCase: WatchSocketConnectionUseCase =
            container.get(typeOf<WatchSocketConnectionUseCase>()) as WatchSocketConnectionUseCase
        // Passed as watchMessagesUseCase.
        val combinedMessageFlowUseCase: CombinedMessageFlowUseCase =
            container.get(typeOf<CombinedMessageFlowUseCase>()) as CombinedMessageFlowUseCase
        // Passed as watchDeliveredTextMessageUseCase.
        val chatRepositoryProvider: ChatRepositoryProvider2 =
            container.get<Any>(typeOf<ChatRepositoryProvider2>()) as ChatRepositoryProvider2
        // Passed as loadHistoryUseCase.
        val historyLoader: HistoryLoader = container.get<Any>(typeOf<HistoryLoader>()) as HistoryLoader
        // Passed as fetchMoreHistoryUseCase.
        val historyCleanup: HistoryCleanup = container.get(typeOf<HistoryCleanup>()) as HistoryCleanup
        // Passed as sendNewMessageUseCase.
        val outgoingMessageSender: OutgoingMessageSender =
            container.get(typeOf<OutgoingMessageSender>()) as OutgoingMessageSender
        // Passed as retryMessageSendingUseCase.
        val retryMessageUseCase: RetryMessageUseCase =
            container.get(typeOf<RetryMessageUseCase>()) as RetryMessageUseCase
        // Passed as preparePhotoUseCase.
        val chatFileManager: ChatFileManager = container.get(typeOf<ChatFileManager>()) as ChatFileManager
        // Passed as uploadImageFromCameraUseCase.
        val imageMessageSender: ImageMessageSender =
            container.get(typeOf<ImageMessageSender>()) as ImageMessageSender
        // UploadImagesFromGalleryUseCase and AttachmentUploader are separate keys. Keep each named argument
        // paired with its own type. The same applies to CacheUriResolver/DownloadClientDocumentUseCase,
        // ChatSyncInteractor/StartChatUseCase and ChatRepositoryAction/ChatRepositoryAction2.
        val uploadImagesFromGalleryUseCase: UploadImagesFromGalleryUseCase =
            container.get<Any>(typeOf<UploadImagesFromGalleryUseCase>()) as UploadImagesFromGalleryUseCase
        // Passed as downloadClientImageUseCase.
        val chatFileUriUseCase: ChatFileUriUseCase =
            container.get(typeOf<ChatFileUriUseCase>()) as ChatFileUriUseCase
        // Passed as uploadFilesUseCase.
        val fileUrlOwner: FileUrlOwner = container.get<Any>(typeOf<FileUrlOwner>()) as FileUrlOwner
        // One of the few locals whose name matches its parameter; CacheUriResolver, a separate
        // key, feeds downloadOperatorDocumentUseCase instead.
        val downloadClientDocumentUseCase: DownloadClientDocumentUseCase = container.get(typeOf<DownloadClientDocumentUseCase>()) as DownloadClientDocumentUseCase
        // Passed as downloadOperatorImageUseCase.
        val downloadOperatorImageUseCase: DownloadOperatorImageUseCase =
            container.get(typeOf<DownloadOperatorImageUseCase>()) as DownloadOperatorImageUseCase
        // Passed as downloadOperatorDocumentUseCase.
        val cacheUriResolver: CacheUriResolver = container.get(typeOf<CacheUriResolver>()) as CacheUriResolver
        // Passed as retryUploadImageUseCase.
        val fileAttachmentUploader: FileAttachmentUploader =
            container.get<Any>(typeOf<FileAttachmentUploader>()) as FileAttachmentUploader
        // Passed as retryUploadFileUseCase.
        val uploadChatFileUseCase: UploadChatFileUseCase =
            container.get(typeOf<UploadChatFileUseCase>()) as UploadChatFileUseCase
        // Feeds startChatUseCase, while ChatSyncer on the next lookup feeds stopChatUseCase.
        val startChatUseCase: StartChatUseCase =
            container.get(typeOf<StartChatUseCase>()) as StartChatUseCase
        // Passed as stopChatUseCase.
        val chatSyncer: ChatSyncer = container.get(typeOf<ChatSyncer>()) as ChatSyncer
        // Passed as getDraftUseCase.
        val draftLoader: DraftLoader = container.get(typeOf<DraftLoader>()) as DraftLoader
        // Passed as updateDraftUseCase.
        val draftSaveUseCase: DraftSaveUseCase = container.get<Any>(typeOf<DraftSaveUseCase>()) as DraftSaveUseCase
        // Feeds deleteTextMessageUseCase; ChatRepositoryAction, looked up further down, is a
        // distinct key that feeds watchOperatorStatusUseCase.
        val chatRepositoryAction2: ChatRepositoryAction2 =
            container.get(typeOf<ChatRepositoryAction2>()) as ChatRepositoryAction2
        // Passed as deleteFileMessageUseCase, looked up by the ChatStorageImpl class key.
        val chatStorageImpl: ChatStorageImpl = container.get(typeOf<ChatStorageImpl>()) as ChatStorageImpl
        // Passed as deleteImageMessageUseCase.
        val deleteImageMessageUseCase: DeleteImageMessageUseCase =
            container.get(typeOf<DeleteImageMessageUseCase>()) as DeleteImageMessageUseCase
        // Passed as validateImageFileUseCase.
        val chatFileValidator: ChatFileValidator = container.get(typeOf<ChatFileValidator>()) as ChatFileValidator
        // Passed as validateDocumentUseCase.
        val fileValidator: FileValidator = container.get(typeOf<FileValidator>()) as FileValidator
        // Feeds validatePhotoImageUseCase, not any upload parameter.
        val attachmentUploader: AttachmentUploader =
            container.get(typeOf<AttachmentUploader>()) as AttachmentUploader
        // Passed as validateGalleryImageUseCase.
        val validateGalleryImageUseCase: ValidateGalleryImageUseCase =
            container.get(typeOf<ValidateGalleryImageUseCase>()) as ValidateGalleryImageUseCase
        // Passed as makeSystemMessageOldUseCase.
        val sendDraftUseCase: SendDraftUseCase = container.get<Any>(typeOf<SendDraftUseCase>()) as SendDraftUseCase
        // Passed as makeOperatorTextMessageOldUseCase.
        val chatSearchRepository: ChatSearchRepository =
            container.get(typeOf<ChatSearchRepository>()) as ChatSearchRepository
        // Passed as makeOperatorFileMessageOldUseCase.
        val backgroundChatTask: BackgroundChatTask =
            container.get(typeOf<BackgroundChatTask>()) as BackgroundChatTask
        // Passed as makeOperatorImageMessageOldUseCase.
        val chatSyncInteractor: ChatSyncInteractor =
            container.get(typeOf<ChatSyncInteractor>()) as ChatSyncInteractor
        // Passed as makeClientTextMessageOldUseCase.
        val chatLoadCoordinator: ChatLoadCoordinator =
            container.get(typeOf<ChatLoadCoordinator>()) as ChatLoadCoordinator
        // Passed as makeDocumentMessageOldUseCase.
        val ioChatRepositoryAdapter: IoChatRepositoryAdapter =
            container.get(typeOf<IoChatRepositoryAdapter>()) as IoChatRepositoryAdapter
        // Passed as makeClientImageMessageOldUseCase.
        val chatSendInteractor: ChatSendInteractor =
            container.get(typeOf<ChatSendInteractor>()) as ChatSendInteractor
        // Passed as makeSurveyOldUseCase.
        val chatMessageSender: ChatMessageSender = container.get(typeOf<ChatMessageSender>()) as ChatMessageSender
        // Passed as makeBotMessageOldUseCase.
        val chatUploadAction: ChatUploadAction = container.get(typeOf<ChatUploadAction>()) as ChatUploadAction
        // Passed as closeSurveyUseCase.
        val sendCloseMessageUseCase: SendCloseMessageUseCase =
            container.get(typeOf<SendCloseMessageUseCase>()) as SendCloseMessageUseCase
        // Passed as closeSurveyLocallyUseCase.
        val syncChatUseCase: SyncChatUseCase = container.get(typeOf<SyncChatUseCase>()) as SyncChatUseCase
        // Passed as answerNpcSurveyUseCase.
        val npsAnswerSender: NpsAnswerSender = container.get(typeOf<NpsAnswerSender>()) as NpsAnswerSender
        // Passed as answerFcrSurveyUseCase.
        val fcrAnswerUseCase: SendFcrAnswerUseCase =
            container.get(typeOf<SendFcrAnswerUseCase>()) as SendFcrAnswerUseCase
        // Passed as checkIfSurveyFinishedUseCase.
        val lastMessageChecker: LastMessageChecker =
            container.get(typeOf<LastMessageChecker>()) as LastMessageChecker
        // Passed as clearBotButtonsUseCase.
        val chatRefresher: ChatRefresher = container.get(typeOf<ChatRefresher>()) as ChatRefresher
        // Passed as removePendingMessagesUseCase.
        val chatSyncCollector: ChatSyncCollector = container.get(typeOf<ChatSyncCollector>()) as ChatSyncCollector
        // Passed as getSupportConfigUseCase.
        val configCollector: ConfigCollector = container.get(typeOf<ConfigCollector>()) as ConfigCollector
        // Passed as watchDebugModeUseCase.
        val chatRepositoryHandler: ChatRepositoryHandler =
            container.get(typeOf<ChatRepositoryHandler>()) as ChatRepositoryHandler
        // Passed as sendUserStatusUseCase.
        val sendAttachmentUseCase: SendAttachmentUseCase =
            container.get<Any>(typeOf<SendAttachmentUseCase>()) as SendAttachmentUseCase
        // Passed as watchOperatorStatusUseCase.
        val chatRepositoryAction: ChatRepositoryAction =
            container.get(typeOf<ChatRepositoryAction>()) as ChatRepositoryAction
        // Passed as appSettings.
        val appSettings: AppSettings = container.get(typeOf<AppSettings>()) as AppSettings
        // Passed as supportAppMetrica.
        val analyticsTracker: MetricaEventSender = container.get<Any>(typeOf<MetricaEventSender>()) as MetricaEventSender
        // Passed as connectionStateMonitor.
        val networkStateMonitor: NetworkStateMonitor =
            container.get(typeOf<NetworkStateMonitor>()) as NetworkStateMonitor
        // Passed as chatFileUtils.
        val chatFileUtils: ChatFileUtils = container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        // Nullable, so the factory may get a null chatLogger; the PushSettingsOpener looked up
        // next is required and feeds linkHandler.
        val logger: ChatLogger? = container.getOrNull(typeOf<ChatLogger>()) as ChatLogger?
        val pushSettingsOpener: PushSettingsOpener =
            container.get<Any>(typeOf<PushSettingsOpener>()) as PushSettingsOpener
        // Like AppVersion and ChatUrl below, this uses getOrNull and may be null. Only
        // appVersion's versionName reaches the factory, as chatIdentifier, so a null AppVersion
        // makes chatIdentifier null as well.
        val reloginHandler: ChatReloginHandler? =
            container.getOrNull(typeOf<ChatReloginHandler>()) as ChatReloginHandler?
        val appVersion: AppVersion? = container.getOrNull(typeOf<AppVersion>()) as AppVersion?
        val url: ChatUrl? = container.getOrNull(typeOf<ChatUrl>()) as ChatUrl?
        return ChatViewModelFactory(
            watchSocketConnectionUseCase = watchSocketConnectionUseCase,
            watchMessagesUseCase = combinedMessageFlowUseCase,
            watchDeliveredTextMessageUseCase = chatRepositoryProvider,
            loadHistoryUseCase = historyLoader,
            fetchMoreHistoryUseCase = historyCleanup,
            sendNewMessageUseCase = outgoingMessageSender,
            retryMessageSendingUseCase = retryMessageUseCase,
            preparePhotoUseCase = chatFileManager,
            uploadImageFromCameraUseCase = imageMessageSender,
            uploadImagesFromGalleryUseCase = uploadImagesFromGalleryUseCase,
            downloadClientImageUseCase = chatFileUriUseCase,
            uploadFilesUseCase = fileUrlOwner,
            downloadClientDocumentUseCase = downloadClientDocumentUseCase,
            downloadOperatorImageUseCase = downloadOperatorImageUseCase,
            downloadOperatorDocumentUseCase = cacheUriResolver,
            retryUploadImageUseCase = fileAttachmentUploader,
            retryUploadFileUseCase = uploadChatFileUseCase,
            startChatUseCase = startChatUseCase,
            stopChatUseCase = chatSyncer,
            getDraftUseCase = draftLoader,
            updateDraftUseCase = draftSaveUseCase,
            deleteTextMessageUseCase = chatRepositoryAction2,
            deleteFileMessageUseCase = chatStorageImpl,
            deleteImageMessageUseCase = deleteImageMessageUseCase,
            validateImageFileUseCase = chatFileValidator,
            validateDocumentUseCase = fileValidator,
            validatePhotoImageUseCase = attachmentUploader,
            validateGalleryImageUseCase = validateGalleryImageUseCase,
            makeSystemMessageOldUseCase = sendDraftUseCase,
            makeOperatorTextMessageOldUseCase = chatSearchRepository,
            makeOperatorFileMessageOldUseCase = backgroundChatTask,
            makeOperatorImageMessageOldUseCase = chatSyncInteractor,
            makeClientTextMessageOldUseCase = chatLoadCoordinator,
            makeDocumentMessageOldUseCase = ioChatRepositoryAdapter,
            makeClientImageMessageOldUseCase = chatSendInteractor,
            makeSurveyOldUseCase = chatMessageSender,
            makeBotMessageOldUseCase = chatUploadAction,
            closeSurveyUseCase = sendCloseMessageUseCase,
            closeSurveyLocallyUseCase = syncChatUseCase,
            answerNpcSurveyUseCase = npsAnswerSender,
            answerFcrSurveyUseCase = fcrAnswerUseCase,
            checkIfSurveyFinishedUseCase = lastMessageChecker,
            clearBotButtonsUseCase = chatRefresher,
            removePendingMessagesUseCase = chatSyncCollector,
            getSupportConfigUseCase = configCollector,
            watchDebugModeUseCase = chatRepositoryHandler,
            sendUserStatusUseCase = sendAttachmentUseCase,
            watchOperatorStatusUseCase = chatRepositoryAction,
            appSettings = appSettings,
            supportAppMetrica = analyticsTracker,
            connectionStateMonitor = networkStateMonitor,
            chatFileUtils = chatFileUtils,
            chatLogger = logger,
            linkHandler = pushSettingsOpener,
            reloginHandler = reloginHandler,
            chatUrl = url,
            chatIdentifier = appVersion?.versionName,
            productId = (container.get(typeOf<ProductId>()) as ProductId).id,
            userMessage = container.getOrNull(typeOf<UserMessage>()) as UserMessage?
        )
    }

}
