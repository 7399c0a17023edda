/*
 * Builds and holds the SOS feature's object graph with Dagger. A builder takes an optional
 * SosModule and a required SosDependencies. The component then wires providers that pull shared
 * services from SosDependencies and builds feature objects through SosModule factories. It hands
 * those objects out through getters and through members-injection methods for the widget provider,
 * list service and update worker. Objects wrapped in DoubleCheck are made once per component and
 * reused, while the others are made anew on each request. Each getScreenComponent call returns a
 * fresh screen subcomponent, which reuses the parent's providers to build view-model factories and
 * inject the SOS fragments.
 */
package ru.dortavo.smarthome.features.sos.di;

import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper_Factory;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.sos.domain.GetSosPresaleStatusUseCase;
import ru.dortavo.smarthome.features.sos.domain.GetSosPresaleStatusUseCase_Factory;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.domain.GetSosSubscriptionAmountUseCase;
import ru.dortavo.smarthome.features.sos.domain.GetSosSubscriptionAmountUseCase_Factory;
import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase;
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository;
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder;
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor;
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor_Factory;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetProvider;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetProvider_MembersInjector;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateScheduler;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateWorker;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateWorker_MembersInjector;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater;
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper;
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosWidgetListService;
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosWidgetListService_MembersInjector;
import ru.dortavo.smarthome.features.sos.ui.screens.SosActivatingReadyFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherViewModel;
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherViewModel_Factory;
import ru.dortavo.smarthome.features.sos.ui.screens.SosOnboardingFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.SosOnboardingFragment_MembersInjector;
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentViewModel;
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentViewModel_Factory;
import ru.dortavo.smarthome.features.sos.ui.screens.SosSimpleViewModel;
import ru.dortavo.smarthome.features.sos.ui.screens.SosSimpleViewModel_Factory;
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationContentHolder;
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationContentHolder_Factory;
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationViewModel;
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationViewModel_Factory;
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment;
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleViewModel;
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleViewModel_Factory;
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder;

/**
 * Holder that can't be instantiated; callers obtain a component only through builder().
 */
public final class DaggerSosComponent {
  private DaggerSosComponent() {
  }

  /**
   * Returns a new, empty builder each time, so separate calls produce independent components, each
   * with its own set of cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module and dependencies before build; each setter returns the builder for
   * chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private SosModule sosModule;

    private SosDependencies sosDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so a null
     * module never reaches build; leaving it unset is how a caller gets the default module.
     */
    public Builder sosModule(SosModule sosModule) {
      this.sosModule = Preconditions.checkNotNull(sosModule);
      return this;
    }

    /**
     * Required input: null is rejected here with a NullPointerException, and never calling this
     * makes build fail.
     */
    public Builder sosDependencies(SosDependencies sosDependencies) {
      this.sosDependencies = Preconditions.checkNotNull(sosDependencies);
      return this;
    }

    public SosComponent build() {
      // A missing module is replaced by a default-constructed SosModule, so callers only pass one
      // when they want to substitute its provider methods.
      if (sosModule == null) {
        this.sosModule = new SosModule();
      }
      // Throws IllegalStateException naming SosDependencies if it was never set, and no component
      // is built in that case.
      Preconditions.checkBuilderRequirement(sosDependencies, SosDependencies.class);
      return new SosComponentImpl(sosModule, sosDependencies);
    }
  }

  /**
   * Root component holding every provider for the feature. The provider fields are filled during
   * construction and never reassigned afterwards, so once the constructor returns, the getters and
   * inject methods can be called in any order.
   */
  private static final class SosComponentImpl extends SosComponent {
    /**
     * Kept so the injection methods can ask the dependencies object directly for values such as
     * the data scope and context, which have no provider field here.
     */
    private final SosDependencies sosDependencies;

    /**
     * Reference to this component that is handed to each screen subcomponent, so it can read the
     * parent's provider fields.
     */
    private final SosComponentImpl sosComponentImpl = this;

    /**
     * Fields named get...Provider forward to SosDependencies on every call; the ones wrapped by
     * DoubleCheck in initialize hold one cached instance per component.
     */
    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<EnablementPlatformRepository> getEnablementPlatformRepositoryProvider;

    /**
     * Cached through DoubleCheck, so the progress widget holder's factory, getSosStatusUseCase and
     * the payment view model all draw on one shared status use case.
     */
    private Provider<SosStatusUseCase> provideSosStatusUseCaseProvider;

    private Provider<AuthenticationRepository> getAuthenticationRepositoryProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<SosSdkSettingsRepository> getSosSdkSettingsRepositoryProvider;

    private Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;

    /**
     * Not cached: each get() builds a new SosServiceInteractor, so each consumer that asks gets
     * its own interactor, including every launcher view model.
     */
    private Provider<SosServiceInteractor> sosServiceInteractorProvider;

    private Provider<Router> getRouterProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<SosProgressWidgetHolder> provideSosProgressWidgetHolderProvider;

    private Provider<SosServiceAddressHolder> provideSosServiceAddressHolderProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<GetSosScreenUseCase> provideGetSosScreenUseCaseProvider;

    private Provider<SosDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<SosScreenResolver> provideSosScreenResolverProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<SosWidgetMapper> sosWidgetMapperProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<SosWidgetUpdater> provideSosWidgetUpdaterProvider;

    private Provider<GetSosWidgetDataUseCase> provideGetSosWidgetDataUseCaseProvider;

    private Provider<UpdateSosWidgetUseCase> provideUpdateSosWidgetUseCaseProvider;

    private Provider<WorkManager> getWorkManagerProvider;

    private Provider<SosWidgetUpdateScheduler> provideSosWidgetUpdateSchedulerProvider;

    /**
     * Stores the dependencies before wiring because the injection methods read them directly; both
     * initialize steps run here, so every provider field is set before the component is returned.
     */
    private SosComponentImpl(SosModule sosModuleParam, SosDependencies sosDependenciesParam) {
      this.sosDependencies = sosDependenciesParam;
      initialize(sosModuleParam, sosDependenciesParam);
      initialize2(sosModuleParam, sosDependenciesParam);
    }

    /**
     * Assignment order matters. Each create call captures the provider objects passed to it at
     * that moment, so a provider must be assigned before any line that passes it on. For example,
     * the status use case line follows the feature toggle, locations and enablement platform
     * lines, and the progress widget holder line follows the status use case and service
     * interactor lines. Moving a line above its inputs would pass null into the factory.
     */
    private void initialize(final SosModule sosModuleParam, final SosDependencies sosDependenciesParam) {
      // Thin adapters over SosDependencies; they cache nothing, so each get() calls the matching
      // getter on the dependencies object again.
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(sosDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(sosDependenciesParam);
      this.getEnablementPlatformRepositoryProvider = new GetEnablementPlatformRepositoryProvider(sosDependenciesParam);
      // DoubleCheck makes the module's status use case lazy and single per component: the first
      // get() runs the module method with the toggle, locations and enablement platform inputs,
      // and later calls return that same object.
      this.provideSosStatusUseCaseProvider = DoubleCheck.provider(SosModule_ProvideSosStatusUseCaseFactory.create(sosModuleParam, getFeatureToggleProvider, getLocationsRepositoryProvider, getEnablementPlatformRepositoryProvider));
      this.getAuthenticationRepositoryProvider = new GetAuthenticationRepositoryProvider(sosDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(sosDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(sosDependenciesParam);
      this.getSosSdkSettingsRepositoryProvider = new GetSosSdkSettingsRepositoryProvider(sosDependenciesParam);
      this.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider = new GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider(sosDependenciesParam);
      // InitInfoHelper comes from a factory with no inputs, so that part of the interactor doesn't
      // depend on anything supplied by SosDependencies.
      this.sosServiceInteractorProvider = SosServiceInteractor_Factory.create(InitInfoHelper_Factory.create(), getAuthenticationRepositoryProvider, getLocationsRepositoryProvider, getAppConfigProvider, getAnalyticsEventTrackerProvider, getSosSdkSettingsRepositoryProvider, getCurrentAccountMsisdnWithCountryCodeUseCaseProvider);
      this.getRouterProvider = new GetRouterProvider(sosDependenciesParam);
      this.getResourcesProvider = new GetResourcesProviderProvider(sosDependenciesParam);
      // The holder is cached, and it is given the cached status use case provider rather than a
      // new one, so any status use case it obtains is the same instance the getter returns.
      this.provideSosProgressWidgetHolderProvider = DoubleCheck.provider(SosModule_ProvideSosProgressWidgetHolderFactory.create(sosModuleParam, getLocationsRepositoryProvider, provideSosStatusUseCaseProvider, sosServiceInteractorProvider, getRouterProvider, getAnalyticsEventTrackerProvider, getResourcesProvider));
      // Takes the same inputs as the service interactor but builds its holder through the module
      // method and caches the result, so it stays separate from the interactors made by
      // sosServiceInteractorProvider.
      this.provideSosServiceAddressHolderProvider = DoubleCheck.provider(SosModule_ProvideSosServiceAddressHolderFactory.create(sosModuleParam, InitInfoHelper_Factory.create(), getAuthenticationRepositoryProvider, getLocationsRepositoryProvider, getAppConfigProvider, getAnalyticsEventTrackerProvider, getSosSdkSettingsRepositoryProvider, getCurrentAccountMsisdnWithCountryCodeUseCaseProvider));
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(sosDependenciesParam);
      // Combines the feature toggle and onboarding repository into the cached screen use case
      // returned by getGetSosScreenUseCase.
      this.provideGetSosScreenUseCaseProvider = DoubleCheck.provider(SosModule_ProvideGetSosScreenUseCaseFactory.create(sosModuleParam, getFeatureToggleProvider, getOnboardingRepositoryProvider));
      this.getExternalScreensProvider = new GetExternalScreensProvider(sosDependenciesParam);
      // The external screens come from the dependencies object; this resolver is cached and shared
      // by every caller of getSosScreenResolver.
      this.provideSosScreenResolverProvider = DoubleCheck.provider(SosModule_ProvideSosScreenResolverFactory.create(sosModuleParam, getLocationsRepositoryProvider, getExternalScreensProvider));
      // The widget mapper is cached and reused by the widget updater, the widget provider and the
      // list service, so all three work with the same mapper instance.
      this.sosWidgetMapperProvider = DoubleCheck.provider(SosModule_SosWidgetMapperFactory.create(sosModuleParam, getResourcesProvider));
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(sosDependenciesParam);
      // The updater depends on the cached mapper, so this line must stay after the
      // sosWidgetMapperProvider assignment.
      this.provideSosWidgetUpdaterProvider = DoubleCheck.provider(SosModule_ProvideSosWidgetUpdaterFactory.create(sosModuleParam, sosWidgetMapperProvider, getFeaturesPreferencesStoreProvider, getResourcesProvider));
      this.provideGetSosWidgetDataUseCaseProvider = DoubleCheck.provider(SosModule_ProvideGetSosWidgetDataUseCaseFactory.create(sosModuleParam, getEnablementPlatformRepositoryProvider, getLocationsRepositoryProvider, getFeaturesPreferencesStoreProvider, getAuthenticationRepositoryProvider));
      // Built from the two cached providers just above, which is why it follows them; this cached
      // use case is what the update worker and widget provider receive.
      this.provideUpdateSosWidgetUseCaseProvider = DoubleCheck.provider(SosModule_ProvideUpdateSosWidgetUseCaseFactory.create(sosModuleParam, provideGetSosWidgetDataUseCaseProvider, provideSosWidgetUpdaterProvider));
      this.getWorkManagerProvider = new GetWorkManagerProvider(sosDependenciesParam);
      // Scheduling uses the WorkManager from the dependencies object, and the cached scheduler is
      // injected into the widget provider.
      this.provideSosWidgetUpdateSchedulerProvider = DoubleCheck.provider(SosModule_ProvideSosWidgetUpdateSchedulerFactory.create(sosModuleParam, getWorkManagerProvider, getResourcesProvider));
    }

    /**
     * Holds the remaining provider assignment. Only the screen subcomponent reads
     * getLogsManagerProvider, and a subcomponent can only be created after the constructor has
     * finished, so it never sees this field unset.
     */
    private void initialize2(final SosModule sosModuleParam, final SosDependencies sosDependenciesParam) {
      this.getLogsManagerProvider = new GetLogsManagerProvider(sosDependenciesParam);
    }

    /**
     * Each getter calls get() on a cached provider, so repeated calls on one component return the
     * same object; the first call is the one that runs the module method.
     */
    @Override
    public SosProgressWidgetHolder getSosProgressWidgetHolder() {
      return provideSosProgressWidgetHolderProvider.get();
    }

    @Override
    public SosServiceAddressHolder getSosServiceAddressHolder() {
      return provideSosServiceAddressHolderProvider.get();
    }

    @Override
    public GetSosScreenUseCase getGetSosScreenUseCase() {
      return provideGetSosScreenUseCaseProvider.get();
    }

    @Override
    public SosScreenResolver getSosScreenResolver() {
      return provideSosScreenResolverProvider.get();
    }

    @Override
    public SosStatusUseCase getSosStatusUseCase() {
      return provideSosStatusUseCaseProvider.get();
    }

    @Override
    public SosWidgetMapper getSosWidgetMapper() {
      return sosWidgetMapperProvider.get();
    }

    @Override
    public SosWidgetUpdater getSosWidgetUpdater() {
      return provideSosWidgetUpdaterProvider.get();
    }

    /**
     * Each public inject method hands off to a private helper that sets fields on the instance
     * passed in; the instance itself is neither replaced nor created here.
     */
    @Override
    public void inject(SosWidgetUpdateWorker worker) {
      injectSosWidgetUpdateWorker(worker);
    }

    @Override
    public void inject(SosWidgetProvider provider) {
      injectSosWidgetProvider(provider);
    }

    @Override
    public void inject(SosWidgetListService service) {
      injectSosWidgetListService(service);
    }

    /**
     * Creates a new subcomponent on every call, so its uncached view-model providers are rebuilt,
     * while the parent's cached objects are shared by all subcomponents.
     */
    @Override
    public SosScreenComponent getScreenComponent() {
      return new SosScreenComponentImpl(sosComponentImpl);
    }

    /**
     * Sets only the update use case; different workers injected from one component receive the
     * same cached use case.
     */
    private SosWidgetUpdateWorker injectSosWidgetUpdateWorker(SosWidgetUpdateWorker instance) {
      SosWidgetUpdateWorker_MembersInjector.injectUpdateSosWidgetUseCase(instance, provideUpdateSosWidgetUseCaseProvider.get());
      return instance;
    }

    /**
     * Fields are set in this order: scheduler, preferences store, update use case, coroutine
     * scope, mapper. The preferences store and data scope are read straight from the dependencies
     * object on each injection. A null from either makes checkNotNullFromComponent throw before
     * the remaining fields are set.
     */
    private SosWidgetProvider injectSosWidgetProvider(SosWidgetProvider instance) {
      SosWidgetProvider_MembersInjector.injectScheduler(instance, provideSosWidgetUpdateSchedulerProvider.get());
      SosWidgetProvider_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(sosDependencies.getFeaturesPreferencesStore()));
      SosWidgetProvider_MembersInjector.injectUpdateSosWidgetUseCase(instance, provideUpdateSosWidgetUseCaseProvider.get());
      SosWidgetProvider_MembersInjector.injectCoroutineScope(instance, Preconditions.checkNotNullFromComponent(sosDependencies.getDataScope()));
      SosWidgetProvider_MembersInjector.injectMapper(instance, sosWidgetMapperProvider.get());
      return instance;
    }

    /**
     * Six fields are set. The data scope, preferences store and application context come straight
     * from SosDependencies, and a null from any of them throws and leaves the later fields unset.
     */
    private SosWidgetListService injectSosWidgetListService(SosWidgetListService instance) {
      SosWidgetListService_MembersInjector.injectGetSosWidgetDataUseCase(instance, provideGetSosWidgetDataUseCaseProvider.get());
      SosWidgetListService_MembersInjector.injectDataScope(instance, Preconditions.checkNotNullFromComponent(sosDependencies.getDataScope()));
      SosWidgetListService_MembersInjector.injectMapper(instance, sosWidgetMapperProvider.get());
      SosWidgetListService_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(sosDependencies.getFeaturesPreferencesStore()));
      SosWidgetListService_MembersInjector.injectSosWidgetUpdater(instance, provideSosWidgetUpdaterProvider.get());
      SosWidgetListService_MembersInjector.injectAppContext(instance, Preconditions.checkNotNullFromComponent(sosDependencies.getContext()));
      return instance;
    }

    /**
     * Each adapter below holds only the dependencies object and checks the returned value on every
     * get(), so a null from SosDependencies becomes an exception instead of being passed into a
     * factory.
     */
    private static final class GetSosSdkSettingsRepositoryProvider implements Provider<SosSdkSettingsRepository> {
      private final SosDependencies sosDependencies;

      GetSosSdkSettingsRepositoryProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public SosSdkSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getSosSdkSettingsRepository());
      }
    }

    private static final class GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider implements Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> {
      private final SosDependencies sosDependencies;

      GetCurrentAccountMsisdnWithCountryCodeUseCaseProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public GetCurrentAccountMsisdnWithCountryCodeUseCase get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getCurrentAccountMsisdnWithCountryCodeUseCase());
      }
    }

    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final SosDependencies sosDependencies;

      GetAppConfigProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getAppConfig());
      }
    }

    private static final class GetEnablementPlatformRepositoryProvider implements Provider<EnablementPlatformRepository> {
      private final SosDependencies sosDependencies;

      GetEnablementPlatformRepositoryProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public EnablementPlatformRepository get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getEnablementPlatformRepository());
      }
    }

    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final SosDependencies sosDependencies;

      GetResourcesProviderProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getResourcesProvider());
      }
    }

    private static final class GetAuthenticationRepositoryProvider implements Provider<AuthenticationRepository> {
      private final SosDependencies sosDependencies;

      GetAuthenticationRepositoryProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getAuthenticationRepository());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final SosDependencies sosDependencies;

      GetAnalyticsEventTrackerProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final SosDependencies sosDependencies;

      GetRouterProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getRouter());
      }
    }

    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final SosDependencies sosDependencies;

      GetOnboardingRepositoryProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getOnboardingRepository());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<SosDependencies.ExternalScreens> {
      private final SosDependencies sosDependencies;

      GetExternalScreensProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public SosDependencies.ExternalScreens get() {
        // External screens feed the screen resolver and five view models: launcher, presale,
        // location, payment and simple.
        return Preconditions.checkNotNullFromComponent(sosDependencies.getExternalScreens());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final SosDependencies sosDependencies;

      GetFeaturesPreferencesStoreProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getFeaturesPreferencesStore());
      }
    }

    private static final class GetWorkManagerProvider implements Provider<WorkManager> {
      private final SosDependencies sosDependencies;

      GetWorkManagerProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public WorkManager get() {
        // Its only consumer is the scheduler line in initialize, so WorkManager is requested only
        // through that cached scheduler provider.
        return Preconditions.checkNotNullFromComponent(sosDependencies.getWorkManager());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final SosDependencies sosDependencies;

      GetLogsManagerProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public LogsManager get() {
        // Read by the screen view-model factories; the fragments' logs manager field bypasses this
        // adapter and calls SosDependencies directly.
        return Preconditions.checkNotNullFromComponent(sosDependencies.getLogsManager());
      }
    }

    /**
     * The locations repository is used by the status use case, service interactor, widget holders,
     * widget data use case and several screen providers, yet each get() asks SosDependencies
     * again.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final SosDependencies sosDependencies;

      GetLocationsRepositoryProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getLocationsRepository());
      }
    }

    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final SosDependencies sosDependencies;

      GetFeatureToggleProvider(SosDependencies sosDependencies) {
        this.sosDependencies = sosDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(sosDependencies.getFeatureToggle());
      }
    }
  }

  /**
   * Per-screen subcomponent that owns the view-model providers and injects fragments, reading
   * every shared provider from the parent through sosComponentImpl.
   */
  private static final class SosScreenComponentImpl implements SosScreenComponent {
    private final SosComponentImpl sosComponentImpl;

    private final SosScreenComponentImpl sosScreenComponentImpl = this;

    private Provider<SosLauncherViewModel> sosLauncherViewModelProvider;

    private Provider<GetSosPresaleStatusUseCase> getSosPresaleStatusUseCaseProvider;

    private Provider<GetSosSubscriptionAmountUseCase> getSosSubscriptionAmountUseCaseProvider;

    private Provider<SosPresaleViewModel> sosPresaleViewModelProvider;

    private Provider<SosLocationContentHolder> sosLocationContentHolderProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<SosLocationViewModel> sosLocationViewModelProvider;

    private Provider<SosPaymentViewModel> sosPaymentViewModelProvider;

    private Provider<SosSimpleViewModel> sosSimpleViewModelProvider;

    /**
     * Providers are wired immediately in the constructor, so fragments can be injected as soon as
     * getScreenComponent returns.
     */
    private SosScreenComponentImpl(SosComponentImpl sosComponentImplParam) {
      this.sosComponentImpl = sosComponentImplParam;
      initialize();
    }

    /**
     * Each call wraps the same view-model provider in a new ProviderViewModelFactory, so each
     * injected fragment gets its own factory object.
     */
    private ProviderViewModelFactory<SosLauncherViewModel> providerViewModelFactoryOfSosLauncherViewModel(
        ) {
      return new ProviderViewModelFactory<SosLauncherViewModel>(sosLauncherViewModelProvider);
    }

    private ProviderViewModelFactory<SosPresaleViewModel> providerViewModelFactoryOfSosPresaleViewModel(
        ) {
      return new ProviderViewModelFactory<SosPresaleViewModel>(sosPresaleViewModelProvider);
    }

    private ProviderViewModelFactory<SosLocationViewModel> providerViewModelFactoryOfSosLocationViewModel(
        ) {
      return new ProviderViewModelFactory<SosLocationViewModel>(sosLocationViewModelProvider);
    }

    private ProviderViewModelFactory<SosPaymentViewModel> providerViewModelFactoryOfSosPaymentViewModel(
        ) {
      return new ProviderViewModelFactory<SosPaymentViewModel>(sosPaymentViewModelProvider);
    }

    private ProviderViewModelFactory<SosSimpleViewModel> providerViewModelFactoryOfSosSimpleViewModel(
        ) {
      return new ProviderViewModelFactory<SosSimpleViewModel>(sosSimpleViewModelProvider);
    }

    /**
     * None of these providers is cached, so each get() on them builds a new object with fresh
     * uncached inputs, while cached parent objects such as the status use case stay shared. The
     * same ordering rule as the parent applies. The presale status and subscription amount
     * providers precede the presale view model. The content holder and change-location providers
     * precede the location view model.
     */
    private void initialize() {
      this.sosLauncherViewModelProvider = SosLauncherViewModel_Factory.create(sosComponentImpl.getExternalScreensProvider, sosComponentImpl.sosServiceInteractorProvider, sosComponentImpl.getRouterProvider, sosComponentImpl.getLogsManagerProvider);
      this.getSosPresaleStatusUseCaseProvider = GetSosPresaleStatusUseCase_Factory.create(sosComponentImpl.getEnablementPlatformRepositoryProvider, sosComponentImpl.getLocationsRepositoryProvider);
      this.getSosSubscriptionAmountUseCaseProvider = GetSosSubscriptionAmountUseCase_Factory.create(sosComponentImpl.getEnablementPlatformRepositoryProvider);
      this.sosPresaleViewModelProvider = SosPresaleViewModel_Factory.create(sosComponentImpl.getExternalScreensProvider, sosComponentImpl.getAnalyticsEventTrackerProvider, sosComponentImpl.getResourcesProvider, getSosPresaleStatusUseCaseProvider, getSosSubscriptionAmountUseCaseProvider, sosComponentImpl.getRouterProvider, sosComponentImpl.getLogsManagerProvider);
      this.sosLocationContentHolderProvider = SosLocationContentHolder_Factory.create(sosComponentImpl.getLocationsRepositoryProvider, sosComponentImpl.getEnablementPlatformRepositoryProvider, sosComponentImpl.getLogsManagerProvider);
      this.changeCurrentLocationUseCaseProvider = ChangeCurrentLocationUseCase_Factory.create(sosComponentImpl.getLocationsRepositoryProvider);
      this.sosLocationViewModelProvider = SosLocationViewModel_Factory.create(sosLocationContentHolderProvider, sosComponentImpl.getExternalScreensProvider, changeCurrentLocationUseCaseProvider, sosComponentImpl.getRouterProvider, sosComponentImpl.getLogsManagerProvider);
      // Receives the parent's cached status use case provider, so payment screens share that
      // instance with the progress widget holder.
      this.sosPaymentViewModelProvider = SosPaymentViewModel_Factory.create(sosComponentImpl.getEnablementPlatformRepositoryProvider, sosComponentImpl.getLocationsRepositoryProvider, sosComponentImpl.provideSosStatusUseCaseProvider, sosComponentImpl.getExternalScreensProvider, sosComponentImpl.getResourcesProvider, sosComponentImpl.getAnalyticsEventTrackerProvider, sosComponentImpl.getFeatureToggleProvider, sosComponentImpl.getRouterProvider, sosComponentImpl.getLogsManagerProvider);
      // Used by two fragments: the activating-ready and onboarding screens both get factories over
      // this one provider.
      this.sosSimpleViewModelProvider = SosSimpleViewModel_Factory.create(sosComponentImpl.getExternalScreensProvider, sosComponentImpl.getAnalyticsEventTrackerProvider, sosComponentImpl.getRouterProvider, sosComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each inject method sets the fragment's view-model factory and logs manager through
     * BaseFragment's injector; only the onboarding fragment gets an extra field.
     */
    @Override
    public void inject(SosLauncherFragment fragment) {
      injectSosLauncherFragment(fragment);
    }

    @Override
    public void inject(SosPresaleFragment fragment) {
      injectSosPresaleFragment(fragment);
    }

    @Override
    public void inject(SosLocationFragment fragment) {
      injectSosLocationFragment(fragment);
    }

    @Override
    public void inject(SosPaymentFragment fragment) {
      injectSosPaymentFragment(fragment);
    }

    @Override
    public void inject(SosActivatingReadyFragment fragment) {
      injectSosActivatingReadyFragment(fragment);
    }

    @Override
    public void inject(SosOnboardingFragment fragment) {
      injectSosOnboardingFragment(fragment);
    }

    private SosLauncherFragment injectSosLauncherFragment(SosLauncherFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosLauncherViewModel());
      // Reads the logs manager directly from SosDependencies on each injection rather than through
      // getLogsManagerProvider, and a null return throws from checkNotNullFromComponent.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      return instance;
    }

    private SosPresaleFragment injectSosPresaleFragment(SosPresaleFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosPresaleViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      return instance;
    }

    private SosLocationFragment injectSosLocationFragment(SosLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosLocationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      return instance;
    }

    private SosPaymentFragment injectSosPaymentFragment(SosPaymentFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosPaymentViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Shares the simple view-model provider with the onboarding fragment, so both screens build
     * SosSimpleViewModel with the same inputs.
     */
    private SosActivatingReadyFragment injectSosActivatingReadyFragment(
        SosActivatingReadyFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosSimpleViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      return instance;
    }

    private SosOnboardingFragment injectSosOnboardingFragment(SosOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSosSimpleViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getLogsManager()));
      // The feature toggle is fetched from the dependencies after the base fields are set, so a
      // null here throws while leaving the view-model factory and logs manager already injected.
      SosOnboardingFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(sosComponentImpl.sosDependencies.getFeatureToggle()));
      return instance;
    }
  }
}
