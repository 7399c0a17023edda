/*
 * Builds and wires the authentication feature's object graph with Dagger from one AuthDependencies
 * instance, which supplies every external collaborator. Builder checks that dependency, then
 * AuthComponentImpl builds its providers in a fixed order, initialize before initialize2. Two HTTP
 * stacks come out of this. A plain client and Retrofit serve the auth REST calls. An authorized
 * client and Retrofit add the authorize-request interceptor and authenticator, and both of those
 * read the shared AuthRepositoryImpl. AuthScreenComponentImpl borrows the parent's provider fields
 * to build screen view models and inject the auth fragments.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended;
import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.ExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthDependencies;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.data.AuthRepositoryImpl;
import ru.dortavo.smarthome.features.auth.data.AuthRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.auth.data.RevokeTokenWork;
import ru.dortavo.smarthome.features.auth.data.RevokeTokenWork_MembersInjector;
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest;
import ru.dortavo.smarthome.features.auth.data.remote.AuthorizeRequestInterceptor;
import ru.dortavo.smarthome.features.auth.data.remote.AuthorizeRequestInterceptor_Factory;
import ru.dortavo.smarthome.features.auth.data.remote.SmartHomeAuthenticator;
import ru.dortavo.smarthome.features.auth.data.remote.SmartHomeAuthenticator_Factory;
import ru.dortavo.smarthome.features.auth.domain.DeleteUserUseCase;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase;
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase_Factory;
import ru.dortavo.smarthome.features.auth.domain.IdTokenProviderImpl;
import ru.dortavo.smarthome.features.auth.domain.IdTokenProviderImpl_Factory;
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase;
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase_Factory;
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase;
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase_Factory;
import ru.dortavo.smarthome.features.auth.domain.OnboardingItemsUseCase;
import ru.dortavo.smarthome.features.auth.domain.OnboardingItemsUseCase_Factory;
import ru.dortavo.smarthome.features.auth.domain.PrimaryDataSyncer;
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider;
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase;
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase_Factory;
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationFragment;
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationFragment_MembersInjector;
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationViewModel;
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationViewModel_Factory;
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment;
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingViewModel;
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.auth.screens.sync.PrimarySyncFragment;
import ru.dortavo.smarthome.features.auth.screens.sync.PrimarySyncViewModel;
import ru.dortavo.smarthome.features.auth.screens.sync.PrimarySyncViewModel_Factory;
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment;
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeViewModel;
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeViewModel_Factory;

/**
 * Entry point holding only the static builder; the private constructor below keeps it from being
 * instantiated.
 */
public final class DaggerAuthComponent {
  private DaggerAuthComponent() {
  }

  /**
   * Each call returns a fresh builder, so every component built from it gets its own set of scoped
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency before a component can be created.
   */
  public static final class Builder {
    private AuthDependencies authDependencies;

    private Builder() {
    }

    /**
     * Null is rejected right here with a NullPointerException from Preconditions, so a later
     * build() cannot see a null that was set explicitly.
     */
    public Builder authDependencies(AuthDependencies authDependencies) {
      this.authDependencies = Preconditions.checkNotNull(authDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException when authDependencies(...) was never called; otherwise builds a
     * new component around the given dependencies.
     */
    public AuthComponent build() {
      Preconditions.checkBuilderRequirement(authDependencies, AuthDependencies.class);
      return new AuthComponentImpl(authDependencies);
    }
  }

  /**
   * Root component: holds every provider field, and the screen subcomponent reads those fields
   * directly. Fields wrapped in DoubleCheck hold one instance per component; the rest build or
   * fetch a new value on each get().
   */
  private static final class AuthComponentImpl extends AuthComponent {
    private final AuthDependencies authDependencies;

    /**
     * Self-reference handed to AuthScreenComponentImpl so the subcomponent can reach this
     * component's provider fields.
     */
    private final AuthComponentImpl authComponentImpl = this;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<Context> getContextProvider;

    private Provider<ChangeBaseUrlInterceptor> getChangeBaseUrlInteractorProvider;

    private Provider<RequestModifyInterceptor> requestModifyInterceptorProvider;

    private Provider<AppConfig> getAppConfigProvider;

    /**
     * Client with no authorize-request interceptor and no authenticator; it backs
     * notAuthorizedRetrofitProvider and, through it, AuthRest.
     */
    private Provider<OkHttpClient> notAuthorizedOkHttpClientProvider;

    private Provider<ExceptionHandler> getExceptionHandlerProvider;

    private Provider<AuthRest> authRestProvider;

    private Provider<CorePreferencesStore> getCorePreferencesStoreProvider;

    private Provider<WorkManager> workManagerProvider;

    private Provider<AuthorizeRequestInterceptor> authorizeRequestInterceptorProvider;

    private Provider<AuthDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<GetStartScreenUseCase> getStartScreenUseCaseProvider;

    private Provider<IdTokenProviderImpl> idTokenProviderImplProvider;

    /**
     * Scoped wrapper over the unscoped IdTokenProviderImpl factory, so the token validator and
     * anything else reading it share one IdTokenProviderImpl.
     */
    private Provider<IdTokenProviderExtended> idTokenProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<SmartHomeAuthenticator> smartHomeAuthenticatorProvider;

    /**
     * Authorized client: same context, base-URL and request-modify inputs as the plain client,
     * plus the authorize-request interceptor and authenticator.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<IdTokenValidator> idTokenValidatorProvider;

    private Provider<PushTokenProvider> getPushTokenProvider;

    private Provider<AuthDependencies.LoginActionsProvider> getLoginActionsProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<UserAgreementUseCase> userAgreementUseCaseProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<Router> getRouterProvider;

    /**
     * Retrofit on the authorized client, exposed through getAuthorizedRetrofit.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<CoroutineScope> getAppScopeProvider;

    private Provider<AuthDependencies.LogoutActionsProvider> getLogoutActionsProvider;

    /**
     * Retrofit on the plain client; AuthRest is created from it both here and in authRest() for
     * RevokeTokenWork.
     */
    private Provider<Retrofit> notAuthorizedRetrofitProvider;

    private Provider<PrimaryDataSyncer> getDataSyncerProvider;

    /**
     * The field is stored first because later accessors read authDependencies directly. initialize
     * must run before initialize2, since initialize2 reads okHttpClientProvider and
     * authRepositoryImplProvider assigned there.
     */
    private AuthComponentImpl(AuthDependencies authDependenciesParam) {
      this.authDependencies = authDependenciesParam;
      initialize(authDependenciesParam);
      initialize2(authDependenciesParam);

    }

    /**
     * Builds a new authenticator on every call, with a freshly built LogoutUseCase and the scoped
     * repository; it is not the same object the authorized OkHttpClient got through
     * smartHomeAuthenticatorProvider.
     */
    private SmartHomeAuthenticator smartHomeAuthenticator() {
      return new SmartHomeAuthenticator(getLogout(), authRepositoryImplProvider.get());
    }

    /**
     * Calls the module's authRest method on the scoped unauthorized Retrofit at each call; used
     * only for RevokeTokenWork member injection.
     */
    private AuthRest authRest() {
      return AuthModule_Companion_AuthRestFactory.authRest(notAuthorizedRetrofitProvider.get());
    }

    /**
     * Order matters: each factory's create(...) receives the current field value, so every
     * provider field must be assigned before the line that passes it on, or a null would be
     * captured.
     */
    private void initialize(final AuthDependencies authDependenciesParam) {
      this.getContextProvider = new GetContextProvider(authDependenciesParam);
      this.getChangeBaseUrlInteractorProvider = new GetChangeBaseUrlInteractorProvider(authDependenciesParam);
      // One RequestModifyInterceptor per component, shared by both OkHttpClients and returned by
      // getRequestModifyInterceptor.
      this.requestModifyInterceptorProvider = DoubleCheck.provider(NetworkModule_Companion_RequestModifyInterceptorFactory.create(getContextProvider));
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(authDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(authDependenciesParam);
      // Built from context, the ChangeBaseUrlInterceptor supplier, the shared request-modify
      // interceptor and AppConfig. No authorization pieces go in, which lets AuthRest calls run
      // without the repository.
      this.notAuthorizedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_NotAuthorizedOkHttpClientFactory.create(getContextProvider, getChangeBaseUrlInteractorProvider, requestModifyInterceptorProvider, getAppConfigProvider));
      this.getExceptionHandlerProvider = new GetExceptionHandlerProvider(authDependenciesParam);
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(authDependenciesParam);
      // The exception handler and network status provider get their suppliers here; the
      // unauthorized Retrofit only exists once its client has been assigned on the line above.
      this.notAuthorizedRetrofitProvider = DoubleCheck.provider(NetworkModule_Companion_NotAuthorizedRetrofitFactory.create((Provider) notAuthorizedOkHttpClientProvider, getExceptionHandlerProvider, getAppConfigProvider, getNetworkStatusProvider));
      // AuthRest goes through the unauthorized Retrofit. Were it on the authorized one, the graph
      // would loop: AuthRepositoryImpl needs AuthRest, while the authorized client needs
      // AuthRepositoryImpl through its interceptor and authenticator.
      this.authRestProvider = AuthModule_Companion_AuthRestFactory.create(notAuthorizedRetrofitProvider);
      this.getCorePreferencesStoreProvider = new GetCorePreferencesStoreProvider(authDependenciesParam);
      this.workManagerProvider = AuthModule_Companion_WorkManagerFactory.create(getContextProvider);
      // The central scoped repository. It combines onboarding storage, AuthRest, core preferences,
      // WorkManager and the identity token repository. Most use cases, the interceptor, the
      // authenticator and the view models all read this one instance.
      this.authRepositoryImplProvider = DoubleCheck.provider(AuthRepositoryImpl_Factory.create(getOnboardingRepositoryProvider, authRestProvider, getCorePreferencesStoreProvider, workManagerProvider, AuthModule_Companion_IdentityTokenRepositoryFactory.create()));
      // Unscoped: each get() makes a new interceptor, but every one wraps the same scoped
      // repository.
      this.authorizeRequestInterceptorProvider = AuthorizeRequestInterceptor_Factory.create((Provider) authRepositoryImplProvider);
      this.getLogoutActionsProvider = new GetLogoutActionsProviderProvider(authDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(authDependenciesParam);
      this.getStartScreenUseCaseProvider = GetStartScreenUseCase_Factory.create((Provider) authRepositoryImplProvider, getExternalScreensProvider);
      this.getRouterProvider = new GetRouterProvider(authDependenciesParam);
      this.getAppScopeProvider = new GetAppScopeProvider(authDependenciesParam);
      this.idTokenProviderImplProvider = IdTokenProviderImpl_Factory.create((Provider) authRepositoryImplProvider);
      // The raw Provider cast lets the implementation's provider be wrapped as the
      // IdTokenProviderExtended provider; DoubleCheck then fixes a single instance.
      this.idTokenProvider = DoubleCheck.provider((Provider) idTokenProviderImplProvider);
      // Validator is scoped and built from context and the shared id-token provider; LogoutUseCase
      // and DeleteUserUseCase reuse it.
      this.idTokenValidatorProvider = DoubleCheck.provider(AuthModule_Companion_IdTokenValidatorFactory.create(getContextProvider, idTokenProvider));
      // Unscoped logout use case wired from the repository, logout actions, start-screen use case,
      // router, app scope and scoped validator; a new one is made on each get().
      this.logoutUseCaseProvider = LogoutUseCase_Factory.create((Provider) authRepositoryImplProvider, getLogoutActionsProvider, getStartScreenUseCaseProvider, getRouterProvider, getAppScopeProvider, idTokenValidatorProvider);
      this.smartHomeAuthenticatorProvider = SmartHomeAuthenticator_Factory.create(logoutUseCaseProvider, (Provider) authRepositoryImplProvider);
      // The scoped authorized client captures the authenticator provider once, when the client is
      // first requested, so later authenticator changes do not reach it.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_OkHttpClientFactory.create(getContextProvider, getChangeBaseUrlInteractorProvider, requestModifyInterceptorProvider, authorizeRequestInterceptorProvider, (Provider) smartHomeAuthenticatorProvider, getAppConfigProvider));
    }

    /**
     * Second half of wiring: authorized Retrofit plus the suppliers and use cases read later by
     * the screen subcomponent.
     */
    private void initialize2(final AuthDependencies authDependenciesParam) {
      // Needs okHttpClientProvider from initialize, hence the constructor's call order.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_Companion_RetrofitFactory.create((Provider) okHttpClientProvider, getExceptionHandlerProvider, getAppConfigProvider, getNetworkStatusProvider));
      this.getPushTokenProvider = new GetPushTokenProviderProvider(authDependenciesParam);
      this.getLoginActionsProvider = new GetLoginActionsProviderProvider(authDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(authDependenciesParam);
      // Used as a provider only by LoginUseCase in the subcomponent; getUserAgreementUseCase
      // builds its own instance instead.
      this.userAgreementUseCaseProvider = UserAgreementUseCase_Factory.create((Provider) authRepositoryImplProvider, AuthModule_Companion_IdentityTokenRepositoryFactory.create(), getFeaturesPreferencesStoreProvider);
      this.getResourcesProvider = new GetResourcesProvider(authDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(authDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(authDependenciesParam);
      this.getDataSyncerProvider = new GetDataSyncerProvider(authDependenciesParam);
    }

    /**
     * Returns the single scoped authorized client; every call yields the same object.
     */
    @Override
    public OkHttpClient getAuthorizedClient() {
      return okHttpClientProvider.get();
    }

    @Override
    public Retrofit getAuthorizedRetrofit() {
      return retrofitProvider.get();
    }

    /**
     * Same scoped client as getAuthorizedClient, since OkHttpClient implements Call.Factory.
     */
    @Override
    public Call.Factory getAuthorizedCallFactory() {
      return okHttpClientProvider.get();
    }

    /**
     * Exposes the instance already wired into both clients, so configuring it affects all
     * requests.
     */
    @Override
    public RequestModifyInterceptor getRequestModifyInterceptor() {
      return requestModifyInterceptorProvider.get();
    }

    /**
     * Returns a new authenticator on every call rather than the one inside the authorized client.
     */
    @Override
    public Authenticator getAuthenticator() {
      return smartHomeAuthenticator();
    }

    /**
     * Scoped, so callers share state with the interceptor, the authenticator and every use case
     * built here.
     */
    @Override
    public AuthenticationRepository getAuthenticationRepository() {
      return authRepositoryImplProvider.get();
    }

    @Override
    public IdTokenValidator getIdTokenValidator() {
      return idTokenValidatorProvider.get();
    }

    /**
     * Reads context straight from authDependencies, throwing NullPointerException if it is null,
     * and calls the module method directly instead of going through workManagerProvider.
     */
    @Override
    public WorkManager getWorkManager() {
      return AuthModule_Companion_WorkManagerFactory.workManager(Preconditions.checkNotNullFromComponent(authDependencies.getContext()));
    }

    /**
     * Depends only on the identity token repository, which the module supplies without any
     * component input.
     */
    @Override
    public GetCurrentAccountMsisdnWithCountryCodeUseCase getCurrentAccountMsisdnWithCountryCodeUseCase() {
      return new GetCurrentAccountMsisdnWithCountryCodeUseCase(AuthModule_Companion_IdentityTokenRepositoryFactory.identityTokenRepository());
    }

    /**
     * Builds a new use case on each call, with the shared repository and the features preferences
     * store read from authDependencies at call time.
     */
    @Override
    public UserAgreementUseCase getUserAgreementUseCase() {
      return new UserAgreementUseCase(authRepositoryImplProvider.get(), AuthModule_Companion_IdentityTokenRepositoryFactory.identityTokenRepository(), Preconditions.checkNotNullFromComponent(authDependencies.getFeaturesPreferencesStore()));
    }

    @Override
    protected GetStartScreenUseCase getGetStartScreen() {
      return new GetStartScreenUseCase(authRepositoryImplProvider.get(), Preconditions.checkNotNullFromComponent(authDependencies.getExternalScreens()));
    }

    /**
     * A fresh LogoutUseCase per call. Its start-screen use case is also rebuilt through
     * getGetStartScreen, while the repository and validator are the shared scoped ones.
     */
    @Override
    protected LogoutUseCase getLogout() {
      return new LogoutUseCase(authRepositoryImplProvider.get(), Preconditions.checkNotNullFromComponent(authDependencies.getLogoutActionsProvider()), getGetStartScreen(), Preconditions.checkNotNullFromComponent(authDependencies.getRouter()), Preconditions.checkNotNullFromComponent(authDependencies.getAppScope()), idTokenValidatorProvider.get());
    }

    /**
     * New instance per call; a null logout-actions provider or app scope from authDependencies
     * fails here with NullPointerException.
     */
    @Override
    protected DeleteUserUseCase getDeleteUser() {
      return new DeleteUserUseCase(authRepositoryImplProvider.get(), AuthModule_Companion_IdentityTokenRepositoryFactory.identityTokenRepository(), Preconditions.checkNotNullFromComponent(authDependencies.getLogoutActionsProvider()), idTokenValidatorProvider.get(), Preconditions.checkNotNullFromComponent(authDependencies.getAppScope()));
    }

    /**
     * Unlike authorizeRequestInterceptorProvider, this builds the interceptor directly, though it
     * wraps the same scoped repository.
     */
    @Override
    protected AuthorizeRequestInterceptor getAuthorizeRequestInterceptor() {
      return new AuthorizeRequestInterceptor(authRepositoryImplProvider.get());
    }

    /**
     * Sets RevokeTokenWork's AuthRest; it must be called on each worker instance before the worker
     * uses that field.
     */
    @Override
    public void inject(RevokeTokenWork revokeTokenWork) {
      injectRevokeTokenWork(revokeTokenWork);
    }

    /**
     * Every call creates a separate screen component with its own view-model providers, while
     * scoped objects still come from this parent.
     */
    @Override
    public AuthScreenComponent getScreenComponent() {
      return new AuthScreenComponentImpl(authComponentImpl);
    }

    /**
     * Sets only the AuthRest member and returns the same instance.
     */
    private RevokeTokenWork injectRevokeTokenWork(RevokeTokenWork instance) {
      RevokeTokenWork_MembersInjector.injectAuthRest(instance, authRest());
      return instance;
    }

    /**
     * Adapter that asks authDependencies on each get() with no caching; a null result throws
     * NullPointerException via checkNotNullFromComponent. The adapters below follow the same
     * pattern.
     */
    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final AuthDependencies authDependencies;

      GetOnboardingRepositoryProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getOnboardingRepository());
      }
    }

    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final AuthDependencies authDependencies;

      GetNetworkStatusProviderProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getNetworkStatusProvider());
      }
    }

    /**
     * Context supplier feeding the request-modify interceptor, both clients, WorkManager and the
     * token validator.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final AuthDependencies authDependencies;

      GetContextProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getContext());
      }
    }

    /**
     * Name kept as it stands; it delegates to getChangeBaseUrlInteractor() and yields the
     * ChangeBaseUrlInterceptor handed to both clients.
     */
    private static final class GetChangeBaseUrlInteractorProvider implements Provider<ChangeBaseUrlInterceptor> {
      private final AuthDependencies authDependencies;

      GetChangeBaseUrlInteractorProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public ChangeBaseUrlInterceptor get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getChangeBaseUrlInteractor());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final AuthDependencies authDependencies;

      GetAppConfigProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getAppConfig());
      }
    }

    private static final class GetExceptionHandlerProvider implements Provider<ExceptionHandler> {
      private final AuthDependencies authDependencies;

      GetExceptionHandlerProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public ExceptionHandler get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getExceptionHandler());
      }
    }

    private static final class GetCorePreferencesStoreProvider implements Provider<CorePreferencesStore> {
      private final AuthDependencies authDependencies;

      GetCorePreferencesStoreProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public CorePreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getCorePreferencesStore());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<AuthDependencies.ExternalScreens> {
      private final AuthDependencies authDependencies;

      GetExternalScreensProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AuthDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getExternalScreens());
      }
    }

    private static final class GetPushTokenProviderProvider implements Provider<PushTokenProvider> {
      private final AuthDependencies authDependencies;

      GetPushTokenProviderProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public PushTokenProvider get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getPushTokenProvider());
      }
    }

    private static final class GetLoginActionsProviderProvider implements Provider<AuthDependencies.LoginActionsProvider> {
      private final AuthDependencies authDependencies;

      GetLoginActionsProviderProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AuthDependencies.LoginActionsProvider get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getLoginActionsProvider());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final AuthDependencies authDependencies;

      GetFeaturesPreferencesStoreProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getFeaturesPreferencesStore());
      }
    }

    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final AuthDependencies authDependencies;

      GetResourcesProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getResources());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final AuthDependencies authDependencies;

      GetAnalyticsEventTrackerProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final AuthDependencies authDependencies;

      GetRouterProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getRouter());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final AuthDependencies authDependencies;

      GetLogsManagerProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getLogsManager());
      }
    }

    /**
     * Supplies the app-wide CoroutineScope used by logout and login use cases; it is fetched anew
     * on each get().
     */
    private static final class GetAppScopeProvider implements Provider<CoroutineScope> {
      private final AuthDependencies authDependencies;

      GetAppScopeProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getAppScope());
      }
    }

    private static final class GetLogoutActionsProviderProvider implements Provider<AuthDependencies.LogoutActionsProvider> {
      private final AuthDependencies authDependencies;

      GetLogoutActionsProviderProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public AuthDependencies.LogoutActionsProvider get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getLogoutActionsProvider());
      }
    }

    /**
     * Supplies the PrimaryDataSyncer, read only by the primary-sync view model's provider.
     */
    private static final class GetDataSyncerProvider implements Provider<PrimaryDataSyncer> {
      private final AuthDependencies authDependencies;

      GetDataSyncerProvider(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
      }

      @Override
      public PrimaryDataSyncer get() {
        return Preconditions.checkNotNullFromComponent(authDependencies.getDataSyncer());
      }
    }
  }

  /**
   * Screen-level subcomponent: builds view-model providers over the parent's fields and injects
   * the auth fragments.
   */
  private static final class AuthScreenComponentImpl implements AuthScreenComponent {
    private final AuthComponentImpl authComponentImpl;

    /**
     * Self-reference; nothing else in this class reads it.
     */
    private final AuthScreenComponentImpl authScreenComponentImpl = this;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<AuthorizationViewModel> authorizationViewModelProvider;

    private Provider<OnboardingItemsUseCase> onboardingItemsUseCaseProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<PrimarySyncViewModel> primarySyncViewModelProvider;

    /**
     * Providers exist only once initialize() has run, so the fragment inject methods depend on
     * this constructor order.
     */
    private AuthScreenComponentImpl(AuthComponentImpl authComponentImplParam) {
      this.authComponentImpl = authComponentImplParam;
      initialize();

    }

    /**
     * Wraps the view-model provider anew on each injection; the provider itself is unscoped, so
     * each get() builds a fresh view model.
     */
    private ProviderViewModelFactory<AuthorizationViewModel> providerViewModelFactoryOfAuthorizationViewModel(
        ) {
      return new ProviderViewModelFactory<>(authorizationViewModelProvider);
    }

    private ProviderViewModelFactory<OnboardingViewModel> providerViewModelFactoryOfOnboardingViewModel(
        ) {
      return new ProviderViewModelFactory<>(onboardingViewModelProvider);
    }

    private ProviderViewModelFactory<WelcomeViewModel> providerViewModelFactoryOfWelcomeViewModel(
        ) {
      return new ProviderViewModelFactory<>(welcomeViewModelProvider);
    }

    private ProviderViewModelFactory<PrimarySyncViewModel> providerViewModelFactoryOfPrimarySyncViewModel(
        ) {
      return new ProviderViewModelFactory<>(primarySyncViewModelProvider);
    }

    /**
     * Parent fields are read at this moment, which works because the parent finished initialize
     * and initialize2 before getScreenComponent could run.
     */
    private void initialize() {
      // LoginUseCase is shared as one provider by the authorization and welcome view models, but
      // it is unscoped, so each view model gets its own instance.
      this.loginUseCaseProvider = LoginUseCase_Factory.create((Provider) authComponentImpl.authRepositoryImplProvider, authComponentImpl.getPushTokenProvider, authComponentImpl.getLoginActionsProvider, authComponentImpl.userAgreementUseCaseProvider, authComponentImpl.getAppScopeProvider);
      // Authorization view model: start-screen and login use cases plus resources, analytics,
      // router and logs manager suppliers from the parent.
      this.authorizationViewModelProvider = AuthorizationViewModel_Factory.create(authComponentImpl.getStartScreenUseCaseProvider, loginUseCaseProvider, authComponentImpl.getResourcesProvider, authComponentImpl.getAnalyticsEventTrackerProvider, authComponentImpl.getRouterProvider, authComponentImpl.getLogsManagerProvider);
      this.onboardingItemsUseCaseProvider = OnboardingItemsUseCase_Factory.create(authComponentImpl.getResourcesProvider);
      this.onboardingViewModelProvider = OnboardingViewModel_Factory.create((Provider) authComponentImpl.authRepositoryImplProvider, onboardingItemsUseCaseProvider, authComponentImpl.getAnalyticsEventTrackerProvider, authComponentImpl.getRouterProvider, authComponentImpl.getLogsManagerProvider);
      // The welcome view model has the widest set of inputs, including the identity token
      // repository factory and AppConfig in addition to the common UI suppliers.
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create((Provider) authComponentImpl.authRepositoryImplProvider, loginUseCaseProvider, authComponentImpl.getResourcesProvider, AuthModule_Companion_IdentityTokenRepositoryFactory.create(), authComponentImpl.getStartScreenUseCaseProvider, authComponentImpl.getExternalScreensProvider, authComponentImpl.getAnalyticsEventTrackerProvider, authComponentImpl.getAppConfigProvider, authComponentImpl.getRouterProvider, authComponentImpl.getLogsManagerProvider);
      this.primarySyncViewModelProvider = PrimarySyncViewModel_Factory.create((Provider) authComponentImpl.authRepositoryImplProvider, authComponentImpl.getDataSyncerProvider, authComponentImpl.getStartScreenUseCaseProvider, authComponentImpl.getExternalScreensProvider, authComponentImpl.getResourcesProvider, authComponentImpl.getRouterProvider, authComponentImpl.getLogsManagerProvider);
    }

    /**
     * Entry for the authorization screen; the fragment must be injected before it reads its view
     * model factory or logs manager.
     */
    @Override
    public void inject(AuthorizationFragment fragment) {
      injectAuthorizationFragment(fragment);
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    @Override
    public void inject(PrimarySyncFragment fragment) {
      injectPrimarySyncFragment(fragment);
    }

    /**
     * Injection order: base-fragment members first, then the authorization-specific token
     * repository. The logs manager is read from authDependencies on each injection.
     */
    private AuthorizationFragment injectAuthorizationFragment(AuthorizationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAuthorizationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(authComponentImpl.authDependencies.getLogsManager()));
      // Only this fragment gets the identity token repository directly; the others reach it, if at
      // all, through their view models.
      AuthorizationFragment_MembersInjector.injectTokenRepository(instance, AuthModule_Companion_IdentityTokenRepositoryFactory.identityTokenRepository());
      return instance;
    }

    /**
     * Gets only the two base-fragment members: the view model factory and the logs manager.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(authComponentImpl.authDependencies.getLogsManager()));
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWelcomeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(authComponentImpl.authDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Same base-fragment injection; the factory wraps primarySyncViewModelProvider, which draws
     * the data syncer from the parent.
     */
    private PrimarySyncFragment injectPrimarySyncFragment(PrimarySyncFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPrimarySyncViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(authComponentImpl.authDependencies.getLogsManager()));
      return instance;
    }
  }
}
