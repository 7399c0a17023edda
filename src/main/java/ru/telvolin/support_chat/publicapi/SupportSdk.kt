/*
 * Public entry point of the chat SDK. A host builds a Setup with its context, user, token provider
 * and product, chains optional settings, then calls init(). init() copies every setting into one
 * SupportChatConfig and fills the shared ConstantsHolder.container with one provider per type key.
 * Other code gets dependencies through resolve(typeOf<T>()) and a cast, so any resolve must come
 * after init() and before clearDependencies(). init() ends by launching the default config step on
 * the SDK's single coroutine scope, and runs the availability check only when a listener was set.
 * onPermissionsResult is the host's return path after a permission request and reaches the
 * PermissionManager held in the same container.
 */
package ru.telvolin.support_chat.publicapi

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.ActiveDialogLoader
import ru.telvolin.support_chat.AppContextFactory
import ru.telvolin.support_chat.AppSettings
import ru.telvolin.support_chat.AppStateGetter
import ru.telvolin.support_chat.AppStateProvider
import ru.telvolin.support_chat.AppVersionProvider2
import ru.telvolin.support_chat.AppealFetcher
import ru.telvolin.support_chat.AppealMapper
import ru.telvolin.support_chat.AppealMapper2
import ru.telvolin.support_chat.AppealRepository2
import ru.telvolin.support_chat.AppealViewModelFactory
import ru.telvolin.support_chat.AppealViewModelFactoryProvider
import ru.telvolin.support_chat.AppealsFlowUseCase
import ru.telvolin.support_chat.AppealsLoader
import ru.telvolin.support_chat.LoadNextAppealsPageUseCase
import ru.telvolin.support_chat.AppealsNetworkApi
import ru.telvolin.support_chat.AppealsStyleLambda
import ru.telvolin.support_chat.AppealsSyncer
import ru.telvolin.support_chat.AppealsViewModelFactory
import ru.telvolin.support_chat.AppealsViewModelFactoryProvider
import ru.telvolin.support_chat.AttachmentUploader
import ru.telvolin.support_chat.UploadImagesFromGalleryUseCase
import ru.telvolin.support_chat.BackgroundChatTask
import ru.telvolin.support_chat.BotEntityFactory
import ru.telvolin.support_chat.CacheUriResolver
import ru.telvolin.support_chat.DownloadClientDocumentUseCase
import ru.telvolin.support_chat.CacheUriResolver2Provider
import ru.telvolin.support_chat.CallControllerFactory
import ru.telvolin.support_chat.ChatApi
import ru.telvolin.support_chat.ChatApiFactory
import ru.telvolin.support_chat.ServiceConfigProviderGetter
import ru.telvolin.support_chat.ChatAvailabilityChecker
import ru.telvolin.support_chat.ChatCallback
import ru.telvolin.support_chat.ChatCallbackMarker
import ru.telvolin.support_chat.ActiveDialogLoaderProvider
import ru.telvolin.support_chat.ChatComponentProvider
import ru.telvolin.support_chat.ChatFileProcessorProvider
import ru.telvolin.support_chat.ChatConfig
import ru.telvolin.support_chat.ChatConfigFactory
import ru.telvolin.support_chat.ChatConstants
import ru.telvolin.support_chat.ChatControllerProvider
import ru.telvolin.support_chat.ChatCoroutineScopeHolder
import ru.telvolin.support_chat.ChatDataSource
import ru.telvolin.support_chat.ChatDataSource2
import ru.telvolin.support_chat.ChatDataSourceGetter
import ru.telvolin.support_chat.ChatDatabaseWrapper
import ru.telvolin.support_chat.ChatDependenciesFactory
import ru.telvolin.support_chat.ImageMessageSenderProvider
import ru.telvolin.support_chat.ChatDependencyProvider
import ru.telvolin.support_chat.ChatEventMarker
import ru.telvolin.support_chat.ChatEventMarker3
import ru.telvolin.support_chat.ChatEventReceiverRegistrar
import ru.telvolin.support_chat.ChatEventsProvider
import ru.telvolin.support_chat.ChatExceptionHandler
import ru.telvolin.support_chat.ChatFileManager
import ru.telvolin.support_chat.ValidateGalleryImageUseCase
import ru.telvolin.support_chat.ChatFileSaver
import ru.telvolin.support_chat.UploadImageFromFilesUseCase
import ru.telvolin.support_chat.ChatFileUriUseCase
import ru.telvolin.support_chat.ChatFileUtils
import ru.telvolin.support_chat.FileUtilsGetter
import ru.telvolin.support_chat.ChatFileValidator
import ru.telvolin.support_chat.ChatFileValidatorFactory
import ru.telvolin.support_chat.ChatImageLoader
import ru.telvolin.support_chat.ChatLibraryMarker
import ru.telvolin.support_chat.ChatLibraryMarkerFactory
import ru.telvolin.support_chat.ChatLoadCoordinator
import ru.telvolin.support_chat.ChatLoadCoordinatorFactory
import ru.telvolin.support_chat.ChatLoggerFactory
import ru.telvolin.support_chat.ChatMarker2
import ru.telvolin.support_chat.ChatMarker3
import ru.telvolin.support_chat.DispatchersProvider
import ru.telvolin.support_chat.ChatMessageSender
import ru.telvolin.support_chat.ChatMessageSenderProvider
import ru.telvolin.support_chat.ChatMessageUtils
import ru.telvolin.support_chat.ChatModuleFactory
import ru.telvolin.support_chat.SupportConfigProviderFactory
import ru.telvolin.support_chat.ChatNetworkProvider
import ru.telvolin.support_chat.ChatObserver
import ru.telvolin.support_chat.ChatParamsFactory
import ru.telvolin.support_chat.ChatParamsProvider
import ru.telvolin.support_chat.MessageMapperProvider
import ru.telvolin.support_chat.ChatRefresher
import ru.telvolin.support_chat.ChatRefresherFactory
import ru.telvolin.support_chat.ChatRemoteSource
import ru.telvolin.support_chat.ChatRemoteSourceFactory
import ru.telvolin.support_chat.ConfigCollectorProvider
import ru.telvolin.support_chat.ChatRepository
import ru.telvolin.support_chat.ChatRepositoryAction
import ru.telvolin.support_chat.ChatRepositoryAction2
import ru.telvolin.support_chat.ChatApiProvider
import ru.telvolin.support_chat.ChatRepositoryActionFactory
import ru.telvolin.support_chat.ChatRepositoryFactory
import ru.telvolin.support_chat.FileValidatorProvider
import ru.telvolin.support_chat.ChatRepositoryHandler
import ru.telvolin.support_chat.ChatRepositoryHandlerFactory
import ru.telvolin.support_chat.PermissionManagerProvider
import ru.telvolin.support_chat.ChatRepositoryProvider2
import ru.telvolin.support_chat.ChatRepositoryProvider2Factory
import ru.telvolin.support_chat.ChatResultProvider
import ru.telvolin.support_chat.ChatSearchRepository
import ru.telvolin.support_chat.ChatSearchRepositoryFactory
import ru.telvolin.support_chat.ChatSendInteractor
import ru.telvolin.support_chat.ChatSendInteractorProvider
import ru.telvolin.support_chat.ChatServiceFactory
import ru.telvolin.support_chat.ChatSessionFactory
import ru.telvolin.support_chat.OperatorTextMessageRepositoryProvider
import ru.telvolin.support_chat.ChatSessionProvider
import ru.telvolin.support_chat.ChatSocket
import ru.telvolin.support_chat.SupportChatWebSocketGetter
import ru.telvolin.support_chat.ChatStateGetter
import ru.telvolin.support_chat.ChatStateHolderProvider
import ru.telvolin.support_chat.ChatStorageImpl
import ru.telvolin.support_chat.ChatSyncCollector
import ru.telvolin.support_chat.ChatSyncInteractor
import ru.telvolin.support_chat.StartChatUseCase
import ru.telvolin.support_chat.ChatSyncInteractorProvider
import ru.telvolin.support_chat.ChatSyncer
import ru.telvolin.support_chat.ChatTimeFormatter2
import ru.telvolin.support_chat.ChatUploadAction
import ru.telvolin.support_chat.ChatUploadActionFactory
import ru.telvolin.support_chat.ChatUrlConfig
import ru.telvolin.support_chat.ChatUrlProvider
import ru.telvolin.support_chat.ChatUseCaseFactory
import ru.telvolin.support_chat.SendFcrAnswerUseCaseProvider
import ru.telvolin.support_chat.ChatUseCasesFactory
import ru.telvolin.support_chat.ChatUserConfig
import ru.telvolin.support_chat.ChatUserConfigProvider
import ru.telvolin.support_chat.ChatViewModelAccessor
import ru.telvolin.support_chat.ChatViewModelFactory
import ru.telvolin.support_chat.FaqViewModelFactory
import ru.telvolin.support_chat.ChatFileViewModelFactory
import ru.telvolin.support_chat.ChatViewModelFactory4
import ru.telvolin.support_chat.ChatFileViewModelFactoryProvider
import ru.telvolin.support_chat.PhotoAttachViewModelFactory
import ru.telvolin.support_chat.ChatViewModelFactoryProvider
import ru.telvolin.support_chat.ChatViewModelGetter
import ru.telvolin.support_chat.ChatViewModelProvider
import ru.telvolin.support_chat.ChatImageLoaderGetter
import ru.telvolin.support_chat.ChatViewStateProvider
import ru.telvolin.support_chat.ChatWebSocketFactory
import ru.telvolin.support_chat.CheckUnreadMessagesCounterUseCase
import ru.telvolin.support_chat.CheckUnreadMessagesCounterUseCaseProvider
import ru.telvolin.support_chat.ClientFileRepository
import ru.telvolin.support_chat.ClientImageMessageRepository
import ru.telvolin.support_chat.ClientTextMessageRepository
import ru.telvolin.support_chat.CombinedMessageFlowUseCase
import ru.telvolin.support_chat.CombinedMessageFlowUseCaseProvider
import ru.telvolin.support_chat.CommonMessageRepository
import ru.telvolin.support_chat.CommonMessageRepositoryProvider
import ru.telvolin.support_chat.ComponentFactory
import ru.telvolin.support_chat.ConfigCollector
import ru.telvolin.support_chat.ConfigGetter
import ru.telvolin.support_chat.ConfigLaunchHandler
import ru.telvolin.support_chat.ConfigServiceFactory
import ru.telvolin.support_chat.ConfigStateProvider
import ru.telvolin.support_chat.ConfigStoreFactory
import ru.telvolin.support_chat.ConfigValueGetter
import ru.telvolin.support_chat.ConfigValueProvider
import ru.telvolin.support_chat.ConstantsHolder
import ru.telvolin.support_chat.ContextProvider
import ru.telvolin.support_chat.DataStateLambda
import ru.telvolin.support_chat.ChatDateTimeHelper
import ru.telvolin.support_chat.DeleteImageMessageUseCase
import ru.telvolin.support_chat.DependencyFactory
import ru.telvolin.support_chat.DownloadOperatorImageUseCase
import ru.telvolin.support_chat.ChatRepositoryProvider
import ru.telvolin.support_chat.DraftLoader
import ru.telvolin.support_chat.DraftSaveUseCase
import ru.telvolin.support_chat.DraftSaveUseCaseProvider
import ru.telvolin.support_chat.EmptyChatSyncCollector
import ru.telvolin.support_chat.ExitChatViewModelFactory
import ru.telvolin.support_chat.FaqFactory
import ru.telvolin.support_chat.FaqUrlFactory
import ru.telvolin.support_chat.FieldGetterLambda
import ru.telvolin.support_chat.FileAttachmentUploader
import ru.telvolin.support_chat.FileMessageMapper
import ru.telvolin.support_chat.FileMessageMapperProvider
import ru.telvolin.support_chat.FileRepository
import ru.telvolin.support_chat.FileRepositoryGetter
import ru.telvolin.support_chat.FileStoreBinderFactory
import ru.telvolin.support_chat.FileUrlOwner
import ru.telvolin.support_chat.FileValidator
import ru.telvolin.support_chat.GsonProvider
import ru.telvolin.support_chat.HistoryCleanup
import ru.telvolin.support_chat.HistoryLoader
import ru.telvolin.support_chat.HistoryNetworkApi
import ru.telvolin.support_chat.HistoryApiGetter
import ru.telvolin.support_chat.HolderGetter
import ru.telvolin.support_chat.HostConfigMapper
import ru.telvolin.support_chat.HostFieldGetter
import ru.telvolin.support_chat.HttpClientFactory
import ru.telvolin.support_chat.IdTokenCache
import ru.telvolin.support_chat.ImageMessageMapper
import ru.telvolin.support_chat.ImageMessageSender
import ru.telvolin.support_chat.IoChatRepositoryAdapter
import ru.telvolin.support_chat.ItemFactory
import ru.telvolin.support_chat.LastMessageChecker
import ru.telvolin.support_chat.LazyDependencies
import ru.telvolin.support_chat.LazyRepositoryGetter
import ru.telvolin.support_chat.LazyScreenStateProvider
import ru.telvolin.support_chat.LazyServiceGetter
import ru.telvolin.support_chat.LazyValueGetter
import ru.telvolin.support_chat.ChatCallbackGetter
import ru.telvolin.support_chat.LazyValueLambda
import ru.telvolin.support_chat.LazyValueProvider
import ru.telvolin.support_chat.UnreadCountApiGetter
import ru.telvolin.support_chat.MessageLinkifier
import ru.telvolin.support_chat.ListenerFactory
import ru.telvolin.support_chat.LocalStorageProvider
import ru.telvolin.support_chat.LogArchiveCollector
import ru.telvolin.support_chat.LoggerProvider
import ru.telvolin.support_chat.LoggerProviderFactory
import ru.telvolin.support_chat.ManagerFactory
import ru.telvolin.support_chat.MessageConverter
import ru.telvolin.support_chat.MessageDbWriter
import ru.telvolin.support_chat.MessageMapper
import ru.telvolin.support_chat.MessageSourceFactory
import ru.telvolin.support_chat.MessageSyncer
import ru.telvolin.support_chat.MessageTimeChecker
import ru.telvolin.support_chat.MetricaEventSender
import ru.telvolin.support_chat.DmStateProvider
import ru.telvolin.support_chat.MockAppealsProvider
import ru.telvolin.support_chat.ModelLazyProvider
import ru.telvolin.support_chat.NavigatorFactory
import ru.telvolin.support_chat.NetworkServiceFactory
import ru.telvolin.support_chat.NetworkStateMonitor
import ru.telvolin.support_chat.NicknameProvider
import ru.telvolin.support_chat.NpsAnswerSender
import ru.telvolin.support_chat.OkHttpClientFactory
import ru.telvolin.support_chat.OperatorFileMessageRepository
import ru.telvolin.support_chat.OperatorImageMessageRepository
import ru.telvolin.support_chat.OperatorTextMessageRepository
import ru.telvolin.support_chat.OptionalStringProvider
import ru.telvolin.support_chat.OutgoingMessageSender
import ru.telvolin.support_chat.OwnerGetter
import ru.telvolin.support_chat.OwnerLazyProvider
import ru.telvolin.support_chat.ParentFieldProvider
import ru.telvolin.support_chat.PayloadStorage
import ru.telvolin.support_chat.PermissionManager
import ru.telvolin.support_chat.PermissionResult
import ru.telvolin.support_chat.PhoneNumberListFactory
import ru.telvolin.support_chat.PrefixedChatLogger
import ru.telvolin.support_chat.PresenterProvider
import ru.telvolin.support_chat.ProductId
import ru.telvolin.support_chat.ProjectionLambda
import ru.telvolin.support_chat.ProviderFactory
import ru.telvolin.support_chat.IoChatRepositoryAdapterProvider
import ru.telvolin.support_chat.PushSettingsOpener
import ru.telvolin.support_chat.ChatTransportProvider
import ru.telvolin.support_chat.ReactiveStoreFactory
import ru.telvolin.support_chat.ReferrerProvider
import ru.telvolin.support_chat.RepositoryFactory
import ru.telvolin.support_chat.AppealFetcherProvider
import ru.telvolin.support_chat.SaveAppealUseCaseProvider
import ru.telvolin.support_chat.RepositoryFactory4
import ru.telvolin.support_chat.RepositoryModuleFactory
import ru.telvolin.support_chat.RetryMessageUseCase
import ru.telvolin.support_chat.RetryMessageUseCaseProvider
import ru.telvolin.support_chat.ReturnFieldLambda
import ru.telvolin.support_chat.SaveAppealUseCase
import ru.telvolin.support_chat.ScopeHolder
import ru.telvolin.support_chat.ScopeProviderLambda
import ru.telvolin.support_chat.SecondaryProvider
import ru.telvolin.support_chat.SelectionStateProvider
import ru.telvolin.support_chat.SendAttachmentUseCase
import ru.telvolin.support_chat.SendCloseMessageUseCase
import ru.telvolin.support_chat.SendDraftUseCase
import ru.telvolin.support_chat.SendDraftUseCaseFactory
import ru.telvolin.support_chat.SendFcrAnswerUseCase
import ru.telvolin.support_chat.ServiceConfigProvider
import ru.telvolin.support_chat.ServiceFactory
import ru.telvolin.support_chat.ChatStorageProvider
import ru.telvolin.support_chat.AppealsSyncerProvider
import ru.telvolin.support_chat.ServiceLocalSource
import ru.telvolin.support_chat.LogArchiveCollectorGetter
import ru.telvolin.support_chat.SessionFactory
import ru.telvolin.support_chat.SessionInfoProvider
import ru.telvolin.support_chat.SettingsStoreProvider
import ru.telvolin.support_chat.SlaveChatProvider
import ru.telvolin.support_chat.SlaveIdProvider
import ru.telvolin.support_chat.SocketEventMapper
import ru.telvolin.support_chat.StorageProviderFactory
import ru.telvolin.support_chat.StubChatTask
import ru.telvolin.support_chat.StubChatTaskProvider
import ru.telvolin.support_chat.SupportChatConfig
import ru.telvolin.support_chat.SupportConfigNetworkApi
import ru.telvolin.support_chat.SupportConfigProvider
import ru.telvolin.support_chat.SupportRepositoryProvider
import ru.telvolin.support_chat.LoadNextAppealsPageUseCaseProvider
import ru.telvolin.support_chat.SupportViewModelFactory
import ru.telvolin.support_chat.SupportViewModelFactoryProvider
import ru.telvolin.support_chat.SurveyRepository
import ru.telvolin.support_chat.SyncChatUseCase
import ru.telvolin.support_chat.SyncChatUseCaseProvider
import ru.telvolin.support_chat.TlsProviderFactory
import ru.telvolin.support_chat.UnreadCountApi
import ru.telvolin.support_chat.UploadChatFileUseCase
import ru.telvolin.support_chat.UploadChatFileUseCaseProvider
import ru.telvolin.support_chat.UseCaseFactory
import ru.telvolin.support_chat.ChatSyncerProvider
import ru.telvolin.support_chat.DateFormatterHolderProvider
import ru.telvolin.support_chat.UserDataWrapper
import ru.telvolin.support_chat.UserDataWrapperGetter
import ru.telvolin.support_chat.UserGetter
import ru.telvolin.support_chat.UserSessionFactory
import ru.telvolin.support_chat.ClientTextMessageRepositoryProvider
import ru.telvolin.support_chat.VersionProvider
import ru.telvolin.support_chat.ViewModelFactoryProvider
import ru.telvolin.support_chat.ViewModelFieldGetter
import ru.telvolin.support_chat.ViewModelGetter
import ru.telvolin.support_chat.AppealRepositoryGetter
import ru.telvolin.support_chat.WatchSocketConnectionUseCase
import ru.telvolin.support_chat.WatchSocketConnectionUseCaseFactory
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import ru.telvolin.support_chat.publicapi.string.descriptor
import ru.telvolin.tls.TLSProvider

object SupportSdk {
    /**
     * Set by every init() to a new object, so two captured values are the same instance only if no
     * init() ran between the captures. Reading it before the first init() throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    internal lateinit var instanceId: InstanceId
    /**
     * One scope for the SDK's lifetime. Because it uses SupervisorJob, a failing child does not
     * cancel the scope or its sibling jobs. Dispatchers.IO keeps the launched work off the
     * caller's thread. ChatExceptionHandler is added as a context element, so every coroutine
     * launched here inherits it.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + ChatExceptionHandler)

    /**
     * Cancels running jobs and drops every registration. The scope is a single val and is never
     * recreated. Only its child jobs are cancelled, so the scope stays active and the jobs a later
     * init() starts still run. After the clear, any resolve() needs a fresh
     * init() to register providers again.
     */
    fun clearDependencies() {
        // Cancels only the jobs under the scope's SupervisorJob, not the job itself, which is why
        // launches from a later init() still run. Cancellation is cooperative, so a running job
        // stops at its next suspension or cancellation check, not at once.
        scope.coroutineContext.cancelChildren()
        // init() also clears this collection before it registers, so calling this first is not
        // needed to re-initialise. It matters only when the SDK should hold no providers at all
        // until the next init().
        ConstantsHolder.container.providers.clear()
    }

    /**
     * Called at the end of every init(), after all registrations, because the resolve below runs
     * at once and needs the ConfigLaunchHandler registered by init().
     */
    private fun applyDefaultSupportConfig() {
        // The container returns an untyped value that is cast to the requested type. The value
        // comes from the provider registered under typeOf<ConfigLaunchHandler>() in init(), which
        // is ChatViewModelFactoryProvider.
        val launchHandler = ConstantsHolder.container.resolve(typeOf<ConfigLaunchHandler>()) as ConfigLaunchHandler
        val params = ScopeHolder(scope = scope)
        // Runs asynchronously on the SDK scope, so init() returns before applyDefaultConfig
        // finishes, and clearDependencies() can cancel the work while it is still pending.
        params.scope.launch { launchHandler.applyDefaultConfig() }
    }

    /**
     * Called from init() only when the host set a ChatAvailableListener.
     */
    private fun checkChatAvailable() {
        // Resolves the checker that init() registers through LazyValueProvider over that call's
        // LazyDependencies, so it is tied to the most recent init().
        val availabilityChecker = ConstantsHolder.container.resolve(typeOf<ChatAvailabilityChecker>()) as ChatAvailabilityChecker
        val params = ChatCoroutineScopeHolder(scope = scope)
        // invoke is a member extension of ChatAvailabilityChecker with ChatCoroutineScopeHolder as
        // its receiver, so it can be called only inside with(availabilityChecker). It gets the SDK
        // scope through params.
        with(availabilityChecker) { params.invoke() }
    }

    /**
     * Builder for one SDK configuration. The four constructor arguments are required, and every
     * other value has a default or stays null unless its setter is called. Setters only store
     * values, and nothing reaches the container until init(). Setter calls made after init() have
     * no effect until init() runs again.
     */
    class Setup(
        private val context: Context,
        private val userId: UserId,
        private val idTokenProvider: ChatIdTokenProvider,
        private val productId: String
    ) {
        /**
         * Passed to the config as is. A null value means the host never called
         * chatDebugSettings().
         */
        private var chatDebugSettings: ChatDebugSettings? = null
        /**
         * Only its versionName reaches the config, so the rest of the object is dropped at init().
         */
        private var appVersion: AppVersion? = null
        private var chatCustomizer: ChatCustomizer? = null
        private var metricaEventHandler: SupportMetricaEventHandler? = null
        private var deeplinkHandler: DeeplinkHandler? = null
        private var permissionHandler: PermissionHandler? = null
        private var reloginHandler: ChatReloginHandler? = null
        private var chatAvailableListener: ChatAvailableListener? = null
        /**
         * Holds the host's logger already wrapped in PrefixedChatLogger, so the config and the
         * ChatLogger registration receive the wrapper, not the host's object.
         */
        private var logger: PrefixedChatLogger? = null
        private var userLogDatasource: UserLogDataSource? = null
        private var chatUrl: ChatUrl? = null
        /**
         * The only URL setting that is never null, so the config always receives a url string from
         * it.
         */
        private var faqUrl: FaqUrl = FaqUrl("https://support.example")
        /**
         * Only slaveId.id reaches the config, and the value is null when no setter was called.
         */
        private var slaveId: SlaveId? = null
        private var userNickname: UserNickname? = null
        private var userMessage: UserMessage? = null
        private var referrer: Referrer? = null
        /**
         * Stays null unless one of the launch* setters runs. Each of them overwrites it, so the
         * last call made before init() decides the starting screen.
         */
        private var initialScreenItem: InitialScreenItem? = null
        /**
         * Passed through unchanged, and null unless the deprecated supportConfig() setter was
         * used.
         */
        private var supportConfig: HostSupportConfig? = null
        /**
         * Null unless enableAllProductsStyleAppeals() was called. There is no setter that turns it
         * back off.
         */
        private var appealsStyleConfig: AppealsStyleConfigProvider? = null
        /**
         * Default list with one Common entry and no unavailableText. supportPhoneNumbers()
         * replaces the whole list rather than appending to it.
         */
        private var supportPhoneNumbers: List<PhoneNumberItem> = listOf(
            PhoneNumberItem(
                phone = PhoneNumber("8 800 000-00-00"),
                descriptor = "Для городских и мобильных других сотовых операторов".descriptor,
                type = PhoneNumberItem.Type.Common,
                unavailableText = null
            )
        )
        /**
         * Stored next to faqUrl, and both go into the config as separate arguments. Setting one
         * does not clear the other.
         */
        private var faqUrlProvider: FaqUrlProvider? = null
        /**
         * Null unless set, and passed to the config unchanged.
         */
        private var trustedCertificates: TrustedCertificates? = null

        /**
         * Every setter uses apply, so it returns this same Setup and calls can be chained. Calling
         * a setter twice keeps the later value.
         */
        fun chatDebugSettings(value: ChatDebugSettings) = apply {
            this.chatDebugSettings = value
        }

        /**
         * Kept whole and registered under UserMessage through ConfigValueGetter.
         */
        fun userMessage(value: UserMessage) = apply {
            this.userMessage = value
        }

        /**
         * Only versionName is read later, in init().
         */
        fun appVersion(value: AppVersion) = apply {
            this.appVersion = value
        }

        fun chatCustomizer(value: ChatCustomizer) = apply {
            this.chatCustomizer = value
        }

        /**
         * Stored as given and registered under SupportMetricaEventHandler through the config.
         */
        fun metricaEventHandler(value: SupportMetricaEventHandler) = apply {
            this.metricaEventHandler = value
        }

        /**
         * Stored as given. Leaving it unset passes null to the config.
         */
        fun chatUrl(value: ChatUrl) = apply {
            this.chatUrl = value
        }

        fun deeplinkHandler(value: DeeplinkHandler) = apply {
            this.deeplinkHandler = value
        }

        fun permissionHandler(value: PermissionHandler) = apply {
            this.permissionHandler = value
        }

        fun reloginHandler(value: ChatReloginHandler) = apply {
            this.reloginHandler = value
        }

        /**
         * Besides being stored, a non-null listener makes init() run checkChatAvailable().
         */
        fun chatAvailableListener(listener: ChatAvailableListener) = apply {
            this.chatAvailableListener = listener
        }

        /**
         * Wraps the host logger in PrefixedChatLogger at once. A later call replaces the previous
         * wrapper completely.
         */
        fun logger(value: ChatLogger) = apply {
            this.logger = PrefixedChatLogger(value)
        }

        /**
         * Stored as given and registered under UserLogDataSource through ViewModelFieldGetter.
         */
        fun userLogDatasource(value: UserLogDataSource) = apply {
            this.userLogDatasource = value
        }

        /**
         * Overrides the default FAQ URL, and only its url field is copied into the config.
         */
        fun faqUrl(value: FaqUrl) = apply {
            this.faqUrl = value
        }

        fun slaveId(value: SlaveId) = apply {
            this.slaveId = value
        }

        /**
         * Only userNickname.name reaches the config.
         */
        fun userNickname(value: UserNickname) = apply {
            this.userNickname = value
        }

        /**
         * Only referrer.source reaches the config, as its last argument.
         */
        fun referrer(value: Referrer) = apply {
            this.referrer = value
        }

        /**
         * The four launch* setters write the same field, so they exclude each other, and the last
         * one called wins.
         */
        fun launchAppeals() = apply {
            this.initialScreenItem = InitialScreenItem.Appeals
        }

        fun launchChat() = apply {
            this.initialScreenItem = InitialScreenItem.Chat
        }

        fun launchFaq() = apply {
            this.initialScreenItem = InitialScreenItem.Faq
        }

        /**
         * The phones given here travel inside InitialScreenItem.Calls. They are separate from
         * supportPhoneNumbers, which reaches the config on its own, so setting one list does not
         * change the other.
         */
        fun launchCalls(phones: List<PhoneNumberItem>) = apply {
            this.initialScreenItem = InitialScreenItem.Calls(
                phones = phones
            )
        }

        /**
         * не использовать на проде, только для тестов
         */
        @Deprecated(message = "не использовать на проде, только для тестов")
        fun supportConfig(value: HostSupportConfig) = apply {
            // Stored and registered under HostSupportConfig through UserGetter. When unset, the
            // config receives null.
            this.supportConfig = value
        }

        @Deprecated(
            message = "Используйте функцию SupportSdk.faqUrl()",
            level = DeprecationLevel.WARNING
        )
        /**
         * Still stored and passed into the config next to faqUrl, so hosts that call it keep the
         * same data path.
         */
        fun faqUrlProvider(value: FaqUrlProvider) = apply {
            this.faqUrlProvider = value
        }

        /**
         * Replaces the default one-entry list. An empty list is stored as given.
         */
        fun supportPhoneNumbers(value: List<PhoneNumberItem>) = apply {
            this.supportPhoneNumbers = value
        }

        /**
         * Stored as given. It reaches the config and is registered under TrustedCertificates
         * through SelectionStateProvider.
         */
        fun trustedCertificates(value: TrustedCertificates) = apply {
            this.trustedCertificates = value
        }

        /**
         * Builds a new AppealsStyleConfigProvider each call with allProductsStyleEnable set to
         * true.
         */
        fun enableAllProductsStyleAppeals() = apply {
            this.appealsStyleConfig = AppealsStyleConfigProvider(allProductsStyleEnable = true)
        }

        /**
         * Order matters here. The config is built from the current field values, the container is
         * emptied and refilled, instanceId is replaced, and then the default-config launch and the
         * optional availability check resolve what was just registered. A repeated init() swaps
         * every registration for one built from this Setup.
         */
        fun init() {
            // The shared container that resolve() reads from elsewhere, including
            // clearDependencies and onPermissionsResult.
            val container = ConstantsHolder.container

            // A new LazyDependencies for each init(). The same instance is handed to every
            // provider registered with lazyValues below, so they share it within this init() and
            // never with an earlier one.
            val lazyValues = LazyDependencies()

            // Snapshot of the builder. Optional wrappers are reduced to their inner values with
            // ?., so an unset value becomes null. The context is stored as a WeakReference to
            // applicationContext, so an Activity passed as context is not referenced, and the
            // config does not keep the application context alive.
            val config = SupportChatConfig(
                WeakReference(context.applicationContext),
                userId,
                idTokenProvider,
                productId,
                chatDebugSettings,
                chatCustomizer,
                metricaEventHandler,
                deeplinkHandler,
                permissionHandler,
                reloginHandler,
                chatAvailableListener,
                logger,
                userLogDatasource,
                appVersion?.versionName,
                chatUrl,
                faqUrl.url,
                slaveId?.id,
                userNickname?.name,
                userMessage,
                initialScreenItem,
                supportConfig,
                supportPhoneNumbers,
                faqUrlProvider,
                appealsStyleConfig,
                trustedCertificates,
                referrer?.source
            )
            // Empties the container before registering, so a second init() starts from no
            // providers instead of mixing old and new ones.
            container.providers.clear()
            // Every register call below is made on container. Each key is a KType from typeOf,
            // paired with the provider the container asks when that type is resolved.
            with(container) {
                // From here to Referrer, each provider is built over this init()'s config and
                // exposes one host-supplied value, such as ProductId through
                // OptionalStringProvider.
                register(typeOf<ProductId>(), OptionalStringProvider(config))
                // Provides the Context taken from the config, which holds the application context
                // only through a WeakReference.
                register(typeOf<Context>(), ContextProvider(config))
                register(typeOf<UserId>(), OwnerLazyProvider(config))
                register(typeOf<ChatIdTokenProvider>(), ProjectionLambda(config))
                register(typeOf<ChatDebugSettings>(), ChatViewStateProvider(config))
                register(typeOf<UserMessage>(), ConfigValueGetter(config))
                register(typeOf<AppVersion>(), AppVersionProvider2(config))
                register(typeOf<ChatCustomizer>(), ParentFieldProvider(config))
                register(typeOf<SupportMetricaEventHandler>(), FieldGetterLambda(config))
                register(typeOf<DeeplinkHandler>(), HolderGetter(config))
                register(typeOf<PermissionHandler>(), AppStateProvider(config))
                register(typeOf<ChatReloginHandler>(), AppStateGetter(config))
                register(typeOf<ChatAvailableListener>(), HostFieldGetter(config))
                // ChatLogger is resolved through the config, so it gives the PrefixedChatLogger
                // wrapper, or null when no logger was set.
                register(typeOf<ChatLogger>(), ChatStateGetter(config))
                register(typeOf<UserLogDataSource>(), ViewModelFieldGetter(config))
                register(typeOf<ChatUrl>(), OwnerGetter(config))
                // Because faqUrl always has a value, the FaqUrl registration always has a url to
                // give.
                register(typeOf<FaqUrl>(), FaqUrlFactory(config))
                register(typeOf<InitialScreenItem>(), ReturnFieldLambda(config))
                register(typeOf<SlaveId>(), SlaveIdProvider(config))
                register(typeOf<UserNickname>(), NicknameProvider(config))
                register(typeOf<HostSupportConfig>(), UserGetter(config))
                register(typeOf<FaqUrlProvider>(), ConfigValueProvider(config))
                register(typeOf<AppealsStyleConfigProvider>(), ConfigGetter(config))
                // typeOf keeps the type argument, so this key is List<PhoneNumberItem>
                // specifically, and a request for another list type does not match it.
                register(typeOf<List<PhoneNumberItem>>(), VersionProvider(config))
                register(typeOf<TrustedCertificates>(), SelectionStateProvider(config))
                register(typeOf<Referrer>(), ReferrerProvider(config))
                // From here to ChatDataSource, providers are built over the shared lazyValues
                // instead of the config, so all these types go through the same LazyDependencies
                // object.
                register(typeOf<ChatConfig>(), ChatViewModelGetter(lazyValues))
                register(typeOf<DispatchersProvider>(), LazyScreenStateProvider(lazyValues))
                register(typeOf<ChatRemoteSource>(), PresenterProvider(lazyValues))
                register(typeOf<ChatEventMarker>(), LazyServiceGetter(lazyValues))
                register(typeOf<HistoryNetworkApi>(), HistoryApiGetter(lazyValues))
                register(typeOf<ChatEventReceiverRegistrar>(), SecondaryProvider(lazyValues))
                register(typeOf<ChatCallback>(), ChatCallbackGetter(lazyValues))
                register(typeOf<ChatDatabaseWrapper>(), ConfigStateProvider(lazyValues))
                register(typeOf<ChatSocket>(), SupportChatWebSocketGetter(lazyValues))
                register(typeOf<ChatRepository>(), LazyRepositoryGetter(lazyValues))
                register(typeOf<ChatFileUtils>(), FileUtilsGetter(lazyValues))
                register(typeOf<ChatMarker2>(), SupportRepositoryProvider(lazyValues))
                register(typeOf<AppSettings>(), ScopeProviderLambda(lazyValues))
                register(typeOf<MetricaEventSender>(), DmStateProvider(lazyValues))
                register(typeOf<FileRepository>(), FileRepositoryGetter(lazyValues))
                register(typeOf<IdTokenCache>(), ViewModelGetter(lazyValues))
                register(typeOf<ChatImageLoader>(), ChatImageLoaderGetter(lazyValues))
                register(typeOf<LogArchiveCollector>(), LogArchiveCollectorGetter(lazyValues))
                register(typeOf<UserDataWrapper>(), UserDataWrapperGetter(lazyValues))
                register(typeOf<ServiceConfigProvider>(), ServiceConfigProviderGetter(lazyValues))
                register(typeOf<PushSettingsOpener>(), ChatTransportProvider(lazyValues))
                // The PermissionManager that onPermissionsResult resolves comes from this
                // registration.
                register(typeOf<PermissionManager>(), PermissionManagerProvider(lazyValues))
                register(typeOf<AppealsNetworkApi>(), LazyValueGetter(lazyValues))
                register(typeOf<ChatDataSource2>(), ChatViewModelAccessor(lazyValues))
                register(typeOf<ChatCallbackMarker>(), AppealRepositoryGetter(lazyValues))
                register(typeOf<SupportConfigNetworkApi>(), ChatComponentProvider(lazyValues))
                register(typeOf<ChatResultProvider>(), ModelLazyProvider(lazyValues))
                register(typeOf<ChatApi>(), LazyValueLambda(lazyValues))
                // The ChatAvailabilityChecker that checkChatAvailable resolves comes from this
                // registration.
                register(typeOf<ChatAvailabilityChecker>(), LazyValueProvider(lazyValues))
                register(typeOf<UnreadCountApi>(), UnreadCountApiGetter(lazyValues))
                register(typeOf<ChatMarker3>(), DataStateLambda(lazyValues))
                register(typeOf<ChatDataSource>(), ChatDataSourceGetter(lazyValues))
                // From here on, most providers are passed as object references rather than built
                // with arguments, so the same instance is registered again on every init().
                register(typeOf<ExitChatViewModelFactory>(), ViewModelFactoryProvider)
                register(typeOf<ChatViewModelFactory>(), ChatModuleFactory)
                register(typeOf<PhotoAttachViewModelFactory>(), ChatUseCasesFactory)
                register(typeOf<AppealsViewModelFactory>(), AppealsViewModelFactoryProvider)
                register(typeOf<AppealViewModelFactory>(), AppealViewModelFactoryProvider)
                register(typeOf<ChatFileViewModelFactory>(), ChatFileViewModelFactoryProvider)
                register(typeOf<ChatViewModelFactory4>(), PhoneNumberListFactory)
                register(typeOf<FaqViewModelFactory>(), FaqFactory)
                register(typeOf<SupportViewModelFactory>(), SupportViewModelFactoryProvider)
                register(typeOf<MessageMapper>(), MessageMapperProvider)
                register(typeOf<ChatTimeFormatter2>(), RepositoryFactory4)
                register(typeOf<ChatObserver>(), LoggerProviderFactory)
                register(typeOf<AppealMapper2>(), AppealsStyleLambda)
                register(typeOf<AppealMapper>(), UseCaseFactory)
                register(typeOf<ChatLibraryMarker>(), ChatLibraryMarkerFactory)
                register(typeOf<MessageTimeChecker>(), SettingsStoreProvider)
                register(typeOf<HostConfigMapper>(), ItemFactory)
                register(typeOf<SocketEventMapper>(), LoggerProvider)
                register(typeOf<ImageMessageMapper>(), DateFormatterHolderProvider)
                register(typeOf<FileMessageMapper>(), FileMessageMapperProvider)
                register(typeOf<ChatMessageUtils>(), BotEntityFactory)
                register(typeOf<Gson>(), GsonProvider)
                register(typeOf<MockAppealsProvider>(), LocalStorageProvider)
                register(typeOf<ChatUrlConfig>(), ChatUrlProvider)
                register(typeOf<TLSProvider>(), TlsProviderFactory)
                register(typeOf<OkHttpClient>(), OkHttpClientFactory)
                register(typeOf<ChatWebSocketFactory>(), HttpClientFactory)
                register(typeOf<ActiveDialogLoader>(), ActiveDialogLoaderProvider)
                register(typeOf<MessageDbWriter>(), ChatSessionProvider)
                register(typeOf<ClientTextMessageRepository>(), ClientTextMessageRepositoryProvider)
                register(typeOf<ClientFileRepository>(), ChatSessionFactory)
                register(typeOf<ClientImageMessageRepository>(), ChatParamsProvider)
                register(typeOf<OperatorTextMessageRepository>(), OperatorTextMessageRepositoryProvider)
                register(typeOf<OperatorFileMessageRepository>(), ChatParamsFactory)
                register(typeOf<OperatorImageMessageRepository>(), SessionFactory)
                // One of the few providers made with a constructor call, so each init() registers
                // a new ChatConfigFactory.
                register(typeOf<SurveyRepository>(), ChatConfigFactory())
                register(typeOf<ChatUserConfig>(), ChatUserConfigProvider)
                register(typeOf<MessageConverter>(), UserSessionFactory)
                register(typeOf<PayloadStorage>(), SessionInfoProvider)
                register(typeOf<AppealRepository2>(), SlaveChatProvider)
                register(typeOf<ServiceLocalSource>(), ChatRepositoryFactory)
                register(typeOf<CommonMessageRepository>(), CommonMessageRepositoryProvider)
                register(typeOf<ChatDateTimeHelper>(), ChatStateHolderProvider)
                register(typeOf<NetworkStateMonitor>(), AppContextFactory)
                register(typeOf<ChatEventMarker3>(), ChatFileProcessorProvider)
                register(typeOf<ChatConstants>(), ComponentFactory)
                // Passed as a function reference, not as an instance, like ManagerFactory and
                // CallControllerFactory further down.
                register(typeOf<MessageLinkifier>(), ::ChatLoggerFactory)
                register(typeOf<ChatRepositoryAction2>(), ChatApiProvider)
                register(typeOf<ChatStorageImpl>(), ChatStorageProvider)
                register(typeOf<DeleteImageMessageUseCase>(), ChatNetworkProvider)
                register(typeOf<HistoryCleanup>(), MessageSourceFactory)
                register(typeOf<DraftLoader>(), ChatApiFactory)
                register(typeOf<HistoryLoader>(), ChatControllerProvider)
                register(typeOf<ChatSearchRepository>(), ChatSearchRepositoryFactory)
                register(typeOf<BackgroundChatTask>(), ChatRemoteSourceFactory)
                register(typeOf<ChatSyncInteractor>(), ChatSyncInteractorProvider)
                register(typeOf<SendDraftUseCase>(), SendDraftUseCaseFactory)
                register(typeOf<ChatLoadCoordinator>(), ChatLoadCoordinatorFactory)
                register(typeOf<IoChatRepositoryAdapter>(), IoChatRepositoryAdapterProvider)
                register(typeOf<ChatSendInteractor>(), ChatSendInteractorProvider)
                register(typeOf<ChatMessageSender>(), ChatMessageSenderProvider)
                register(typeOf<ChatUploadAction>(), ChatUploadActionFactory)
                register(typeOf<ChatFileManager>(), ChatViewModelProvider)
                register(typeOf<ChatSyncCollector>(), ChatServiceFactory)
                register(typeOf<RetryMessageUseCase>(), RetryMessageUseCaseProvider)
                register(typeOf<UploadChatFileUseCase>(), UploadChatFileUseCaseProvider)
                register(typeOf<FileAttachmentUploader>(), ChatDependencyProvider)
                register(typeOf<EmptyChatSyncCollector>(), NetworkServiceFactory)
                register(typeOf<StubChatTask>(), StubChatTaskProvider)
                register(typeOf<OutgoingMessageSender>(), ServiceFactory)
                register(typeOf<StartChatUseCase>(), ConfigServiceFactory)
                register(typeOf<ChatSyncer>(), ChatSyncerProvider)
                register(typeOf<MessageSyncer>(), ReactiveStoreFactory)
                register(typeOf<DraftSaveUseCase>(), DraftSaveUseCaseProvider)
                register(typeOf<ChatFileSaver>(), ::ManagerFactory)
                register(typeOf<FileUrlOwner>(), ChatDependenciesFactory)
                register(typeOf<ImageMessageSender>(), ImageMessageSenderProvider)
                register(typeOf<UploadImageFromFilesUseCase>(), DependencyFactory)
                register(typeOf<UploadImagesFromGalleryUseCase>(), RepositoryModuleFactory)
                register(typeOf<FileValidator>(), FileValidatorProvider)
                register(typeOf<ValidateGalleryImageUseCase>(), FileStoreBinderFactory)
                register(typeOf<ChatFileValidator>(), ChatFileValidatorFactory)
                register(typeOf<AttachmentUploader>(), StorageProviderFactory)
                register(typeOf<CombinedMessageFlowUseCase>(), CombinedMessageFlowUseCaseProvider)
                register(typeOf<AppealsFlowUseCase>(), NavigatorFactory)
                register(typeOf<WatchSocketConnectionUseCase>(), WatchSocketConnectionUseCaseFactory)
                register(typeOf<ChatRepositoryProvider2>(), ChatRepositoryProvider2Factory)
                register(typeOf<ChatFileUriUseCase>(), ChatUseCaseFactory)
                register(typeOf<DownloadClientDocumentUseCase>(), CacheUriResolver2Provider)
                register(typeOf<DownloadOperatorImageUseCase>(), ChatRepositoryProvider)
                register(typeOf<CacheUriResolver>(), ChatEventsProvider)
                register(typeOf<SendCloseMessageUseCase>(), ConfigStoreFactory)
                register(typeOf<SyncChatUseCase>(), SyncChatUseCaseProvider)
                register(typeOf<NpsAnswerSender>(), ProviderFactory)
                register(typeOf<SendFcrAnswerUseCase>(), SendFcrAnswerUseCaseProvider)
                register(typeOf<LastMessageChecker>(), RepositoryFactory)
                register(typeOf<ChatRefresher>(), ChatRefresherFactory)
                register(typeOf<AppealsLoader>(), ::CallControllerFactory)
                register(typeOf<LoadNextAppealsPageUseCase>(), LoadNextAppealsPageUseCaseProvider)
                register(typeOf<AppealFetcher>(), AppealFetcherProvider)
                register(typeOf<AppealsSyncer>(), AppealsSyncerProvider)
                register(typeOf<SaveAppealUseCase>(), SaveAppealUseCaseProvider)
                register(typeOf<SupportConfigProvider>(), SupportConfigProviderFactory)
                register(typeOf<ConfigCollector>(), ConfigCollectorProvider)
                // The ConfigLaunchHandler that applyDefaultSupportConfig resolves comes from this
                // registration.
                register(typeOf<ConfigLaunchHandler>(), ChatViewModelFactoryProvider)
                register(typeOf<ChatRepositoryHandler>(), ChatRepositoryHandlerFactory)
                register(typeOf<CheckUnreadMessagesCounterUseCase>(), CheckUnreadMessagesCounterUseCaseProvider)
                register(typeOf<SendAttachmentUseCase>(), ListenerFactory)
                register(typeOf<ChatRepositoryAction>(), ChatRepositoryActionFactory)
            }
            // Replaced only after every provider is registered and before the launches below use
            // them.
            instanceId = InstanceId()
            // Runs on every init(), whatever settings were given.
            applyDefaultSupportConfig()
            // Checks the builder field, not the config, and skips the check when no listener was
            // set.
            if (chatAvailableListener != null) {
                checkChatAvailable()
            }
        }
    }

    /**
     * Has no state and is compared by identity only. Because the constructor is internal, a host
     * cannot create one, and only init() makes new instances.
     */
    class InstanceId internal constructor()

    /**
     * Host callback after a permission request. It resolves PermissionManager before looking at
     * success, so init() must have run even for a failed request. When success is false it returns
     * without sending anything, and whoever waits on the set's channel is not signalled.
     */
    fun onPermissionsResult(permissionSet: PermissionSet, success: Boolean) {
        /**
         * The same container init() fills, so it reads whatever the latest init() registered.
         */
        val container = ConstantsHolder.container
        val permissionHandler = container.resolve(typeOf<PermissionManager>()) as PermissionManager
        if (!success) return
        /**
         * Asks the set for its permission names, using the context held by the resolved
         * PermissionManager.
         */
        val requiredPermissions = permissionSet.getPermissions(permissionHandler.context)
        /**
         * Maps each required permission to whether ContextCompat.checkSelfPermission reports
         * PERMISSION_GRANTED right now. For example, two permissions with only the first granted
         * give {first=true, second=false}.
         */
        permissionHandler.resolvePermission(
            permissionSet,
            requiredPermissions.associateWith { permission ->
                ContextCompat.checkSelfPermission(permissionHandler.context, permission) == PackageManager.PERMISSION_GRANTED
            }
        ).takeIf { it == PermissionResult.GRANTED }?.let {
            // The set must already have a channel in permissionChannels, otherwise the !! throws a
            // NullPointerException. trySendBlocking sends Unit and blocks the calling thread while
            // the channel has no room, and its result is not checked.
            permissionHandler.permissionChannels[permissionSet]!!.trySendBlocking(Unit)
        }
    }
}
