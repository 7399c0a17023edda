/*
 * Wires the profile feature's screens to the services the host app supplies through
 * ProfileDependencies, using Dagger providers and DoubleCheck caching. A caller goes through
 * builder(), passes the dependencies and calls build(), which yields one ProfileComponentImpl.
 * That object wraps each dependency getter in a null-checking provider and keeps a single
 * CoroutineScope for its whole life. Each getScreenComponent() call creates a
 * ProfileScreenComponentImpl that links those providers into view-model providers. Its inject
 * methods then give each profile fragment a view-model factory and a LogsManager.
 */
package ru.dortavo.smarthome.features.profile.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl_Factory;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.enablementplatform.pay.ChangePaymentMethodViewModel;
import ru.dortavo.smarthome.features.enablementplatform.pay.ChangePaymentMethodViewModel_Factory;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudUiFactory;
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudUiFactory_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.root.LocationsContentHolder;
import ru.dortavo.smarthome.features.profile.ui.screens.root.LocationsContentHolder_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootUiFactory;
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootUiFactory_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsContentHolder;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsContentHolder_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionFragment;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionFragment_MembersInjector;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionViewModel;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionViewModel_Factory;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionsContentHolder;
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionsContentHolder_Factory;
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder;

/**
 * Entry point for the profile component. The class cannot be instantiated, and builder() is the
 * only way to reach a ProfileComponent.
 */
public final class DaggerProfileComponent {
  /**
   * Private so that instances can only come through Builder, which enforces that
   * ProfileDependencies is set.
   */
  private DaggerProfileComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so two builders never share dependencies.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Parent component built once per Builder.build(). It owns one provider per dependency getter
   * plus the cached data scope. Screen components read these provider fields directly, so they
   * must all be set before any screen component exists.
   */
  private static final class ProfileComponentImpl extends ProfileComponent {
    /**
     * Kept alongside the providers because the screen inject methods call getLogsManager() on it
     * directly instead of going through getLogsManagerProvider.
     */
    private final ProfileDependencies profileDependencies;

    /**
     * Self reference handed to each ProfileScreenComponentImpl, which reads this component's
     * provider fields through it.
     */
    private final ProfileComponentImpl profileComponentImpl = this;

    /**
     * Each of these provider fields is filled once in initialize() and never reassigned. Apart
     * from dataScopeProvider, none caches anything: every get() calls the matching
     * ProfileDependencies getter again, so the host decides whether it returns the same instance
     * each time.
     */
    private Provider<ProfileDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<GuestsRepository> getGuestsRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<EnablementPlatformRepository> getEnablementPlatformRepositoryProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<SosServiceAddressHolder> getSosServiceAddressHolderProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FindPaidCameraTariffUseCase> getFindPaidCameraTariffUseCaseProvider;

    /**
     * Unlike its sibling fields, this provider is wrapped in DoubleCheck. One CoroutineScope
     * therefore exists per ProfileComponentImpl and is shared by every screen component created
     * from it.
     */
    private Provider<CoroutineScope> dataScopeProvider;

    private Provider<IdTokenValidator> getIdTokenValidatorProvider;

    /**
     * initialize() runs inside the constructor, so every provider field is set before
     * getScreenComponent() can be called on the finished object.
     */
    private ProfileComponentImpl(ProfileDependencies profileDependenciesParam) {
      this.profileDependencies = profileDependenciesParam;
      initialize(profileDependenciesParam);
    }

    /**
     * Builds a fresh screen component on every call; no screen component is cached here. Screen
     * components from the same parent share the data scope, but each gets its own snackbar holder.
     * For example, two calls give components A and B that both receive scope D, while A holds
     * snackbar holder S1 and B holds S2.
     */
    @Override
    public ProfileScreenComponent getScreenComponent() {
      return new ProfileScreenComponentImpl(profileComponentImpl);
    }

    /**
     * The providers created here do not depend on one another, so their order does not matter. No
     * dependency getter is called at this point; each is first invoked when something calls get()
     * on its provider.
     */
    private void initialize(final ProfileDependencies profileDependenciesParam) {
      this.getExternalScreensProvider = new GetExternalScreensProvider(profileDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(profileDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(profileDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(profileDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(profileDependenciesParam);
      this.getGuestsRepositoryProvider = new GetGuestsRepositoryProvider(profileDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(profileDependenciesParam);
      this.getAuthApiProvider = new GetAuthApiProvider(profileDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(profileDependenciesParam);
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(profileDependenciesParam);
      this.getEnablementPlatformRepositoryProvider = new GetEnablementPlatformRepositoryProvider(profileDependenciesParam);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(profileDependenciesParam);
      this.getSosServiceAddressHolderProvider = new GetSosServiceAddressHolderProvider(profileDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(profileDependenciesParam);
      this.getFindPaidCameraTariffUseCaseProvider = new GetFindPaidCameraTariffUseCaseProvider(profileDependenciesParam);
      // DoubleCheck creates the scope lazily on the first get() and returns that same object
      // afterwards, even when several threads ask at once.
      this.dataScopeProvider = DoubleCheck.provider(ProfileModule_Companion_DataScopeFactory.create());
      this.getIdTokenValidatorProvider = new GetIdTokenValidatorProvider(profileDependenciesParam);
    }

    /**
     * Every nested Get*Provider class follows this same pattern. It keeps the ProfileDependencies
     * it was built with and forwards get() to one getter on it.
     */
    private static final class GetExternalScreensProvider implements Provider<ProfileDependencies.ExternalScreens> {
      private final ProfileDependencies profileDependencies;

      GetExternalScreensProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ProfileDependencies.ExternalScreens get() {
        // checkNotNullFromComponent throws a NullPointerException when the host returns null. A
        // missing dependency therefore fails at the moment a consumer is built, not later when the
        // value is used.
        return Preconditions.checkNotNullFromComponent(profileDependencies.getExternalScreens());
      }
    }

    /**
     * Read by the locations content holder and by both subscription content holders.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final ProfileDependencies profileDependencies;

      GetLocationsRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getLocationsRepository());
      }
    }

    /**
     * Shared by the about, root, manage-subscription and manage-subscription content holder
     * factories.
     */
    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final ProfileDependencies profileDependencies;

      GetAnalyticsEventTrackerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAnalyticsEventTracker());
      }
    }

    /**
     * Router is the most widely used dependency. Every view model and content holder built in
     * ProfileScreenComponentImpl, as well as both UI factories, receives this provider.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final ProfileDependencies profileDependencies;

      GetRouterProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getRouter());
      }
    }

    /**
     * Used by the view-model and content-holder factories. The fragment inject methods bypass this
     * provider and read the logs manager straight from ProfileDependencies.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final ProfileDependencies profileDependencies;

      GetLogsManagerProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getLogsManager());
      }
    }

    /**
     * Among the providers wired here, only the locations content holder receives this one.
     */
    private static final class GetGuestsRepositoryProvider implements Provider<GuestsRepository> {
      private final ProfileDependencies profileDependencies;

      GetGuestsRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public GuestsRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getGuestsRepository());
      }
    }

    /**
     * Wraps the getResources() getter and feeds most screen objects, including the
     * change-payment-method view model.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final ProfileDependencies profileDependencies;

      GetResourcesProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getResources());
      }
    }

    /**
     * Among the providers wired here, only the root UI factory receives this one.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final ProfileDependencies profileDependencies;

      GetAppConfigProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAppConfig());
      }
    }

    /**
     * Consumed by the root UI factory and the account-delete view model.
     */
    private static final class GetAuthApiProvider implements Provider<AuthApi> {
      private final ProfileDependencies profileDependencies;

      GetAuthApiProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public AuthApi get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getAuthApi());
      }
    }

    /**
     * Among the providers wired here, only the root view model receives this one.
     */
    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final ProfileDependencies profileDependencies;

      GetNetworkStatusProviderProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getNetworkStatusProvider());
      }
    }

    /**
     * Used by account deletion, both subscription content holders and the manage-subscription view
     * model.
     */
    private static final class GetEnablementPlatformRepositoryProvider implements Provider<EnablementPlatformRepository> {
      private final ProfileDependencies profileDependencies;

      GetEnablementPlatformRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public EnablementPlatformRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getEnablementPlatformRepository());
      }
    }

    /**
     * Feeds both subscription content holders.
     */
    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final ProfileDependencies profileDependencies;

      GetDevicesRepositoryProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getDevicesRepository());
      }
    }

    /**
     * Among the providers wired here, only the manage-subscriptions content holder receives this
     * one.
     */
    private static final class GetSosServiceAddressHolderProvider implements Provider<SosServiceAddressHolder> {
      private final ProfileDependencies profileDependencies;

      GetSosServiceAddressHolderProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public SosServiceAddressHolder get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getSosServiceAddressHolder());
      }
    }

    /**
     * Among the providers wired here, only the manage-subscriptions content holder receives this
     * one.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final ProfileDependencies profileDependencies;

      GetFeatureToggleProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getFeatureToggle());
      }
    }

    /**
     * Among the providers wired here, only the manage-subscriptions content holder receives this
     * one.
     */
    private static final class GetFindPaidCameraTariffUseCaseProvider implements Provider<FindPaidCameraTariffUseCase> {
      private final ProfileDependencies profileDependencies;

      GetFindPaidCameraTariffUseCaseProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public FindPaidCameraTariffUseCase get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getFindPaidCameraTariffUseCase());
      }
    }

    /**
     * Among the providers wired here, only the change-payment-method view model factory receives
     * this one.
     */
    private static final class GetIdTokenValidatorProvider implements Provider<IdTokenValidator> {
      private final ProfileDependencies profileDependencies;

      GetIdTokenValidatorProvider(ProfileDependencies profileDependencies) {
        this.profileDependencies = profileDependencies;
      }

      @Override
      public IdTokenValidator get() {
        return Preconditions.checkNotNullFromComponent(profileDependencies.getIdTokenValidator());
      }
    }
  }

  /**
   * Per-screen-graph child of ProfileComponentImpl. It builds view-model providers from the
   * parent's dependency providers plus one cached snackbar holder, and injects the profile
   * fragments.
   */
  private static final class ProfileScreenComponentImpl implements ProfileScreenComponent {
    /**
     * Parent whose provider fields feed every factory in initialize(). It must be fully
     * initialised before this object is constructed, which getScreenComponent() guarantees.
     */
    private final ProfileComponentImpl profileComponentImpl;

    private final ProfileScreenComponentImpl profileScreenComponentImpl = this;

    /**
     * View-model providers are not wrapped in DoubleCheck, so each get() builds a new view model
     * along with any unscoped collaborators it needs.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<LocationsContentHolder> locationsContentHolderProvider;

    /**
     * This is the only DoubleCheck-cached provider in the screen component. Within one screen
     * component, the locations content holder and the root view model therefore receive the same
     * SnackbarEventsHolderImpl instance.
     */
    private Provider<SnackbarEventsHolderImpl> snackbarEventsHolderImplProvider;

    private Provider<ProfileRootUiFactory> profileRootUiFactoryProvider;

    private Provider<ProfileRootViewModel> profileRootViewModelProvider;

    private Provider<AccountCrudViewModel> accountCrudViewModelProvider;

    private Provider<AccountDeleteViewModel> accountDeleteViewModelProvider;

    private Provider<ProfileSubscriptionsViewModel> profileSubscriptionsViewModelProvider;

    private Provider<ProfileManageSubscriptionViewModel> profileManageSubscriptionViewModelProvider;

    private Provider<ProfileSubscriptionsContentHolder> profileSubscriptionsContentHolderProvider;

    private Provider<ProfileManageSubscriptionsContentHolder> profileManageSubscriptionsContentHolderProvider;

    private Provider<AccountCrudUiFactory> accountCrudUiFactoryProvider;

    private Provider<ChangePaymentMethodViewModel> changePaymentMethodViewModelProvider;

    /**
     * Runs initialize() straight away, so every provider field is set before any inject method can
     * be used.
     */
    private ProfileScreenComponentImpl(ProfileComponentImpl profileComponentImplParam) {
      this.profileComponentImpl = profileComponentImplParam;
      initialize();
    }

    /**
     * Each call wraps the same provider in a new ProviderViewModelFactory. Two injections of
     * AboutFragment therefore get distinct factory objects backed by one provider.
     */
    private ProviderViewModelFactory<AboutViewModel> providerViewModelFactoryOfAboutViewModel() {
      return new ProviderViewModelFactory<AboutViewModel>(aboutViewModelProvider);
    }

    private ProviderViewModelFactory<ProfileRootViewModel> providerViewModelFactoryOfProfileRootViewModel(
        ) {
      return new ProviderViewModelFactory<ProfileRootViewModel>(profileRootViewModelProvider);
    }

    private ProviderViewModelFactory<AccountCrudViewModel> providerViewModelFactoryOfAccountCrudViewModel(
        ) {
      return new ProviderViewModelFactory<AccountCrudViewModel>(accountCrudViewModelProvider);
    }

    private ProviderViewModelFactory<AccountDeleteViewModel> providerViewModelFactoryOfAccountDeleteViewModel(
        ) {
      return new ProviderViewModelFactory<AccountDeleteViewModel>(accountDeleteViewModelProvider);
    }

    private ProviderViewModelFactory<ProfileSubscriptionsViewModel> providerViewModelFactoryOfProfileSubscriptionsViewModel(
        ) {
      return new ProviderViewModelFactory<ProfileSubscriptionsViewModel>(profileSubscriptionsViewModelProvider);
    }

    private ProviderViewModelFactory<ProfileManageSubscriptionViewModel> providerViewModelFactoryOfProfileManageSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<ProfileManageSubscriptionViewModel>(profileManageSubscriptionViewModelProvider);
    }

    /**
     * Used only by the manage-subscription fragment, as a second factory next to its main one.
     */
    private ProviderViewModelFactory<ChangePaymentMethodViewModel> providerViewModelFactoryOfChangePaymentMethodViewModel(
        ) {
      return new ProviderViewModelFactory<ChangePaymentMethodViewModel>(changePaymentMethodViewModelProvider);
    }

    /**
     * Order matters here. A provider must be assigned before it is passed to a later factory. If,
     * say, the snackbar line were moved below the locations content holder, that factory would
     * capture a null provider and fail on first get().
     */
    private void initialize() {
      this.aboutViewModelProvider = AboutViewModel_Factory.create(profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getAnalyticsEventTrackerProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // Assigned before the two factories that receive it, the locations content holder and the
      // root view model, which therefore share one holder.
      this.snackbarEventsHolderImplProvider = DoubleCheck.provider(SnackbarEventsHolderImpl_Factory.create());
      // Unscoped, so every ProfileRootViewModel built gets its own LocationsContentHolder. All of
      // those holders still share the snackbar holder created above.
      this.locationsContentHolderProvider = LocationsContentHolder_Factory.create(profileComponentImpl.getLocationsRepositoryProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getGuestsRepositoryProvider, snackbarEventsHolderImplProvider, profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getLogsManagerProvider);
      // The identity-token factory is passed as created, without DoubleCheck, so no caching is
      // added here.
      this.profileRootUiFactoryProvider = ProfileRootUiFactory_Factory.create(profileComponentImpl.getRouterProvider, profileComponentImpl.getAuthApiProvider, profileComponentImpl.getAnalyticsEventTrackerProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getAppConfigProvider, ProfileModule_Companion_IdentityTokenRepositoryFactory.create());
      // Relies on both providers assigned just above; the root view model and its content holder
      // report through the same snackbar holder.
      this.profileRootViewModelProvider = ProfileRootViewModel_Factory.create(locationsContentHolderProvider, profileRootUiFactoryProvider, snackbarEventsHolderImplProvider, profileComponentImpl.getAnalyticsEventTrackerProvider, profileComponentImpl.getNetworkStatusProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // The UI factory must come before the account-crud view model that takes it as input.
      this.accountCrudUiFactoryProvider = AccountCrudUiFactory_Factory.create(profileComponentImpl.getRouterProvider);
      this.accountCrudViewModelProvider = AccountCrudViewModel_Factory.create(accountCrudUiFactoryProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // Account deletion combines the auth API with the enablement-platform repository, both taken
      // from the parent.
      this.accountDeleteViewModelProvider = AccountDeleteViewModel_Factory.create(profileComponentImpl.getAuthApiProvider, profileComponentImpl.getEnablementPlatformRepositoryProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // The subscriptions content holder has to exist before the subscriptions view model line
      // that consumes it.
      this.profileSubscriptionsContentHolderProvider = ProfileSubscriptionsContentHolder_Factory.create(profileComponentImpl.getLocationsRepositoryProvider, profileComponentImpl.getDevicesRepositoryProvider, profileComponentImpl.getEnablementPlatformRepositoryProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      this.profileSubscriptionsViewModelProvider = ProfileSubscriptionsViewModel_Factory.create(profileSubscriptionsContentHolderProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // This is the only factory given the parent's cached data scope, so all manage-subscriptions
      // content holders from one ProfileComponentImpl share that CoroutineScope.
      this.profileManageSubscriptionsContentHolderProvider = ProfileManageSubscriptionsContentHolder_Factory.create(profileComponentImpl.getLocationsRepositoryProvider, profileComponentImpl.getDevicesRepositoryProvider, profileComponentImpl.getEnablementPlatformRepositoryProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getSosServiceAddressHolderProvider, profileComponentImpl.getFeatureToggleProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getAnalyticsEventTrackerProvider, profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getFindPaidCameraTariffUseCaseProvider, profileComponentImpl.dataScopeProvider, profileComponentImpl.getLogsManagerProvider);
      // Uses the content-holder provider assigned on the previous line; swapping these two lines
      // would pass null.
      this.profileManageSubscriptionViewModelProvider = ProfileManageSubscriptionViewModel_Factory.create(profileManageSubscriptionsContentHolderProvider, profileComponentImpl.getEnablementPlatformRepositoryProvider, profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getResourcesProvider, profileComponentImpl.getAnalyticsEventTrackerProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
      // Built last; nothing else here depends on this provider, which is used only when injecting
      // the manage-subscription fragment.
      this.changePaymentMethodViewModelProvider = ChangePaymentMethodViewModel_Factory.create(profileComponentImpl.getResourcesProvider, profileComponentImpl.getIdTokenValidatorProvider, profileComponentImpl.getExternalScreensProvider, profileComponentImpl.getRouterProvider, profileComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each public inject overload forwards to a private helper and drops the helper's return
     * value. Callers observe only the side effects on the fragment.
     */
    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(ProfileRootFragment profileRootFragment) {
      injectProfileRootFragment(profileRootFragment);
    }

    @Override
    public void inject(AccountCrudFragment accountCrudFragment) {
      injectAccountCrudFragment(accountCrudFragment);
    }

    @Override
    public void inject(AccountDeleteFragment accountDeleteFragment) {
      injectAccountDeleteFragment(accountDeleteFragment);
    }

    @Override
    public void inject(ProfileSubscriptionsFragment profileSubscriptionsFragment) {
      injectProfileSubscriptionsFragment(profileSubscriptionsFragment);
    }

    @Override
    public void inject(ProfileManageSubscriptionFragment profileManageSubscriptionFragment) {
      injectProfileManageSubscriptionFragment(profileManageSubscriptionFragment);
    }

    /**
     * Sets the two members every BaseFragment needs: a view-model factory bound to this screen
     * component's provider, and the logs manager. A null logs manager from the host throws a
     * NullPointerException here.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAboutViewModel());
      // Reads the dependency directly instead of through getLogsManagerProvider, with the same
      // null check applied.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Gives the root fragment a factory whose provider builds a root view model, a new locations
     * content holder and a new UI factory on each get().
     */
    private ProfileRootFragment injectProfileRootFragment(ProfileRootFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfProfileRootViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Gives the account-crud fragment a factory whose provider builds a fresh account-crud UI
     * factory for each view model.
     */
    private AccountCrudFragment injectAccountCrudFragment(AccountCrudFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAccountCrudViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Gives the account-delete fragment its view-model factory plus the logs manager.
     */
    private AccountDeleteFragment injectAccountDeleteFragment(AccountDeleteFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAccountDeleteViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Gives the subscriptions list fragment a factory whose provider creates a new content holder
     * with each view model.
     */
    private ProfileSubscriptionsFragment injectProfileSubscriptionsFragment(
        ProfileSubscriptionsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfProfileSubscriptionsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The only fragment here that receives more than the two BaseFragment members.
     */
    private ProfileManageSubscriptionFragment injectProfileManageSubscriptionFragment(
        ProfileManageSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfProfileManageSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(profileComponentImpl.profileDependencies.getLogsManager()));
      // Supplies a second, independent factory, so this fragment can create a
      // change-payment-method view model alongside its own.
      ProfileManageSubscriptionFragment_MembersInjector.injectChangePaymentMethodViewModelFactory(instance, providerViewModelFactoryOfChangePaymentMethodViewModel());
      return instance;
    }
  }

  /**
   * Collects the single required ProfileDependencies. A Builder can be reused: each build() call
   * creates a new ProfileComponentImpl with its own data scope.
   */
  public static final class Builder {
    private ProfileDependencies profileDependencies;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException. Calling it again replaces the earlier
     * value.
     */
    public Builder profileDependencies(ProfileDependencies profileDependencies) {
      this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming ProfileDependencies if the setter was never
     * called. Otherwise it constructs and fully initialises a new component.
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
      return new ProfileComponentImpl(profileDependencies);
    }
  }
}
