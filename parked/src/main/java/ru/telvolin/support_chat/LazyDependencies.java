package ru.telvolin.support_chat;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Nothing is built when this object is created. Each dependency is created on first access through
 * Kotlin's lazy, which by default is synchronized, so an initializer runs at most once even across
 * threads. If an initializer throws, the value stays unset and the next access tries again.
 * Reading several fields can therefore trigger several factories in whatever order callers touch
 * them.
 */
public final class LazyDependencies {
    public final Lazy coreDependency = LazyKt.lazy(CoreDependencyProvider.INSTANCE);
    public final Lazy chatDatabase = LazyKt.lazy(ChatDatabaseFactory.instance);
    public final Lazy defaultInstance = LazyKt.lazy(DefaultFactory.INSTANCE);
    public final Lazy emptyState = LazyKt.lazy(EmptyStateFactory.INSTANCE);
    public final Lazy contextProvider = LazyKt.lazy(ContextProviderFactory.instance);
    public final Lazy service = LazyKt.lazy(ServiceProvider.instance);
    public final Lazy chatStore = LazyKt.lazy(ChatStoreProvider.INSTANCE);
    public final Lazy chatService = LazyKt.lazy(ChatServiceFactory2.instance);
    public final Lazy chatComponents = LazyKt.lazy(ChatComponentsFactory.instance);
    public final Lazy chatDependencies = LazyKt.lazy(ChatDependenciesLambda.INSTANCE);
    public final Lazy chatClient = LazyKt.lazy(ChatClientFactory.instance);
    public final Lazy chatDependency = LazyKt.lazy(ChatDependencyFactory.instance);
    public final Lazy chatComponent = LazyKt.lazy(ChatComponentFactory.INSTANCE);
    public final Lazy chatPresenter = LazyKt.lazy(ChatPresenterFactory.instance);
    public final Lazy chatRepository = LazyKt.lazy(ChatRepositoryFactory3.instance);
    public final Lazy additionalChatPresenter = LazyKt.lazy(ChatPresenterFactory2.INSTANCE);
    public final Lazy providedChatDependencies = LazyKt.lazy(ChatDependenciesProvider.instance);
    public final Lazy appealsComponent = LazyKt.lazy(AppealsComponentProvider.instance);
    public final Lazy viewModelFactory = LazyKt.lazy(ViewModelFactoryLambda.INSTANCE);
    public final Lazy serviceBundle = LazyKt.lazy(ServiceBundleFactory.INSTANCE);
    public final Lazy metricaEventHandler = LazyKt.lazy(MetricaEventHandlerFactory.INSTANCE);
    public final Lazy tokenProvider = LazyKt.lazy(TokenProviderFactory.INSTANCE);
    public final Lazy providedChatService = LazyKt.lazy(ChatServiceProvider2.INSTANCE);
    public final Lazy userLogStore = LazyKt.lazy(UserLogStoreProvider.INSTANCE);
    public final Lazy appVersion = LazyKt.lazy(AppVersionProvider.INSTANCE);
    public final Lazy additionalChatComponent = LazyKt.lazy(ChatComponentFactory3.INSTANCE);
    public final Lazy permissionManager = LazyKt.lazy(PermissionManagerFactory.FACTORY);
    public final Lazy viewProvider = LazyKt.lazy(ViewProviderLambda.instance);
    public final Lazy chatAvailability = LazyKt.lazy(ChatAvailabilityFactory.INSTANCE);
    public final Lazy apiClient = LazyKt.lazy(ApiClientFactory.instance);
    public final Lazy listPresenter = LazyKt.lazy(ListPresenterFactory.instance);
    public final Lazy infoProvider = LazyKt.lazy(InfoProviderLambda.INSTANCE);
}
