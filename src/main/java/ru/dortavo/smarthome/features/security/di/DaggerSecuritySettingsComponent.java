/*
 * Builds the object graph for the security feature from one dependencies object, then hands out a
 * few shared objects and injects the feature's screens. Control enters through builder(), and
 * build() creates SecuritySettingsComponentImpl, whose constructor runs initialize and then
 * initialize2 to fill the provider fields in dependency order. Providers wrapped with DoubleCheck
 * hold one instance for the life of that component. Unwrapped providers create a new object on
 * each get(), and the Get*Provider adapters call the dependencies object again on every get().
 * getScreenComponent() returns a screen component that reads the parent's provider fields and adds
 * view model providers and fragment injection on top of them. Every value read from the
 * dependencies object is null-checked before it is used.
 */
package ru.dortavo.smarthome.features.security.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;
import ru.dortavo.smarthome.features.security.dashboard.GetSecurityLog;
import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;
import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature_Factory;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardFragment;
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel;
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel_Factory;
import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository;
import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository_Factory;
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder;
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder_Factory;
import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature_Factory;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventDialogFragment;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventDialogViewModel;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventDialogViewModel_Factory;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegateDiArgsImpl;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegateDiArgsImpl_MembersInjector;
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds;
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor;
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents;
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent;
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder;
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolderImpl;
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolderImpl_Factory;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingFragment;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingViewModel;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingViewModel_Factory;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingVideoFragment;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingVideoFragment_MembersInjector;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingViewModel;
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.security.onboarding.ui.RemoteSecurityOnboardingFragment;
import ru.dortavo.smarthome.features.security.onboarding.ui.RemoteSecurityOnboardingViewModel;
import ru.dortavo.smarthome.features.security.onboarding.ui.RemoteSecurityOnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingSheetFragment;
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingSheetFragment_MembersInjector;
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideoImpl;
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideoImpl_Factory;
import ru.dortavo.smarthome.features.security.security_holder.SecurityScriptsTracker;
import ru.dortavo.smarthome.features.security.security_holder.SecurityScriptsTracker_Factory;
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder;
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder_Factory;
import ru.dortavo.smarthome.features.security.security_holder.TempDevicesTracker;
import ru.dortavo.smarthome.features.security.security_holder.TempDevicesTracker_Factory;
import ru.dortavo.smarthome.features.security.security_holder.ToggleGuardManager;
import ru.dortavo.smarthome.features.security.security_holder.ToggleGuardManager_Factory;
import ru.dortavo.smarthome.features.security.settings.holder.BaseScriptSettingsManager;
import ru.dortavo.smarthome.features.security.settings.holder.BaseScriptSettingsManager_Factory;
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsFragment;
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsUiFactory;
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsUiFactory_Factory;
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsViewModel;
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecurityCategoryContentHolder;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecurityCategoryContentHolder_Factory;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryFragment;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryUiFactory;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryUiFactory_Factory;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryViewModel;
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryViewModel_Factory;
import ru.dortavo.smarthome.features.security.usecase.GetGuardStateImpl;
import ru.dortavo.smarthome.features.security.usecase.GetGuardStateImpl_Factory;
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase;
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase_Factory;
import ru.dortavo.smarthome.features.security.usecase.GetSensorStateImpl;
import ru.dortavo.smarthome.features.security.usecase.GetSensorStateImpl_Factory;
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck;
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheckImpl;
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheckImpl_Factory;
import ru.dortavo.smarthome.features.security.usecase.ToggleGuardImpl;
import ru.dortavo.smarthome.features.security.usecase.ToggleGuardImpl_Factory;

/**
 * Holds no state and is never instantiated; the nested Builder, SecuritySettingsComponentImpl and
 * SecuritySettingsScreenComponentImpl carry all the wiring, and builder() is the only public way
 * in.
 */
@SuppressWarnings("all")
public final class DaggerSecuritySettingsComponent {
  /**
   * Private, so the static builder() method stays the sole entry point.
   */
  private DaggerSecuritySettingsComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Two builders, or two build() calls, give two
   * independent graphs, each with its own memoized state holder, features and repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Per-screen graph layered on one SecuritySettingsComponentImpl. It reads the parent's
   * package-visible provider fields directly, so every object the parent memoizes is shared across
   * all screen components. The view model providers declared here are new objects for each screen
   * component.
   */
  private static final class SecuritySettingsScreenComponentImpl implements SecuritySettingsScreenComponent {
    /**
     * The parent graph. initialize() and every inject method read its provider fields and its
     * dependencies object through this reference.
     */
    private final SecuritySettingsComponentImpl securitySettingsComponentImpl;

    private final SecuritySettingsScreenComponentImpl securitySettingsScreenComponentImpl = this;

    /**
     * This and the following provider fields stay null until initialize() runs from the
     * constructor. None of them is wrapped in DoubleCheck, so each get() on them builds a new
     * object.
     */
    private Provider<SecurityEventDialogViewModel> securityEventDialogViewModelProvider;

    private Provider<SecurityScriptSettingsUiFactory> securityScriptSettingsUiFactoryProvider;

    /**
     * Feeds only the script settings view model provider. Because it is unscoped, a new manager is
     * built whenever that view model's factory asks it for one.
     */
    private Provider<BaseScriptSettingsManager> baseScriptSettingsManagerProvider;

    private Provider<SecurityScriptSettingsViewModel> securityScriptSettingsViewModelProvider;

    private Provider<RemoteSecurityOnboardingViewModel> remoteSecurityOnboardingViewModelProvider;

    private Provider<SecuritySettingsCategoryUiFactory> securitySettingsCategoryUiFactoryProvider;

    /**
     * Feeds only the category view model provider. Like the manager above, it builds a new content
     * holder on each request, wrapping a new category UI factory from the provider above it.
     */
    private Provider<SecurityCategoryContentHolder> securityCategoryContentHolderProvider;

    private Provider<SecuritySettingsCategoryViewModel> securitySettingsCategoryViewModelProvider;

    private Provider<SecurityDashboardViewModel> securityDashboardViewModelProvider;

    private Provider<SecurityAddDeviceOnboardingLandingViewModel> securityAddDeviceOnboardingLandingViewModelProvider;

    private Provider<SecurityOnboardingViewModel> securityOnboardingViewModelProvider;

    /**
     * The parent must be stored before initialize() runs, because initialize dereferences it for
     * almost every argument. With the two steps reversed, the first factory call would throw
     * NullPointerException.
     */
    private SecuritySettingsScreenComponentImpl(SecuritySettingsComponentImpl securitySettingsComponentImpl) {
      this.securitySettingsComponentImpl = securitySettingsComponentImpl;

      initialize();
    }

    /**
     * Each call wraps the current view model provider in a new ProviderViewModelFactory. It is
     * reached only from the inject methods, after the constructor has run initialize(), so the
     * wrapped provider is never the still-null field.
     */
    private ProviderViewModelFactory<SecurityEventDialogViewModel> providerViewModelFactoryOfSecurityEventDialogViewModel(
        ) {
      return new ProviderViewModelFactory<SecurityEventDialogViewModel>(securityEventDialogViewModelProvider);
    }

    /**
     * Same pattern for the script settings screen. Every injected fragment gets its own factory
     * object, but all of them wrap the single provider built in initialize().
     */
    private ProviderViewModelFactory<SecurityScriptSettingsViewModel> providerViewModelFactoryOfSecurityScriptSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<SecurityScriptSettingsViewModel>(securityScriptSettingsViewModelProvider);
    }

    private ProviderViewModelFactory<RemoteSecurityOnboardingViewModel> providerViewModelFactoryOfRemoteSecurityOnboardingViewModel(
        ) {
      return new ProviderViewModelFactory<RemoteSecurityOnboardingViewModel>(remoteSecurityOnboardingViewModelProvider);
    }

    private ProviderViewModelFactory<SecuritySettingsCategoryViewModel> providerViewModelFactoryOfSecuritySettingsCategoryViewModel(
        ) {
      return new ProviderViewModelFactory<SecuritySettingsCategoryViewModel>(securitySettingsCategoryViewModelProvider);
    }

    private ProviderViewModelFactory<SecurityDashboardViewModel> providerViewModelFactoryOfSecurityDashboardViewModel(
        ) {
      return new ProviderViewModelFactory<SecurityDashboardViewModel>(securityDashboardViewModelProvider);
    }

    private ProviderViewModelFactory<SecurityAddDeviceOnboardingLandingViewModel> providerViewModelFactoryOfSecurityAddDeviceOnboardingLandingViewModel(
        ) {
      return new ProviderViewModelFactory<SecurityAddDeviceOnboardingLandingViewModel>(securityAddDeviceOnboardingLandingViewModelProvider);
    }

    /**
     * Wraps the onboarding video view model provider, which draws on the devices repository,
     * snackbar emitter and analytics inputs of the parent.
     */
    private ProviderViewModelFactory<SecurityOnboardingViewModel> providerViewModelFactoryOfSecurityOnboardingViewModel(
        ) {
      return new ProviderViewModelFactory<SecurityOnboardingViewModel>(securityOnboardingViewModelProvider);
    }

    /**
     * Order matters where one local provider feeds another. The script settings UI factory and
     * base manager are assigned before the script settings view model. The category UI factory
     * comes before the content holder, which comes before the category view model. create() stores
     * the reference it is given, so a field still null at that moment would stay null inside the
     * factory.
     */
    private void initialize() {
      // The event dialog view model needs only resources, router and logs, all dependency-backed
      // providers that re-read the dependencies object on each get().
      this.securityEventDialogViewModelProvider = SecurityEventDialogViewModel_Factory.create(securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      this.securityScriptSettingsUiFactoryProvider = SecurityScriptSettingsUiFactory_Factory.create(securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getResourcesProvider);
      // Draws on the locations, devices, scripts and rooms repositories plus router, resources and
      // logs, all straight from the dependencies object; none of the parent's memoized security
      // objects is involved.
      this.baseScriptSettingsManagerProvider = BaseScriptSettingsManager_Factory.create(securitySettingsComponentImpl.getLocationsRepositoryProvider, securitySettingsComponentImpl.getDevicesRepositoryProvider, securitySettingsComponentImpl.getScriptsRepositoryProvider, securitySettingsComponentImpl.getRoomsRepositoryProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      // The first two arguments are this component's own unscoped providers assigned on the two
      // lines above, which is why those assignments come first.
      this.securityScriptSettingsViewModelProvider = SecurityScriptSettingsViewModel_Factory.create(securityScriptSettingsUiFactoryProvider, baseScriptSettingsManagerProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      this.remoteSecurityOnboardingViewModelProvider = RemoteSecurityOnboardingViewModel_Factory.create(securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      // Besides router and resources, the category UI factory receives the FeatureToggle provider
      // from the dependencies object.
      this.securitySettingsCategoryUiFactoryProvider = SecuritySettingsCategoryUiFactory_Factory.create(securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getFeatureToggleProvider);
      this.securityCategoryContentHolderProvider = SecurityCategoryContentHolder_Factory.create(securitySettingsCategoryUiFactoryProvider, securitySettingsComponentImpl.getLocationsRepositoryProvider, securitySettingsComponentImpl.getDevicesRepositoryProvider, securitySettingsComponentImpl.getScriptsRepositoryProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      this.securitySettingsCategoryViewModelProvider = SecuritySettingsCategoryViewModel_Factory.create(securityCategoryContentHolderProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      // The three raw javax.inject.Provider casts let providers declared with the Impl types pass
      // where the factory declares a different type argument; generics are erased at runtime, so
      // the same provider objects are used. The other inputs include the memoized dashboard and
      // events use cases, so every dashboard view model built by any screen component receives the
      // same GetNowMillis, GetSecurityLog and Dispatchers instances.
      this.securityDashboardViewModelProvider = SecurityDashboardViewModel_Factory.create((javax.inject.Provider) securitySettingsComponentImpl.getSensorStateImplProvider, (javax.inject.Provider) securitySettingsComponentImpl.getGuardStateImplProvider, (javax.inject.Provider) securitySettingsComponentImpl.toggleGuardImplProvider, securitySettingsComponentImpl.showSecurityEventProvider, securitySettingsComponentImpl.getNowMillisProvider, securitySettingsComponentImpl.getLastAcknowledgedRecordMillisProvider, securitySettingsComponentImpl.setLastAcknowledgedRecordMillisProvider, securitySettingsComponentImpl.getAnalyticsEventTrackerProvider, securitySettingsComponentImpl.getSecurityLogProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.dispatchersProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      // The onboarding video provider is passed with the same raw cast. The app-wide
      // CoroutineScope, ExternalScreens and SnackbarEventsEmitter all come from the dependencies
      // object on each get().
      this.securityAddDeviceOnboardingLandingViewModelProvider = SecurityAddDeviceOnboardingLandingViewModel_Factory.create(securitySettingsComponentImpl.getAppScopeProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getExternalScreensProvider, securitySettingsComponentImpl.getSnackbarEventsEmitterProvider, (javax.inject.Provider) securitySettingsComponentImpl.getOnboardingVideoImplProvider, securitySettingsComponentImpl.getDeviceAnalyticsEventMapperProvider, securitySettingsComponentImpl.getAnalyticsEventTrackerProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
      // Unlike the landing view model, this one takes the devices repository but no coroutine
      // scope or external screens.
      this.securityOnboardingViewModelProvider = SecurityOnboardingViewModel_Factory.create(securitySettingsComponentImpl.getDeviceAnalyticsEventMapperProvider, securitySettingsComponentImpl.getAnalyticsEventTrackerProvider, securitySettingsComponentImpl.getDevicesRepositoryProvider, securitySettingsComponentImpl.getResourcesProvider, securitySettingsComponentImpl.getSnackbarEventsEmitterProvider, securitySettingsComponentImpl.getRouterProvider, securitySettingsComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each public inject overload forwards to the matching private method. The overload is picked
     * at compile time from the argument's declared type.
     */
    @Override
    public void inject(SecurityEventDialogFragment fragment) {
      injectSecurityEventDialogFragment(fragment);
    }

    @Override
    public void inject(SecurityScriptSettingsFragment fragment) {
      injectSecurityScriptSettingsFragment(fragment);
    }

    @Override
    public void inject(RemoteSecurityOnboardingFragment fragment) {
      injectRemoteSecurityOnboardingFragment(fragment);
    }

    @Override
    public void inject(SecuritySettingsCategoryFragment fragment) {
      injectSecuritySettingsCategoryFragment(fragment);
    }

    @Override
    public void inject(SecurityDashboardFragment fragment) {
      injectSecurityDashboardFragment(fragment);
    }

    @Override
    public void inject(SecurityOnboardingSheetFragment fragment) {
      injectSecurityOnboardingSheetFragment(fragment);
    }

    @Override
    public void inject(SecurityAddDeviceOnboardingLandingFragment fragment) {
      injectSecurityAddDeviceOnboardingLandingFragment(fragment);
    }

    @Override
    public void inject(SecurityOnboardingVideoFragment fragment) {
      injectSecurityOnboardingVideoFragment(fragment);
    }

    /**
     * The only injection target here that is not a fragment. It receives ready objects rather than
     * a view model factory.
     */
    @Override
    public void inject(SecurityEventsVmDelegateDiArgsImpl securityEventsVmDelegateDiArgsImpl) {
      injectSecurityEventsVmDelegateDiArgsImpl(securityEventsVmDelegateDiArgsImpl);
    }

    /**
     * Bottom sheet screens use BaseBottomSheetDialogFragment_MembersInjector, while the other view
     * model screens use BaseFragment_MembersInjector. The LogsManager is read straight from the
     * dependencies object instead of through getLogsManagerProvider; both paths call
     * getLogsManager() and null-check the result, so the outcome is the same.
     */
    @CanIgnoreReturnValue
    private SecurityEventDialogFragment injectSecurityEventDialogFragment(SecurityEventDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecurityEventDialogViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Sets the two base-fragment members, a view model factory for the script settings view model
     * and the LogsManager, and returns the same instance so the return value can be ignored.
     */
    @CanIgnoreReturnValue
    private SecurityScriptSettingsFragment injectSecurityScriptSettingsFragment(
        SecurityScriptSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecurityScriptSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private RemoteSecurityOnboardingFragment injectRemoteSecurityOnboardingFragment(
        RemoteSecurityOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRemoteSecurityOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The category screen follows the same two-step injection. Its view model is built from the
     * content holder chain assembled in initialize().
     */
    @CanIgnoreReturnValue
    private SecuritySettingsCategoryFragment injectSecuritySettingsCategoryFragment(
        SecuritySettingsCategoryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecuritySettingsCategoryViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Injects the dashboard screen. Its view model provider carries the largest set of inputs,
     * mostly memoized parent use cases.
     */
    @CanIgnoreReturnValue
    private SecurityDashboardFragment injectSecurityDashboardFragment(SecurityDashboardFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecurityDashboardViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * This sheet receives only a Router, fetched and null-checked from the dependencies object. It
     * gets no view model factory and no LogsManager.
     */
    @CanIgnoreReturnValue
    private SecurityOnboardingSheetFragment injectSecurityOnboardingSheetFragment(
        SecurityOnboardingSheetFragment instance) {
      SecurityOnboardingSheetFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getRouter()));
      return instance;
    }

    /**
     * Same two-step injection as the other BaseFragment screens, for the add-device landing
     * screen.
     */
    @CanIgnoreReturnValue
    private SecurityAddDeviceOnboardingLandingFragment injectSecurityAddDeviceOnboardingLandingFragment(
        SecurityAddDeviceOnboardingLandingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecurityAddDeviceOnboardingLandingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Gets four members. The base-fragment view model factory and LogsManager are set first, then
     * its own ResourcesProvider and Router, each read and null-checked separately from the
     * dependencies object.
     */
    @CanIgnoreReturnValue
    private SecurityOnboardingVideoFragment injectSecurityOnboardingVideoFragment(
        SecurityOnboardingVideoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSecurityOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getLogsManager()));
      SecurityOnboardingVideoFragment_MembersInjector.injectResourcesProvider(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getResources()));
      SecurityOnboardingVideoFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getRouter()));
      return instance;
    }

    /**
     * get() on the two memoized providers returns the same GetSecurityEvents and EventInteractor
     * as every other caller of this parent component. The first such call also creates the shared
     * SecurityEventsFeature, which in turn pulls the state holder and its trackers.
     */
    @CanIgnoreReturnValue
    private SecurityEventsVmDelegateDiArgsImpl injectSecurityEventsVmDelegateDiArgsImpl(
        SecurityEventsVmDelegateDiArgsImpl instance) {
      SecurityEventsVmDelegateDiArgsImpl_MembersInjector.injectGetSecurityEvents(instance, securitySettingsComponentImpl.getSecurityEventsProvider.get());
      SecurityEventsVmDelegateDiArgsImpl_MembersInjector.injectEventInteractor(instance, securitySettingsComponentImpl.eventActionProvider.get());
      SecurityEventsVmDelegateDiArgsImpl_MembersInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(securitySettingsComponentImpl.securitySettingsDependencies.getResources()));
      return instance;
    }
  }

  /**
   * Top-level graph for one dependencies object. The constructor fills every provider field, the
   * three getters expose memoized objects, and getScreenComponent() opens per-screen graphs that
   * read these same fields.
   */
  private static final class SecuritySettingsComponentImpl extends SecuritySettingsComponent {
    /**
     * Kept so the screen component can read the router, resources and logs manager directly during
     * fragment injection, besides being captured by each Get*Provider adapter.
     */
    private final SecuritySettingsDependencies securitySettingsDependencies;

    /**
     * Self reference handed to each new screen component as its parent.
     */
    private final SecuritySettingsComponentImpl securitySettingsComponentImpl = this;

    /**
     * Memoized and shared by two consumers. A check requested through getRequestSecurityCheck()
     * and the requests read by GetSecurityCheckRequestsUseCase are therefore built around one
     * repository instance.
     */
    private Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider;

    private Provider<RequestSecurityCheckImpl> requestSecurityCheckImplProvider;

    private Provider<SecurityWidgetContentHolderImpl> securityWidgetContentHolderImplProvider;

    /**
     * This and the other provider fields filled with Get*Provider adapters do no caching. Each
     * get() calls the matching getter on the dependencies object again.
     */
    private Provider<Router> getRouterProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<ScriptsRepository> getScriptsRepositoryProvider;

    /**
     * Memoized. SecurityScriptsTracker and ToggleGuardManager both receive this provider, so both
     * see one ScriptSocketEventsHolder built on the socket event repository.
     */
    private Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider;

    /**
     * Unscoped, like the temp devices tracker and toggle guard manager. In this graph they are
     * passed only into the memoized state holder factory.
     */
    private Provider<SecurityScriptsTracker> securityScriptsTrackerProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<TempDevicesTracker> tempDevicesTrackerProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<GetSecurityCheckRequestsUseCase> getSecurityCheckRequestsUseCaseProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<ToggleGuardManager> toggleGuardManagerProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    /**
     * Memoized centre of the graph. The widget content holder, sensor state, guard state and
     * toggle guard providers all draw on this one SecurityStateHolder.
     */
    private Provider<SecurityStateHolder> securityStateHolderProvider;

    private Provider<Context> getContextProvider;

    /**
     * Unscoped. Each get() builds a new GetSensorStateImpl, but every one of them wraps the single
     * memoized state holder; the guard state provider below works the same way.
     */
    private Provider<GetSensorStateImpl> getSensorStateImplProvider;

    private Provider<GetGuardStateImpl> getGuardStateImplProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    /**
     * Memoized. Every events use case below (clear acknowledged ids, show event, get events, event
     * interactor) is taken from this one SecurityEventsFeature.
     */
    private Provider<SecurityEventsFeature> securityEventsFeatureProvider;

    private Provider<ClearAcknowledgedEventIds> clearAcknowledgedEventIdsProvider;

    private Provider<ToggleGuardImpl> toggleGuardImplProvider;

    private Provider<ShowSecurityEvent> showSecurityEventProvider;

    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Memoized. The five dashboard use cases come from this one SecurityDashboardFeature, which
     * needs Retrofit and the features preferences store.
     */
    private Provider<SecurityDashboardFeature> securityDashboardFeatureProvider;

    private Provider<GetNowMillis> getNowMillisProvider;

    private Provider<GetLastAcknowledgedRecordMillis> getLastAcknowledgedRecordMillisProvider;

    private Provider<SetLastAcknowledgedRecordMillis> setLastAcknowledgedRecordMillisProvider;

    private Provider<GetSecurityLog> getSecurityLogProvider;

    private Provider<Dispatchers> dispatchersProvider;

    private Provider<CoroutineScope> getAppScopeProvider;

    private Provider<SecuritySettingsDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsEmitterProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<GetOnboardingVideoImpl> getOnboardingVideoImplProvider;

    private Provider<DeviceAnalyticsEventMapper> getDeviceAnalyticsEventMapperProvider;

    private Provider<GetSecurityEvents> getSecurityEventsProvider;

    /**
     * Holds an EventInteractor although its factory is named EventActionFactory. The screen
     * component reads this field when injecting the events delegate.
     */
    private Provider<EventInteractor> eventActionProvider;

    /**
     * The dependencies object is stored first, so the screen component can read it. initialize
     * must run before initialize2, which reads fields set by initialize: the events feature, state
     * holder, context, sensor and guard state, locations and preferences providers. With the order
     * swapped, null providers would be stored in those factories.
     */
    private SecuritySettingsComponentImpl(SecuritySettingsDependencies securitySettingsDependenciesParam) {
      this.securitySettingsDependencies = securitySettingsDependenciesParam;
      initialize(securitySettingsDependenciesParam);
      initialize2(securitySettingsDependenciesParam);
    }

    /**
     * Assignment follows dependencies rather than declaration order.
     * securityWidgetContentHolderImplProvider is declared third but assigned only after
     * securityStateHolderProvider, which needs the trackers, check requests use case, rooms,
     * toggle guard manager, feature toggle, analytics and logs providers set above it.
     */
    private void initialize(final SecuritySettingsDependencies securitySettingsDependenciesParam) {
      // DoubleCheck.provider memoizes. The first get() builds the repository, and every later
      // get() from any thread returns that same instance.
      this.manualCheckRequestsRepositoryProvider = DoubleCheck.provider(ManualCheckRequestsRepository_Factory.create());
      this.requestSecurityCheckImplProvider = DoubleCheck.provider(RequestSecurityCheckImpl_Factory.create(manualCheckRequestsRepositoryProvider));
      // The adapters only capture the dependencies object. No getter on it is called here, so a
      // null returned by the dependencies surfaces at first use as an exception from the null
      // check, not during construction.
      this.getRouterProvider = new GetRouterProvider(securitySettingsDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(securitySettingsDependenciesParam);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(securitySettingsDependenciesParam);
      this.getScriptsRepositoryProvider = new GetScriptsRepositoryProvider(securitySettingsDependenciesParam);
      // Has to come after the socket event repository adapter on the line above, since the factory
      // stores that provider now.
      this.scriptSocketEventsHolderProvider = DoubleCheck.provider(ScriptSocketEventsHolder_Factory.create(getSocketEventRepositoryProvider));
      this.securityScriptsTrackerProvider = SecurityScriptsTracker_Factory.create(getLocationsRepositoryProvider, getScriptsRepositoryProvider, scriptSocketEventsHolderProvider);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(securitySettingsDependenciesParam);
      // Built on the devices repository adapter assigned just above it. Being unscoped, it creates
      // a new tracker per request.
      this.tempDevicesTrackerProvider = TempDevicesTracker_Factory.create(getDevicesRepositoryProvider);
      this.getGetRemoteMessagesProvider = new GetGetRemoteMessagesProvider(securitySettingsDependenciesParam);
      // Combines the shared manual check repository with the remote messages adapter and is
      // memoized, so the state holder and the events feature receive the same use case.
      this.getSecurityCheckRequestsUseCaseProvider = DoubleCheck.provider(GetSecurityCheckRequestsUseCase_Factory.create(manualCheckRequestsRepositoryProvider, getGetRemoteMessagesProvider));
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(securitySettingsDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(securitySettingsDependenciesParam);
      // Needs the router, resources, scripts and the memoized socket events holder, which is why
      // the resources adapter is assigned on the line before.
      this.toggleGuardManagerProvider = ToggleGuardManager_Factory.create(getRouterProvider, getResourcesProvider, getScriptsRepositoryProvider, scriptSocketEventsHolderProvider);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(securitySettingsDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(securitySettingsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(securitySettingsDependenciesParam);
      // Nine inputs, all assigned above. Wrapping it in DoubleCheck means those unscoped trackers
      // and the toggle guard manager are requested only when this single holder is first built.
      this.securityStateHolderProvider = DoubleCheck.provider(SecurityStateHolder_Factory.create(securityScriptsTrackerProvider, getLocationsRepositoryProvider, tempDevicesTrackerProvider, getSecurityCheckRequestsUseCaseProvider, getRoomsRepositoryProvider, toggleGuardManagerProvider, getFeatureToggleProvider, getAnalyticsEventTrackerProvider, getLogsManagerProvider));
      // Memoized widget holder that reads the shared state holder.
      // getSecurityWidgetContentHolder() always returns this one instance.
      this.securityWidgetContentHolderImplProvider = DoubleCheck.provider(SecurityWidgetContentHolderImpl_Factory.create(getRouterProvider, securityStateHolderProvider, getResourcesProvider, getAnalyticsEventTrackerProvider, getLogsManagerProvider));
      this.getContextProvider = new GetContextProvider(securitySettingsDependenciesParam);
      // These two wrap the shared state holder. They are assigned before the events feature and
      // the dashboard feature, both of which take them with raw casts.
      this.getSensorStateImplProvider = GetSensorStateImpl_Factory.create(securityStateHolderProvider);
      this.getGuardStateImplProvider = GetGuardStateImpl_Factory.create(securityStateHolderProvider);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(securitySettingsDependenciesParam);
      // The raw casts pass the Impl-typed sensor and guard providers where the factory declares
      // another type argument. Context, scripts, devices and preferences come from the
      // dependencies object.
      this.securityEventsFeatureProvider = DoubleCheck.provider(SecurityEventsFeature_Factory.create(getContextProvider, (javax.inject.Provider) getSensorStateImplProvider, (javax.inject.Provider) getGuardStateImplProvider, getSecurityCheckRequestsUseCaseProvider, getScriptsRepositoryProvider, getDevicesRepositoryProvider, getFeaturesPreferencesStoreProvider));
    }

    /**
     * Second half of the wiring. It relies on the events feature, state holder, context, sensor,
     * guard, locations and preferences providers already set by initialize.
     */
    private void initialize2(final SecuritySettingsDependencies securitySettingsDependenciesParam) {
      // The module method is applied to the memoized events feature, and the result is memoized
      // again. Repeated getClearAcknowledgedEventIds() calls return one object.
      this.clearAcknowledgedEventIdsProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityEventsModule_UseCases_ClearAcknowledgedEventIdsFactory.create(securityEventsFeatureProvider));
      // Unscoped. Each dashboard view model gets a new ToggleGuardImpl, but all of them act on the
      // shared state holder.
      this.toggleGuardImplProvider = ToggleGuardImpl_Factory.create(securityStateHolderProvider);
      // Memoized, so the dashboard view models and any other holder of this provider get one
      // ShowSecurityEvent.
      this.showSecurityEventProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityEventsModule_UseCases_ShowSecurityEventFactory.create(securityEventsFeatureProvider));
      this.getRetrofitProvider = new GetRetrofitProvider(securitySettingsDependenciesParam);
      // Same raw-cast pattern as the events feature. This feature additionally takes locations and
      // Retrofit, and it does not take the check requests use case.
      this.securityDashboardFeatureProvider = DoubleCheck.provider(SecurityDashboardFeature_Factory.create(getContextProvider, (javax.inject.Provider) getSensorStateImplProvider, (javax.inject.Provider) getGuardStateImplProvider, getLocationsRepositoryProvider, getRetrofitProvider, getFeaturesPreferencesStoreProvider));
      // This and the next four lines memoize values derived from the one dashboard feature. Each
      // of GetNowMillis, the get and set acknowledged-record pair, GetSecurityLog and Dispatchers
      // is created once, on its first get().
      this.getNowMillisProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetNowMillisFactory.create(securityDashboardFeatureProvider));
      this.getLastAcknowledgedRecordMillisProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetLastAcknowledgedRecordMillisFactory.create(securityDashboardFeatureProvider));
      this.setLastAcknowledgedRecordMillisProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityDashboardModule_UseCases_SetLastAcknowledgedRecordMillisFactory.create(securityDashboardFeatureProvider));
      this.getSecurityLogProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetSecurityLogFactory.create(securityDashboardFeatureProvider));
      this.dispatchersProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityDashboardModule_UseCases_DispatchersFactory.create(securityDashboardFeatureProvider));
      // These adapters feed only the screen-level onboarding view models and the onboarding video
      // provider, so they are not read until a screen asks for one of those.
      this.getAppScopeProvider = new GetAppScopeProvider(securitySettingsDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(securitySettingsDependenciesParam);
      this.getSnackbarEventsEmitterProvider = new GetSnackbarEventsEmitterProvider(securitySettingsDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(securitySettingsDependenciesParam);
      // Unscoped and built from AppConfig. The landing view model receives it through a raw cast.
      this.getOnboardingVideoImplProvider = GetOnboardingVideoImpl_Factory.create(getAppConfigProvider);
      this.getDeviceAnalyticsEventMapperProvider = new GetDeviceAnalyticsEventMapperProvider(securitySettingsDependenciesParam);
      // Memoized. The events delegate injection reads this provider and eventActionProvider below.
      this.getSecurityEventsProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityEventsModule_UseCases_GetSecurityEventsFactory.create(securityEventsFeatureProvider));
      this.eventActionProvider = DoubleCheck.provider(SecuritySettingsComponent_SecurityEventsModule_UseCases_EventActionFactory.create(securityEventsFeatureProvider));
    }

    /**
     * Returns the memoized impl, so every caller shares one RequestSecurityCheckImpl and, through
     * it, the shared manual check repository.
     */
    @Override
    public RequestSecurityCheck getRequestSecurityCheck() {
      return requestSecurityCheckImplProvider.get();
    }

    /**
     * The first call builds the widget holder, along with the state holder and its trackers if
     * they do not exist yet. Later calls return the same objects.
     */
    @Override
    public SecurityWidgetContentHolder getSecurityWidgetContentHolder() {
      return securityWidgetContentHolderImplProvider.get();
    }

    /**
     * Backed by the memoized events feature, so calling this also creates that feature on first
     * use.
     */
    @Override
    public ClearAcknowledgedEventIds getClearAcknowledgedEventIds() {
      return clearAcknowledgedEventIdsProvider.get();
    }

    /**
     * Not cached: two calls give two screen components with separate view model providers, while
     * both read the same memoized parent objects, such as one SecurityStateHolder.
     */
    @Override
    public SecuritySettingsScreenComponent getScreenComponent() {
      return new SecuritySettingsScreenComponentImpl(securitySettingsComponentImpl);
    }

    /**
     * Adapts a dependencies getter to Provider. It keeps no result, so each get() calls
     * getRouter() again, and a null return throws instead of reaching a consumer. The adapters
     * below follow the same pattern.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetRouterProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getRouter());
      }
    }

    /**
     * Locations are read by the scripts tracker, state holder, dashboard feature and the
     * screen-level script settings and category helpers.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetLocationsRepositoryProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getLocationsRepository());
      }
    }

    /**
     * Its only consumer is the memoized socket events holder, so getSocketEventRepository() is
     * effectively called when that holder is first built.
     */
    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetSocketEventRepositoryProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getSocketEventRepository());
      }
    }

    private static final class GetScriptsRepositoryProvider implements Provider<ScriptsRepository> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetScriptsRepositoryProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public ScriptsRepository get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getScriptsRepository());
      }
    }

    /**
     * Devices go to the temp devices tracker, events feature and several screen-level providers.
     * Each of them triggers a new call to getDevicesRepository().
     */
    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetDevicesRepositoryProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getDevicesRepository());
      }
    }

    /**
     * Read only by the memoized check requests use case.
     */
    private static final class GetGetRemoteMessagesProvider implements Provider<GetRemoteMessages> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetGetRemoteMessagesProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public GetRemoteMessages get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getGetRemoteMessages());
      }
    }

    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetRoomsRepositoryProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getRoomsRepository());
      }
    }

    /**
     * Wraps getResources(), whose result is typed ResourcesProvider. The screen component also
     * calls getResources() directly for two injections.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetResourcesProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getResources());
      }
    }

    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetFeatureToggleProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getFeatureToggle());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetAnalyticsEventTrackerProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetLogsManagerProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getLogsManager());
      }
    }

    /**
     * The Context reaches only the two memoized features, events and dashboard.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetContextProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getContext());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetFeaturesPreferencesStoreProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getFeaturesPreferencesStore());
      }
    }

    /**
     * Retrofit is passed only to the dashboard feature, so getRetrofit() is not called until the
     * dashboard feature is first built.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetRetrofitProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getRetrofit());
      }
    }

    /**
     * The app-wide CoroutineScope goes only to the add-device landing view model.
     */
    private static final class GetAppScopeProvider implements Provider<CoroutineScope> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetAppScopeProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getAppScope());
      }
    }

    /**
     * ExternalScreens is a nested type of SecuritySettingsDependencies and, like the scope above,
     * feeds only the landing view model.
     */
    private static final class GetExternalScreensProvider implements Provider<SecuritySettingsDependencies.ExternalScreens> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetExternalScreensProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public SecuritySettingsDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getExternalScreens());
      }
    }

    private static final class GetSnackbarEventsEmitterProvider implements Provider<SnackbarEventsEmitter> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetSnackbarEventsEmitterProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public SnackbarEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getSnackbarEventsEmitter());
      }
    }

    /**
     * AppConfig is read only by the onboarding video provider.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetAppConfigProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getAppConfig());
      }
    }

    /**
     * The mapper reaches only the two onboarding view models on the screen side.
     */
    private static final class GetDeviceAnalyticsEventMapperProvider implements Provider<DeviceAnalyticsEventMapper> {
      private final SecuritySettingsDependencies securitySettingsDependencies;

      GetDeviceAnalyticsEventMapperProvider(SecuritySettingsDependencies securitySettingsDependencies) {
        this.securitySettingsDependencies = securitySettingsDependencies;
      }

      @Override
      public DeviceAnalyticsEventMapper get() {
        return Preconditions.checkNotNullFromComponent(securitySettingsDependencies.getDeviceAnalyticsEventMapper());
      }
    }
  }

  /**
   * Collects the one required dependencies object, then creates the component.
   */
  public static final class Builder {
    /**
     * Null until securitySettingsDependencies(...) is called; build() rejects that state.
     */
    private SecuritySettingsDependencies securitySettingsDependencies;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for a null argument, so a null never
     * reaches build(). Calling the method again replaces the earlier value, and it returns this so
     * calls can be chained.
     */
    @CanIgnoreReturnValue
    public Builder securitySettingsDependencies(
        SecuritySettingsDependencies securitySettingsDependencies) {
      this.securitySettingsDependencies = Preconditions.checkNotNull(securitySettingsDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the dependencies were never set.
     * Each successful call builds a new component; calling build() twice on one builder gives two
     * graphs that share only the dependencies object, with two separate state holders.
     */
    public SecuritySettingsComponent build() {
      Preconditions.checkBuilderRequirement(securitySettingsDependencies, SecuritySettingsDependencies.class);
      return new SecuritySettingsComponentImpl(securitySettingsDependencies);
    }
  }
}
