/*
 * Assembles the push feature's object graph: a Builder collects two optional modules and the
 * required PushDependencies, and build() hands them to PushComponentImpl, whose constructor wires
 * the providers in initialize. Host objects are reached through small adapters that ask
 * PushDependencies on every get(). The eight providers wrapped in DoubleCheck (logger,
 * FirebaseMessaging, PushSdkClient, PushSdk, PushRepository, RemoteMessageRepositoryImpl,
 * NotificationHandler, MessagingFeature) hold one instance per component; the rest, such as use
 * cases, AuthenticationRepository and PushHandlerImpl, are requested afresh on each use. The
 * inject methods fill fields of MessagingService, NotificationReceiver and SendPushTokensWorker
 * from this same graph.
 */
package ru.dortavo.smarthome.features.push.di;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkLogger;
import ru.dortavo.smarthome.app.di.app.FirebaseModule;
import ru.dortavo.smarthome.app.di.app.FirebaseModule_ProvideFirebaseMessagingFactory;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.push.PushDependencies;
import ru.dortavo.smarthome.features.push.data.PushTokenCleaner;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandlerImpl;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandlerImpl_Factory;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.domain.PushSdkLoginUseCase;
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCase;
import ru.dortavo.smarthome.features.push.domain.PushTokenProviderImpl;
import ru.dortavo.smarthome.features.push.domain.SendPushTokenUseCase;
import ru.dortavo.smarthome.features.push.domain.SendPushTokensWorker;
import ru.dortavo.smarthome.features.push.domain.SendPushTokensWorker_MembersInjector;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessagesImpl;
import ru.dortavo.smarthome.features.push.outer.MessagingFeature;
import ru.dortavo.smarthome.features.push.outer.MessagingFeature_Factory;
import ru.dortavo.smarthome.features.push.outer.MessagingService;
import ru.dortavo.smarthome.features.push.outer.MessagingService_MembersInjector;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;
import ru.dortavo.smarthome.features.push.outer.PushRepositoryImpl;
import ru.dortavo.smarthome.features.push.outer.PushRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.push.outer.PushRest;
import ru.dortavo.smarthome.features.push.outer.RemoteMessageRepositoryImpl;
import ru.dortavo.smarthome.features.push.outer.RemoteMessageRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.push.receiver.NotificationReceiver;
import ru.dortavo.smarthome.features.push.receiver.NotificationReceiver_MembersInjector;
import ru.dortavo.smarthome.features.sos.SosApi;

public final class DaggerPushComponent {
  private DaggerPushComponent() {
  }

  /**
   * A typical call is builder().pushDependencies(deps).build(), which leaves both modules to their
   * defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until a setter runs; build() fills in both modules with defaults but never fills in
     * pushDependencies.
     */
    private PushModule pushModule;

    private FirebaseModule firebaseModule;

    private PushDependencies pushDependencies;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException from checkNotNull and
     * overwrites any earlier value, so the last call wins.
     */
    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder pushDependencies(PushDependencies pushDependencies) {
      this.pushDependencies = Preconditions.checkNotNull(pushDependencies);
      return this;
    }

    /**
     * Example: with only pushDependencies set, this creates new PushModule() and new
     * FirebaseModule() and passes deps through; without pushDependencies, checkBuilderRequirement
     * throws IllegalStateException before any wiring. The defaults are stored back into the
     * builder, so a second build() on the same builder reuses those module instances.
     */
    public PushComponent build() {
      if (this.pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (this.firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      Preconditions.checkBuilderRequirement(this.pushDependencies, PushDependencies.class);
      return new PushComponentImpl(pushModule, firebaseModule, pushDependencies);
    }
  }

  /**
   * The two final fields serve methods that call PushModule statics and PushDependencies getters
   * directly instead of going through a provider.
   */
  private static final class PushComponentImpl implements PushComponent {
    private final PushDependencies pushDependencies;

    private final PushModule pushModule;

    private final PushComponentImpl pushComponentImpl = this;

    /**
     * Each provider field below is assigned once, in initialize, which the constructor calls; the
     * fields cannot be final because the assignment happens in that method rather than in the
     * constructor.
     */
    private Provider<Context> getContextProvider;

    private Provider<CoroutineScope> getAppScopeProvider;

    private Provider<IdTokenValidator> getIdTokenValidatorProvider;

    private Provider<PushSdkLogger> providePushSdkLoggerProvider;

    private Provider<AuthenticationRepository> authRepositoryProvider;

    private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

    private Provider<ThemeHolder> getThemeHolderProvider;

    private Provider<PushSdkClient> providePushSdkClientProvider;

    private Provider<PushSdk> providePushSdkProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<ChangeCurrentLocationUseCase> getChangeCurrentLocationUseCaseProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<PushRest> pushRestProvider;

    private Provider<AgreementRepository> agreementRepositoryProvider;

    private Provider<CameraApi> getCameraApiProvider;

    private Provider<SosApi> getSosApiProvider;

    private Provider<PushRepositoryImpl> pushRepositoryImplProvider;

    private Provider<PushRepository> pushRepositoryProvider;

    private Provider<GlideApi> getGlideApiProvider;

    private Provider<RemoteMessageRepositoryImpl> remoteMessageRepositoryImplProvider;

    private Provider<BottomNavigationManager> getBottomNavigationManagerProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<NotificationHandler> provideNotificationHandlerProvider;

    private Provider<MessagingFeature> messagingFeatureProvider;

    private PushComponentImpl(PushModule pushModuleParam, FirebaseModule firebaseModuleParam,
        PushDependencies pushDependenciesParam) {
      this.pushDependencies = pushDependenciesParam;
      this.pushModule = pushModuleParam;
      // The adapters created in initialize only store pushDependencies, and the DoubleCheck
      // wrappers defer their factories until the first get(), so a host getter returning null
      // surfaces as a NullPointerException on first use, not at build time.
      initialize(pushModuleParam, firebaseModuleParam, pushDependenciesParam);
    }

    /**
     * Builds a new GetRemoteMessagesImpl on each call, but it wraps the one cached
     * RemoteMessageRepositoryImpl, the same instance that MessagingFeature receives.
     */
    private GetRemoteMessagesImpl getRemoteMessagesImpl() {
      return new GetRemoteMessagesImpl(remoteMessageRepositoryImplProvider.get());
    }

    /**
     * A new wrapper per call around the single cached PushRepository.
     */
    private PushTokenProviderImpl pushTokenProviderImpl() {
      return new PushTokenProviderImpl(pushRepositoryProvider.get());
    }

    /**
     * Calls the module statically, bypassing authRepositoryProvider, so each call asks the module
     * for a new repository; checkNotNullFromComponent throws NullPointerException if the host's
     * getAuthApi() returns null.
     */
    private AuthenticationRepository authenticationRepository() {
      return PushModule_AuthRepositoryFactory.authRepository(pushModule, Preconditions.checkNotNullFromComponent(pushDependencies.getAuthApi()));
    }

    /**
     * New use case per call: it reads Context from the host each time, shares the cached
     * PushRepository, and gets its own AuthenticationRepository from the method above.
     */
    private SendPushTokenUseCase sendPushTokenUseCase() {
      return new SendPushTokenUseCase(Preconditions.checkNotNullFromComponent(pushDependencies.getContext()), pushRepositoryProvider.get(), authenticationRepository());
    }

    /**
     * Order matters: each provider is passed by value into the factories built after it, so it
     * must be assigned before any line that uses it; for example, getAuthApiProvider is set before
     * authRepositoryProvider and retrofitProvider read it, and swapping them would hand those
     * factories null. The raw javax.inject.Provider casts are what the unchecked and rawtypes
     * suppression covers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final PushModule pushModuleParam,
        final FirebaseModule firebaseModuleParam, final PushDependencies pushDependenciesParam) {
      this.getContextProvider = new GetContextProvider(pushDependenciesParam);
      this.getAppScopeProvider = new GetAppScopeProvider(pushDependenciesParam);
      this.getIdTokenValidatorProvider = new GetIdTokenValidatorProvider(pushDependenciesParam);
      // Cached by DoubleCheck: the module method runs once, on the first get(), and later calls
      // return that same logger.
      this.providePushSdkLoggerProvider = DoubleCheck.provider(PushModule_ProvidePushSdkLoggerFactory.create(pushModuleParam));
      this.getAuthApiProvider = new GetAuthApiProvider(pushDependenciesParam);
      // Unscoped: each get() calls PushModule.authRepository again, so PushSdkClient and
      // NotificationHandler, which both take it, do not share one repository unless the module
      // itself returns a shared object.
      this.authRepositoryProvider = PushModule_AuthRepositoryFactory.create(pushModuleParam, getAuthApiProvider);
      // One FirebaseMessaging per component, shared by the SDK client and PushRepositoryImpl.
      this.provideFirebaseMessagingProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseMessagingFactory.create(firebaseModuleParam));
      this.getThemeHolderProvider = new GetThemeHolderProvider(pushDependenciesParam);
      // The client's seven input providers are pulled only when the cached client is first built,
      // which happens only through providePushSdkProvider.
      this.providePushSdkClientProvider = DoubleCheck.provider(PushModule_ProvidePushSdkClientFactory.create(pushModuleParam, getContextProvider, getAppScopeProvider, getIdTokenValidatorProvider, providePushSdkLoggerProvider, authRepositoryProvider, provideFirebaseMessagingProvider, getThemeHolderProvider));
      this.providePushSdkProvider = DoubleCheck.provider(PushModule_ProvidePushSdkFactory.create(pushModuleParam, providePushSdkClientProvider));
      this.getChangeCurrentLocationUseCaseProvider = new GetChangeCurrentLocationUseCaseProvider(pushDependenciesParam);
      // retrofitProvider and pushRestProvider are unscoped, so each request goes back to the
      // module; any caching of the result comes from the DoubleCheck around
      // pushRepositoryProvider.
      this.retrofitProvider = PushModule_RetrofitFactory.create(pushModuleParam, getAuthApiProvider);
      this.pushRestProvider = PushModule_PushRestFactory.create(pushModuleParam, retrofitProvider);
      this.getCameraApiProvider = new GetCameraApiProvider(pushDependenciesParam);
      this.agreementRepositoryProvider = PushModule_AgreementRepositoryFactory.create(pushModuleParam, getCameraApiProvider);
      this.getSosApiProvider = new GetSosApiProvider(pushDependenciesParam);
      // PushHandlerImpl_Factory.create() returns its shared factory, but each get() on it still
      // makes a new PushHandlerImpl.
      this.pushRepositoryImplProvider = PushRepositoryImpl_Factory.create(getChangeCurrentLocationUseCaseProvider, provideFirebaseMessagingProvider, pushRestProvider, (javax.inject.Provider) PushHandlerImpl_Factory.create(), agreementRepositoryProvider, getSosApiProvider);
      // The implementation provider is unscoped and used only here, so the single PushRepository
      // per component comes from this DoubleCheck wrapper.
      this.pushRepositoryProvider = DoubleCheck.provider(PushModule_PushRepositoryFactory.create(pushModuleParam, pushRepositoryImplProvider));
      this.getGlideApiProvider = new GetGlideApiProvider(pushDependenciesParam);
      // Shared state: this one cached instance backs both MessagingFeature and every
      // GetRemoteMessagesImpl.
      this.remoteMessageRepositoryImplProvider = DoubleCheck.provider(RemoteMessageRepositoryImpl_Factory.create());
      this.getBottomNavigationManagerProvider = new GetBottomNavigationManagerProvider(pushDependenciesParam);
      this.getImageLoaderProvider = PushModule_GetImageLoaderFactory.create(pushModuleParam, getGlideApiProvider);
      // NotificationHandler is cached, so its inputs, including an AuthenticationRepository from
      // the unscoped provider, are fixed when it is first created.
      this.provideNotificationHandlerProvider = DoubleCheck.provider(PushModule_ProvideNotificationHandlerFactory.create(pushModuleParam, getContextProvider, authRepositoryProvider, pushRepositoryProvider, getBottomNavigationManagerProvider, getImageLoaderProvider));
      this.messagingFeatureProvider = DoubleCheck.provider(MessagingFeature_Factory.create((javax.inject.Provider) remoteMessageRepositoryImplProvider));
    }

    @Override
    public PushRepository getPushRepository() {
      // The same PushRepository is returned on every call for the component's lifetime.
      return pushRepositoryProvider.get();
    }

    @Override
    public PushSdk getPushSdk() {
      return providePushSdkProvider.get();
    }

    @Override
    public PushSdkLoginUseCase getPushSdkLoginUseCase() {
      // New use case per call around the cached PushSdk; the IdTokenValidator is read straight
      // from the host rather than through getIdTokenValidatorProvider, with the same null check.
      return PushModule_PushSdkLoginUseCaseFactory.pushSdkLoginUseCase(pushModule, providePushSdkProvider.get(), Preconditions.checkNotNullFromComponent(pushDependencies.getIdTokenValidator()));
    }

    @Override
    public PushSdkLogoutUseCase getPushSdkLogoutUseCase() {
      // New use case per call; only the PushSdk inside it is shared.
      return PushModule_PushSdkLogoutUseCaseFactory.pushSdkLogoutUseCase(pushModule, providePushSdkProvider.get());
    }

    @Override
    public GetRemoteMessages getGetRemoteMessages() {
      return getRemoteMessagesImpl();
    }

    @Override
    public PushHandler getLandedexPushHandler() {
      // Constructed directly, so each call returns a distinct handler; nothing here caches it.
      return new PushHandlerImpl();
    }

    @Override
    public PushTokenCleaner getPushTokenCleaner() {
      // The cleaner is rebuilt on each call, while the PushRepository inside it is the shared
      // instance.
      return PushModule_PushTokenCleanerFactory.pushTokenCleaner(pushModule, pushRepositoryProvider.get());
    }

    @Override
    public NotificationHandler getNotificationHandler() {
      return provideNotificationHandlerProvider.get();
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return pushTokenProviderImpl();
    }

    @Override
    public void inject(MessagingService messagingService) {
      // Fills fields on an object created elsewhere; the returned instance is ignored because the
      // same object is changed in place.
      injectMessagingService(messagingService);
    }

    @Override
    public void inject(NotificationReceiver notificationReceiver) {
      injectNotificationReceiver(notificationReceiver);
    }

    @Override
    public void inject(SendPushTokensWorker sendPushTokensWorker) {
      injectSendPushTokensWorker(sendPushTokensWorker);
    }

    /**
     * Fields are set in the order written; if a host getter such as getAppScope() returns null,
     * checkNotNullFromComponent throws, the fields injected before it stay set and the later ones
     * are not set. PushSdk, NotificationHandler and MessagingFeature are shared across services,
     * while AuthenticationRepository, SendPushTokenUseCase and the teaser handler are new for each
     * injection, and sendPushTokenUseCase() builds a second, separate AuthenticationRepository.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingService_MembersInjector.injectPushSdk(instance, providePushSdkProvider.get());
      MessagingService_MembersInjector.injectAuthenticationRepository(instance, authenticationRepository());
      MessagingService_MembersInjector.injectSendPushTokenUseCase(instance, sendPushTokenUseCase());
      MessagingService_MembersInjector.injectNotificationHandler(instance, provideNotificationHandlerProvider.get());
      MessagingService_MembersInjector.injectMessagingFeature(instance, messagingFeatureProvider.get());
      MessagingService_MembersInjector.injectAppScope(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getAppScope()));
      // A fresh PushHandlerImpl, not one shared with getLandedexPushHandler.
      MessagingService_MembersInjector.injectTeaserPushHandler(instance, new PushHandlerImpl());
      MessagingService_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getFeatureToggle()));
      MessagingService_MembersInjector.injectUpdatePushTokenAtLandedexUseCase(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getUpdatePushTokenAtLandedexUseCase()));
      return instance;
    }

    private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
      // The receiver's only injected field; a null from the host throws NullPointerException
      // before the field is set.
      NotificationReceiver_MembersInjector.injectDoorOpenerRepository(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getDoorOpenerRepository()));
      return instance;
    }

    /**
     * Each worker gets its own SendPushTokenUseCase; the update use case and feature toggle come
     * straight from the host on every injection.
     */
    private SendPushTokensWorker injectSendPushTokensWorker(SendPushTokensWorker instance) {
      SendPushTokensWorker_MembersInjector.injectSendPushTokenUseCase(instance, sendPushTokenUseCase());
      SendPushTokensWorker_MembersInjector.injectUpdatePushTokenAtLandedexUseCase(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getUpdatePushTokenAtLandedexUseCase()));
      SendPushTokensWorker_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(pushDependencies.getFeatureToggle()));
      return instance;
    }

    /**
     * Adapter that forwards get() to the host on every call with no caching; a null return throws
     * NullPointerException through checkNotNullFromComponent. The adapters below follow the same
     * shape for other host objects.
     */
    private static final class GetChangeCurrentLocationUseCaseProvider implements Provider<ChangeCurrentLocationUseCase> {
      private final PushDependencies pushDependencies;

      GetChangeCurrentLocationUseCaseProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public ChangeCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getChangeCurrentLocationUseCase());
      }
    }

    /**
     * Context is pulled on demand and feeds the SDK client and notification handler providers.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final PushDependencies pushDependencies;

      GetContextProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getContext());
      }
    }

    /**
     * Feeds only the SDK client provider; injectMessagingService reads getAppScope() directly
     * instead.
     */
    private static final class GetAppScopeProvider implements Provider<CoroutineScope> {
      private final PushDependencies pushDependencies;

      GetAppScopeProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getAppScope());
      }
    }

    /**
     * Used by the SDK client provider; the login use case reads the validator directly.
     */
    private static final class GetIdTokenValidatorProvider implements Provider<IdTokenValidator> {
      private final PushDependencies pushDependencies;

      GetIdTokenValidatorProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public IdTokenValidator get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getIdTokenValidator());
      }
    }

    /**
     * Feeds the SDK client; the theme holder is read from the host again on each get().
     */
    private static final class GetThemeHolderProvider implements Provider<ThemeHolder> {
      private final PushDependencies pushDependencies;

      GetThemeHolderProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public ThemeHolder get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getThemeHolder());
      }
    }

    /**
     * Shared by the AuthenticationRepository and Retrofit factories, so getAuthApi() runs once per
     * get() on either of them.
     */
    private static final class GetAuthApiProvider implements Provider<AuthApi> {
      private final PushDependencies pushDependencies;

      GetAuthApiProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public AuthApi get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getAuthApi());
      }
    }

    /**
     * Consumed by the unscoped agreement repository provider.
     */
    private static final class GetCameraApiProvider implements Provider<CameraApi> {
      private final PushDependencies pushDependencies;

      GetCameraApiProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public CameraApi get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getCameraApi());
      }
    }

    /**
     * Passed straight into PushRepositoryImpl's factory.
     */
    private static final class GetSosApiProvider implements Provider<SosApi> {
      private final PushDependencies pushDependencies;

      GetSosApiProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public SosApi get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getSosApi());
      }
    }

    /**
     * Input to the unscoped ImageLoader provider that NotificationHandler uses.
     */
    private static final class GetGlideApiProvider implements Provider<GlideApi> {
      private final PushDependencies pushDependencies;

      GetGlideApiProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public GlideApi get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getGlideApi());
      }
    }

    /**
     * Fed into the NotificationHandler provider.
     */
    private static final class GetBottomNavigationManagerProvider implements Provider<BottomNavigationManager> {
      private final PushDependencies pushDependencies;

      GetBottomNavigationManagerProvider(PushDependencies pushDependencies) {
        this.pushDependencies = pushDependencies;
      }

      @Override
      public BottomNavigationManager get() {
        return Preconditions.checkNotNullFromComponent(pushDependencies.getBottomNavigationManager());
      }
    }
  }
}
