/*
 * Holds 32 dependencies of the chat module as lazily created values. Each field wraps a factory
 * singleton in Kotlin's lazy, so the object is built on the first getValue call and reused after
 * that. Creating this holder builds none of the dependencies. Field names do not always match the
 * type they hold, so the generic type argument is the guide to what each field yields.
 */
package ru.telvolin.support_chat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDependencies {
    /**
     * Single-argument LazyKt.lazy is synchronized, so concurrent first reads create the value only
     * once. If a factory throws, the exception reaches the caller and the next read tries again.
     */
    public final Lazy<ChatConfig> coreDependency = LazyKt.lazy(CoreDependencyProvider.INSTANCE);
    public final Lazy<ChatDatabaseWrapper> chatDatabase = LazyKt.lazy(ChatDatabaseFactory.INSTANCE);
    public final Lazy<IoDispatcherProvider> defaultInstance = LazyKt.lazy(DefaultFactory.INSTANCE);
    public final Lazy<ChatEventReceiverRegistrar> emptyState = LazyKt.lazy(EmptyStateFactory.INSTANCE);
    public final Lazy<AppSettings> contextProvider = LazyKt.lazy(ContextProviderFactory.INSTANCE);
    public final Lazy<DraftStorage> service = LazyKt.lazy(ServiceProvider.INSTANCE);
    public final Lazy<ChatFileUtils> chatStore = LazyKt.lazy(ChatStoreProvider.INSTANCE);
    public final Lazy<HistoryNetworkApi> chatService = LazyKt.lazy(HistoryNetworkApiProvider.INSTANCE);
    public final Lazy<FileRepository> chatComponents = LazyKt.lazy(ChatComponentsFactory.INSTANCE);
    public final Lazy<AppealsNetworkApi> chatDependencies = LazyKt.lazy(ChatDependenciesLambda.INSTANCE);
    public final Lazy<SupportConfigNetworkApi> chatClient = LazyKt.lazy(ChatClientFactory.INSTANCE);
    public final Lazy<ChatRemoteSource> chatDependency = LazyKt.lazy(ChatDependencyFactory.INSTANCE);
    public final Lazy<ChatSocket> chatComponent = LazyKt.lazy(ChatComponentFactory.INSTANCE);
    public final Lazy<ChatDataSource2> chatPresenter = LazyKt.lazy(ChatPresenterFactory.INSTANCE);
    public final Lazy<ChatResultProvider> chatRepository = LazyKt.lazy(ChatRepositoryFactory3.INSTANCE);
    public final Lazy<HistoryRepositoryImpl> additionalChatPresenter = LazyKt.lazy(HistoryRepositoryProvider.INSTANCE);
    public final Lazy<ChatRepository> providedChatDependencies = LazyKt.lazy(ChatDependenciesProvider.INSTANCE);
    public final Lazy<DraftRepository> appealsComponent = LazyKt.lazy(AppealsComponentProvider.INSTANCE);
    public final Lazy<AppealRepository> viewModelFactory = LazyKt.lazy(ViewModelFactoryLambda.INSTANCE);
    public final Lazy<SupportRepository> serviceBundle = LazyKt.lazy(ServiceBundleFactory.INSTANCE);
    public final Lazy<MetricaEventSender> metricaEventHandler = LazyKt.lazy(MetricaEventHandlerFactory.INSTANCE);
    public final Lazy<IdTokenCache> tokenProvider = LazyKt.lazy(TokenProviderFactory.INSTANCE);
    public final Lazy<ChatImageLoader> providedChatService = LazyKt.lazy(ChatImageLoaderFactory.INSTANCE);
    public final Lazy<LogArchiveCollector> userLogStore = LazyKt.lazy(UserLogStoreProvider.INSTANCE);
    public final Lazy<UserDataWrapper> appVersion = LazyKt.lazy(AppVersionProvider.INSTANCE);
    public final Lazy<PushSettingsOpener> additionalChatComponent = LazyKt.lazy(PushSettingsOpenerProvider.INSTANCE);
    public final Lazy<PermissionManager> permissionManager = LazyKt.lazy(PermissionManagerFactory.INSTANCE);
    public final Lazy<ServiceConfigProvider> viewProvider = LazyKt.lazy(ViewProviderLambda.INSTANCE);
    public final Lazy<ChatAvailabilityChecker> chatAvailability = LazyKt.lazy(ChatAvailabilityFactory.INSTANCE);
    public final Lazy<UnreadCountApi> apiClient = LazyKt.lazy(ApiClientFactory.INSTANCE);
    public final Lazy<ChatMarker3> listPresenter = LazyKt.lazy(UnreadMessagesCounterDelegateFactory.INSTANCE);
    public final Lazy<ChatDataSource> infoProvider = LazyKt.lazy(InfoProviderLambda.INSTANCE);
}
