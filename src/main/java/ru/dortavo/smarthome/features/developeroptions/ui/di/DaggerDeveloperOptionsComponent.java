/*
 * Wires the developer-options feature with Dagger. A Builder takes one
 * DeveloperOptionsDependencies object, the component turns each of its getters into a Provider,
 * and screen components created from it inject fragments. Control runs from builder() to build(),
 * then getScreenComponent(), then the inject overload for the fragment's type, which gives the
 * fragment a ProviderViewModelFactory and a LogsManager. Content holders are cached once per root
 * component and shared by every screen component it creates, so a preview ViewModel and its
 * settings ViewModel receive the same holder. Adapters re-read their dependency on every get() and
 * throw if it returns null.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost.AddHostFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost.AddHostViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost.AddHostViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.UiKitFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.UiKitViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.UiKitViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbarFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbarViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbarViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings.AnimatedHorizontalSeekbarSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings.AnimatedHorizontalSeekbarSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings.AnimatedHorizontalSeekbarSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.BackgroundsListFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.BackgroundsListViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.BackgroundsListViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar.WeeklyCalendarFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar.WeeklyCalendarViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar.WeeklyCalendarViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.ColorCircularSeekbarFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.ColorCircularSeekbarViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.ColorCircularSeekbarViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings.ColorCircularSeekbarSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings.ColorCircularSeekbarSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings.ColorCircularSeekbarSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.DeviceCellFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.DeviceCellViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.DeviceCellViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.DeviceStateSwitchFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.DeviceStateSwitchViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.DeviceStateSwitchViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings.DeviceStateSwitchSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings.DeviceStateSwitchSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings.DeviceStateSwitchSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar.HorizontalSeekBarFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar.HorizontalSeekBarViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar.HorizontalSeekBarViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.ImageOverlayFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.ImageOverlayViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.ImageOverlayViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings.ImageOverlaySettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings.ImageOverlaySettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings.ImageOverlaySettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgressFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgressViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgressViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings.MtsCellCheckboxWithProgressSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings.MtsCellCheckboxWithProgressSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings.MtsCellCheckboxWithProgressSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.MtsCellSwitchWithProgressFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.MtsCellSwitchWithProgressViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.MtsCellSwitchWithProgressViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings.MtsCellSwitchWithProgressSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings.MtsCellSwitchWithProgressSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings.MtsCellSwitchWithProgressSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.NotificationCellFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.NotificationCellViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.NotificationCellViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings.NotificationCellSettingsFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings.NotificationCellSettingsViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings.NotificationCellSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher.AnimatedVerticalSwitcherFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher.AnimatedVerticalSwitcherViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher.AnimatedVerticalSwitcherViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles.FeatureTogglesFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles.FeatureTogglesViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles.FeatureTogglesViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.info.DebugInfoFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.info.DebugInfoViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.info.DebugInfoViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerFragment_MembersInjector;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.logs.LoggerViewModel_Factory;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerFragment;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerViewModel;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger.ServerChangerViewModel_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

/**
 * The suppression covers the whole outer class body, including every nested class, so the raw and
 * unchecked provider assignments below compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeveloperOptionsComponent {
  // The constructor is private, so instances of the outer class are never created. All access goes
  // through the static builder() entry point.
  private DaggerDeveloperOptionsComponent() {
  }

  // Returns a fresh Builder on each call. Builders are not shared, so two calls can configure two
  // independent components, and each of those components has its own cached holders.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required input. build() will not go ahead until
  // developerOptionsDependencies has been given a non-null value.
  public static final class Builder {
    /**
     * Stays null until the setter runs. build() checks for exactly that case, so a forgotten
     * setter call fails at build time and not later during injection.
     */
    private DeveloperOptionsDependencies developerOptionsDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so a null never reaches build(). A second call overwrites the first, and only the last value
     * is used. Returns this so calls can be chained.
     */
    public Builder developerOptionsDependencies(DeveloperOptionsDependencies developerOptionsDependencies) {
      this.developerOptionsDependencies = Preconditions.checkNotNull(developerOptionsDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming DeveloperOptionsDependencies
     * when the setter was never called. Each call makes a new component, so two build() calls on
     * one builder give two components that share the dependencies object but hold separate cached
     * holder instances.
     */
    public DeveloperOptionsComponent build() {
      Preconditions.checkBuilderRequirement(developerOptionsDependencies, DeveloperOptionsDependencies.class);
      return new DeveloperOptionsComponentImpl(developerOptionsDependencies);
    }
  }

  // Root component that holds the external dependencies and the Provider graph built from them.
  // Every provider field is assigned once, in the constructor, and afterwards is only read: by
  // this class and by each DeveloperOptionsScreenComponentImpl it hands out. The fields are
  // package-visible inside the outer class, which is how screen components read them directly.
  private static final class DeveloperOptionsComponentImpl extends DeveloperOptionsComponent {
    /**
     * Self reference passed to each new screen component, so that component can read this
     * component's provider fields and its dependencies object.
     */
    private final DeveloperOptionsComponentImpl developerOptionsComponentImpl = this;

    /**
     * Kept alongside the adapters because screen components call its getters directly. They use it
     * for the LogsManager they inject into fragments and for the AppConfig and app context that
     * FileLogger needs.
     */
    private final DeveloperOptionsDependencies developerOptionsDependencies;

    /**
     * The get…Provider fields hold adapters over the dependency getters. Each get() asks the
     * dependencies object again, so any caching of these services depends on the dependencies' own
     * implementation, not on this component.
     */
    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<AuthenticationRepository> getAuthenticationRepositoryProvider;

    private Provider<IdTokenValidator> getIdTokenValidatorProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<DevelopmentConfigChanger> getDevelopmentConfigChangerProvider;

    private Provider<PushRepository> getPushRepositoryProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<RestartAppUseCase> getRestartAppUseCaseProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    /**
     * The holder providers are wrapped in DoubleCheck. Each holder is built on the first get() and
     * the same instance is returned afterwards for the life of this component, even across
     * threads. Each holder provider is passed to exactly two ViewModel factories, a preview one
     * and a settings one, so both receive one shared holder.
     */
    private Provider<ColorCircularSeekbarStateHolder> colorCircularSeekbarStateHolderProvider;

    private Provider<DeviceStateSwitchHolder> deviceStateSwitchHolderProvider;

    private Provider<DeviceCellContentHolder> deviceCellContentHolderProvider;

    /**
     * A plain adapter like those above, declared among the holders. Its only consumers are the
     * notification-cell holder and the notification-cell settings ViewModel.
     */
    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<NotificationCellContentHolder> notificationCellContentHolderProvider;

    private Provider<AnimatedHorizontalSeekbarHolder> animatedHorizontalSeekbarHolderProvider;

    private Provider<MtsCellSwitchWithProgressContentHolder> mtsCellSwitchWithProgressContentHolderProvider;

    private Provider<MtsCellCheckboxProgressContentHolder> mtsCellCheckboxProgressContentHolderProvider;

    private Provider<OverlayImageStateHolder> overlayImageStateHolderProvider;

    /**
     * Stores the dependencies before initialize runs. initialize itself uses its parameter, but
     * the field must be set before any screen component reads it during injection, which can only
     * happen after the constructor returns.
     */
    private DeveloperOptionsComponentImpl(DeveloperOptionsDependencies developerOptionsDependenciesParam) {
      this.developerOptionsDependencies = developerOptionsDependenciesParam;
      initialize(developerOptionsDependenciesParam);

    }

    /**
     * Builds the graph in dependency order. Every Provider passed into a factory or DoubleCheck
     * must already be assigned, because the reference is captured when the wrapper is created. A
     * field assigned after it is passed would be captured as null and would fail only when first
     * used. The adapters and DoubleCheck wrappers do no work until their first get().
     */
    private void initialize(final DeveloperOptionsDependencies developerOptionsDependenciesParam) {
      // Each adapter keeps only the dependencies reference. Nothing is fetched from the
      // dependencies here, so a getter that would throw or return null does not fail construction.
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(developerOptionsDependenciesParam);
      this.getAuthenticationRepositoryProvider = new GetAuthenticationRepositoryProvider(developerOptionsDependenciesParam);
      this.getIdTokenValidatorProvider = new GetIdTokenValidatorProvider(developerOptionsDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(developerOptionsDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(developerOptionsDependenciesParam);
      this.getDevelopmentConfigChangerProvider = new GetDevelopmentConfigChangerProvider(developerOptionsDependenciesParam);
      this.getPushRepositoryProvider = new GetPushRepositoryProvider(developerOptionsDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(developerOptionsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(developerOptionsDependenciesParam);
      this.getAuthApiProvider = new GetAuthApiProvider(developerOptionsDependenciesParam);
      this.getRestartAppUseCaseProvider = new GetRestartAppUseCaseProvider(developerOptionsDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(developerOptionsDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(developerOptionsDependenciesParam);
      // getLogsManagerProvider is assigned above, so this factory captures a live provider.
      // DoubleCheck makes the color seekbar holder a single instance for this component, shared by
      // the color seekbar screen and its settings screen.
      this.colorCircularSeekbarStateHolderProvider = DoubleCheck.provider(ColorCircularSeekbarStateHolder_Factory.create(getLogsManagerProvider));
      // The device state switch holder is cached the same way. Its only consumers are the
      // device-state-switch ViewModel and its settings ViewModel.
      this.deviceStateSwitchHolderProvider = DoubleCheck.provider(DeviceStateSwitchHolder_Factory.create(getLogsManagerProvider));
      // The device-cell holder, cached once and passed to both the device-cell ViewModel and the
      // device-cell settings ViewModel.
      this.deviceCellContentHolderProvider = DoubleCheck.provider(DeviceCellContentHolder_Factory.create(getLogsManagerProvider));
      // Assigned here, before the notification-cell holder, because that holder's factory takes
      // this provider as an argument. Moving this line below the next one would pass a null
      // provider into the factory.
      this.getImageLoaderProvider = new GetImageLoaderProvider(developerOptionsDependenciesParam);
      // The only holder that also needs an ImageLoader. Its single cached instance serves both the
      // notification-cell screen and its settings screen.
      this.notificationCellContentHolderProvider = DoubleCheck.provider(NotificationCellContentHolder_Factory.create(getImageLoaderProvider, getLogsManagerProvider));
      // Cached animated horizontal seekbar holder. Its settings ViewModel takes it as the first
      // argument, unlike most other settings ViewModels here.
      this.animatedHorizontalSeekbarHolderProvider = DoubleCheck.provider(AnimatedHorizontalSeekbarHolder_Factory.create(getLogsManagerProvider));
      // Cached holder for the switch-with-progress cell. It is shared by that cell's preview and
      // settings ViewModels.
      this.mtsCellSwitchWithProgressContentHolderProvider = DoubleCheck.provider(MtsCellSwitchWithProgressContentHolder_Factory.create(getLogsManagerProvider));
      // Cached holder for the checkbox-with-progress cell. It is shared by that cell's preview and
      // settings ViewModels.
      this.mtsCellCheckboxProgressContentHolderProvider = DoubleCheck.provider(MtsCellCheckboxProgressContentHolder_Factory.create(getLogsManagerProvider));
      // Cached overlay image holder. It is read once in the screen component's initialize and once
      // in initialize2, and both reads return this same DoubleCheck provider.
      this.overlayImageStateHolderProvider = DoubleCheck.provider(OverlayImageStateHolder_Factory.create(getLogsManagerProvider));
    }

    @Override
    public DeveloperOptionsScreenComponent getScreenComponent() {
      // Creates a new screen component on every call. Each one builds fresh ViewModel providers
      // but reuses this component's adapters and DoubleCheck holders, so a holder and its state
      // outlive any single screen component.
      return new DeveloperOptionsScreenComponentImpl(developerOptionsComponentImpl);
    }

    /**
     * Adapts getLocationsRepository to a Provider. The class is static and keeps its own
     * dependencies reference, so it holds no link to the enclosing component. Only
     * DebugInfoViewModel's factory uses it.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetLocationsRepositoryProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public LocationsRepository get() {
        // checkNotNullFromComponent throws NullPointerException when the getter returns null. A
        // missing binding therefore surfaces on first use and is not passed into a ViewModel as
        // null. The same check runs on every get(), not just the first.
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getLocationsRepository());
      }
    }

    /**
     * Adapts getAuthenticationRepository. The debug-info ViewModel factory is its only consumer
     * here.
     */
    private static final class GetAuthenticationRepositoryProvider implements Provider<AuthenticationRepository> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetAuthenticationRepositoryProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        // No result is cached, so a dependencies object that returns a different repository on a
        // later call will be seen by the next ViewModel built from this provider.
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getAuthenticationRepository());
      }
    }

    /**
     * Adapts getIdTokenValidator. Like the location and authentication adapters, it is used only
     * by the debug-info ViewModel factory.
     */
    private static final class GetIdTokenValidatorProvider implements Provider<IdTokenValidator> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetIdTokenValidatorProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public IdTokenValidator get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getIdTokenValidator());
      }
    }

    /**
     * Adapts getResources, a getter whose name differs from the ResourcesProvider type it returns.
     * The debug-info and server-changer ViewModels use it, and so does every settings ViewModel
     * factory.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetResourcesProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getResources());
      }
    }

    /**
     * Adapts getAppConfig for the debug-info and server-changer ViewModels. fileLogger() reads the
     * same getter directly and does not go through this adapter.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetAppConfigProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getAppConfig());
      }
    }

    /**
     * Adapts getDevelopmentConfigChanger. The debug-info, server-changer and feature-toggles
     * ViewModel factories all receive this one provider instance.
     */
    private static final class GetDevelopmentConfigChangerProvider implements Provider<DevelopmentConfigChanger> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetDevelopmentConfigChangerProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public DevelopmentConfigChanger get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getDevelopmentConfigChanger());
      }
    }

    /**
     * Adapts getPushRepository. Only the debug-info ViewModel factory uses it.
     */
    private static final class GetPushRepositoryProvider implements Provider<PushRepository> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetPushRepositoryProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public PushRepository get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getPushRepository());
      }
    }

    /**
     * Adapts getRouter. Every ViewModel factory in the screen component receives this provider, so
     * a null router would break any screen at the moment its ViewModel is created.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetRouterProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getRouter());
      }
    }

    /**
     * Adapts getLogsManager. Every holder and every ViewModel factory depends on it, while
     * fragment injection calls getLogsManager directly and skips this adapter.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetLogsManagerProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getLogsManager());
      }
    }

    /**
     * Adapts getAuthApi. Only the server-changer ViewModel factory uses it.
     */
    private static final class GetAuthApiProvider implements Provider<AuthApi> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetAuthApiProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public AuthApi get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getAuthApi());
      }
    }

    /**
     * Adapts getRestartAppUseCase. Like the auth API, only the server-changer ViewModel factory
     * uses it.
     */
    private static final class GetRestartAppUseCaseProvider implements Provider<RestartAppUseCase> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetRestartAppUseCaseProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public RestartAppUseCase get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getRestartAppUseCase());
      }
    }

    /**
     * Adapts getFeatureToggle. The feature-toggles ViewModel factory is its sole consumer.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetFeatureToggleProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getFeatureToggle());
      }
    }

    /**
     * Adapts getFeaturesPreferencesStore. It is also used only by the feature-toggles ViewModel
     * factory.
     */
    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetFeaturesPreferencesStoreProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getFeaturesPreferencesStore());
      }
    }

    /**
     * Adapts getImageLoader. It is used by the notification-cell holder and the notification-cell
     * settings ViewModel factory.
     */
    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final DeveloperOptionsDependencies developerOptionsDependencies;

      GetImageLoaderProvider(DeveloperOptionsDependencies developerOptionsDependencies) {
        this.developerOptionsDependencies = developerOptionsDependencies;
      }

      @Override
      public ImageLoader get() {
        // Because the holder's DoubleCheck caches the holder itself, this get() runs at most once
        // on the holder's path. The settings ViewModel path still calls it again each time a
        // ViewModel is built.
        return Preconditions.checkNotNullFromComponent(developerOptionsDependencies.getImageLoader());
      }
    }
  }

  // Per-screen injector. It holds ViewModel providers built from the parent's providers and fills
  // in the members of each fragment type it accepts. It keeps no DoubleCheck of its own, so the
  // only cached state it reaches belongs to the parent.
  private static final class DeveloperOptionsScreenComponentImpl implements DeveloperOptionsScreenComponent {
    private final DeveloperOptionsScreenComponentImpl developerOptionsScreenComponentImpl = this;

    /**
     * Parent component. Its provider fields are read while the ViewModel providers are built, and
     * its dependencies object is read again during every injection.
     */
    private final DeveloperOptionsComponentImpl developerOptionsComponentImpl;

    /**
     * The ViewModel providers are factory providers that are not wrapped in DoubleCheck here, so
     * no ViewModel instance is cached at this level. Each field is set once in initialize or
     * initialize2 and then only read.
     */
    private Provider<DebugInfoViewModel> debugInfoViewModelProvider;

    private Provider<ServerChangerViewModel> serverChangerViewModelProvider;

    private Provider<AddHostViewModel> addHostViewModelProvider;

    private Provider<FeatureTogglesViewModel> featureTogglesViewModelProvider;

    private Provider<UiKitViewModel> uiKitViewModelProvider;

    private Provider<LoggerViewModel> loggerViewModelProvider;

    private Provider<AnimatedVerticalSwitcherViewModel> animatedVerticalSwitcherViewModelProvider;

    private Provider<BackgroundsListViewModel> backgroundsListViewModelProvider;

    private Provider<ColorCircularSeekbarViewModel> colorCircularSeekbarViewModelProvider;

    private Provider<HorizontalSeekBarViewModel> horizontalSeekBarViewModelProvider;

    private Provider<WeeklyCalendarViewModel> weeklyCalendarViewModelProvider;

    private Provider<DeviceStateSwitchViewModel> deviceStateSwitchViewModelProvider;

    private Provider<DeviceCellViewModel> deviceCellViewModelProvider;

    private Provider<DeviceCellSettingsViewModel> deviceCellSettingsViewModelProvider;

    private Provider<NotificationCellViewModel> notificationCellViewModelProvider;

    private Provider<NotificationCellSettingsViewModel> notificationCellSettingsViewModelProvider;

    private Provider<DeviceStateSwitchSettingsViewModel> deviceStateSwitchSettingsViewModelProvider;

    private Provider<AnimatedHorizontalSeekbarViewModel> animatedHorizontalSeekbarViewModelProvider;

    private Provider<AnimatedHorizontalSeekbarSettingsViewModel> animatedHorizontalSeekbarSettingsViewModelProvider;

    private Provider<MtsCellSwitchWithProgressViewModel> mtsCellSwitchWithProgressViewModelProvider;

    private Provider<MtsCellSwitchWithProgressSettingsViewModel> mtsCellSwitchWithProgressSettingsViewModelProvider;

    private Provider<MtsCellCheckboxWithProgressViewModel> mtsCellCheckboxWithProgressViewModelProvider;

    private Provider<MtsCellCheckboxWithProgressSettingsViewModel> mtsCellCheckboxWithProgressSettingsViewModelProvider;

    private Provider<ColorCircularSeekbarSettingsViewModel> colorCircularSeekbarSettingsViewModelProvider;

    private Provider<ImageOverlayViewModel> imageOverlayViewModelProvider;

    private Provider<ImageOverlaySettingsViewModel> imageOverlaySettingsViewModelProvider;

    /**
     * Both initialize steps must finish before any inject call. The factory methods below wrap
     * these fields, and a field not yet set would be wrapped as null. initialize2 reads only
     * parent fields, none of which initialize sets, so the two steps have no ordering rule between
     * them beyond both running.
     */
    private DeveloperOptionsScreenComponentImpl(DeveloperOptionsComponentImpl developerOptionsComponentImplParam) {
      this.developerOptionsComponentImpl = developerOptionsComponentImplParam;
      initialize();
      initialize2();

    }

    /**
     * Wraps the stored provider in a new ProviderViewModelFactory on each call. Every injected
     * fragment gets its own factory object, while all of them share one underlying ViewModel
     * provider.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<DebugInfoViewModel> providerViewModelFactoryOfDebugInfoViewModel(
        ) {
      return new ProviderViewModelFactory<DebugInfoViewModel>(debugInfoViewModelProvider);
    }

    /**
     * Same pattern for the server-changer screen. The provider it wraps draws on the auth API and
     * the restart use case, which no other screen uses.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<ServerChangerViewModel> providerViewModelFactoryOfServerChangerViewModel(
        ) {
      return new ProviderViewModelFactory<ServerChangerViewModel>(serverChangerViewModelProvider);
    }

    /**
     * Wraps the add-host provider, which needs only the router and the LogsManager.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<AddHostViewModel> providerViewModelFactoryOfAddHostViewModel(
        ) {
      return new ProviderViewModelFactory<AddHostViewModel>(addHostViewModelProvider);
    }

    /**
     * Wraps the feature-toggles provider. That provider is the only one here built from the
     * feature toggle and the preferences store.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<FeatureTogglesViewModel> providerViewModelFactoryOfFeatureTogglesViewModel(
        ) {
      return new ProviderViewModelFactory<FeatureTogglesViewModel>(featureTogglesViewModelProvider);
    }

    /**
     * Wraps the UI kit provider, another ViewModel that needs just navigation and logging.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<UiKitViewModel> providerViewModelFactoryOfUiKitViewModel() {
      return new ProviderViewModelFactory<UiKitViewModel>(uiKitViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<LoggerViewModel> providerViewModelFactoryOfLoggerViewModel() {
      return new ProviderViewModelFactory<LoggerViewModel>(loggerViewModelProvider);
    }

    /**
     * Builds a new FileLogger on each call from AppConfig and the app context, both read straight
     * from the dependencies with the same null check the adapters use. No provider field backs it,
     * so every LoggerFragment injection gets a separate FileLogger, and a null context makes that
     * injection throw.
     */
    private FileLogger fileLogger() {
      return new FileLogger(Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getAppConfig()), Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getAppContext()));
    }

    /**
     * Wraps the animated vertical switcher provider. Like the other preview screens without a
     * holder, it needs only the router and the LogsManager.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<AnimatedVerticalSwitcherViewModel> providerViewModelFactoryOfAnimatedVerticalSwitcherViewModel(
        ) {
      return new ProviderViewModelFactory<AnimatedVerticalSwitcherViewModel>(animatedVerticalSwitcherViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<BackgroundsListViewModel> providerViewModelFactoryOfBackgroundsListViewModel(
        ) {
      return new ProviderViewModelFactory<BackgroundsListViewModel>(backgroundsListViewModelProvider);
    }

    /**
     * Wraps the color seekbar provider. ViewModels made by it receive the parent's cached holder,
     * which is the one the color seekbar settings screen also sees.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<ColorCircularSeekbarViewModel> providerViewModelFactoryOfColorCircularSeekbarViewModel(
        ) {
      return new ProviderViewModelFactory<ColorCircularSeekbarViewModel>(colorCircularSeekbarViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<HorizontalSeekBarViewModel> providerViewModelFactoryOfHorizontalSeekBarViewModel(
        ) {
      return new ProviderViewModelFactory<HorizontalSeekBarViewModel>(horizontalSeekBarViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<WeeklyCalendarViewModel> providerViewModelFactoryOfWeeklyCalendarViewModel(
        ) {
      return new ProviderViewModelFactory<WeeklyCalendarViewModel>(weeklyCalendarViewModelProvider);
    }

    /**
     * Wraps the device state switch provider. Its holder is shared with the matching settings
     * screen.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<DeviceStateSwitchViewModel> providerViewModelFactoryOfDeviceStateSwitchViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceStateSwitchViewModel>(deviceStateSwitchViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<DeviceCellViewModel> providerViewModelFactoryOfDeviceCellViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceCellViewModel>(deviceCellViewModelProvider);
    }

    /**
     * Wraps the device-cell settings provider. It reaches the same device-cell holder as
     * providerViewModelFactoryOfDeviceCellViewModel, through the parent's DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<DeviceCellSettingsViewModel> providerViewModelFactoryOfDeviceCellSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceCellSettingsViewModel>(deviceCellSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<NotificationCellViewModel> providerViewModelFactoryOfNotificationCellViewModel(
        ) {
      return new ProviderViewModelFactory<NotificationCellViewModel>(notificationCellViewModelProvider);
    }

    /**
     * Wraps the notification-cell settings provider. It is the only settings ViewModel whose
     * provider also takes the ImageLoader.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<NotificationCellSettingsViewModel> providerViewModelFactoryOfNotificationCellSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<NotificationCellSettingsViewModel>(notificationCellSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<DeviceStateSwitchSettingsViewModel> providerViewModelFactoryOfDeviceStateSwitchSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceStateSwitchSettingsViewModel>(deviceStateSwitchSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<AnimatedHorizontalSeekbarViewModel> providerViewModelFactoryOfAnimatedHorizontalSeekbarViewModel(
        ) {
      return new ProviderViewModelFactory<AnimatedHorizontalSeekbarViewModel>(animatedHorizontalSeekbarViewModelProvider);
    }

    /**
     * Wraps the animated horizontal seekbar settings provider. It shares its holder with the
     * animated horizontal seekbar screen.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<AnimatedHorizontalSeekbarSettingsViewModel> providerViewModelFactoryOfAnimatedHorizontalSeekbarSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<AnimatedHorizontalSeekbarSettingsViewModel>(animatedHorizontalSeekbarSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<MtsCellSwitchWithProgressViewModel> providerViewModelFactoryOfMtsCellSwitchWithProgressViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCellSwitchWithProgressViewModel>(mtsCellSwitchWithProgressViewModelProvider);
    }

    /**
     * Wraps the settings provider for the switch-with-progress cell. It shares its holder with the
     * preview factory just above.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<MtsCellSwitchWithProgressSettingsViewModel> providerViewModelFactoryOfMtsCellSwitchWithProgressSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCellSwitchWithProgressSettingsViewModel>(mtsCellSwitchWithProgressSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<MtsCellCheckboxWithProgressViewModel> providerViewModelFactoryOfMtsCellCheckboxWithProgressViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCellCheckboxWithProgressViewModel>(mtsCellCheckboxWithProgressViewModelProvider);
    }

    /**
     * Wraps the settings provider for the checkbox-with-progress cell. It shares its holder with
     * the preview factory just above.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<MtsCellCheckboxWithProgressSettingsViewModel> providerViewModelFactoryOfMtsCellCheckboxWithProgressSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCellCheckboxWithProgressSettingsViewModel>(mtsCellCheckboxWithProgressSettingsViewModelProvider);
    }

    /**
     * Wraps the color seekbar settings provider, whose holder matches the one used by the color
     * seekbar preview factory.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<ColorCircularSeekbarSettingsViewModel> providerViewModelFactoryOfColorCircularSeekbarSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<ColorCircularSeekbarSettingsViewModel>(colorCircularSeekbarSettingsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<ImageOverlayViewModel> providerViewModelFactoryOfImageOverlayViewModel(
        ) {
      return new ProviderViewModelFactory<ImageOverlayViewModel>(imageOverlayViewModelProvider);
    }

    /**
     * Wraps the provider set in initialize2. It is the only factory method whose field depends on
     * that second step.
     */
    @SuppressWarnings("unchecked")
    private ProviderViewModelFactory<ImageOverlaySettingsViewModel> providerViewModelFactoryOfImageOverlaySettingsViewModel(
        ) {
      return new ProviderViewModelFactory<ImageOverlaySettingsViewModel>(imageOverlaySettingsViewModelProvider);
    }

    /**
     * Reads the parent's provider fields, which the parent constructor set before
     * getScreenComponent could be called, so every captured reference is non-null. The adapters
     * and DoubleCheck holders still resolve nothing until their get() runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Takes the widest set of inputs in this component: nine providers, passed by position. It
      // is the only consumer of the location, authentication, token-validator and push providers.
      this.debugInfoViewModelProvider = DebugInfoViewModel_Factory.create(developerOptionsComponentImpl.getLocationsRepositoryProvider, developerOptionsComponentImpl.getAuthenticationRepositoryProvider, developerOptionsComponentImpl.getIdTokenValidatorProvider, developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.getAppConfigProvider, developerOptionsComponentImpl.getDevelopmentConfigChangerProvider, developerOptionsComponentImpl.getPushRepositoryProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // The sole user of the auth API and the restart use case. It shares AppConfig and
      // DevelopmentConfigChanger with the debug-info ViewModel through the same non-caching
      // adapters.
      this.serverChangerViewModelProvider = ServerChangerViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.getAuthApiProvider, developerOptionsComponentImpl.getRestartAppUseCaseProvider, developerOptionsComponentImpl.getAppConfigProvider, developerOptionsComponentImpl.getDevelopmentConfigChangerProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Needs only the router and the LogsManager, the pair that every ViewModel provider here
      // receives.
      this.addHostViewModelProvider = AddHostViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // The only consumer of the feature toggle and preferences store providers. It also takes the
      // development config changer that the debug-info and server-changer ViewModels use.
      this.featureTogglesViewModelProvider = FeatureTogglesViewModel_Factory.create(developerOptionsComponentImpl.getFeatureToggleProvider, developerOptionsComponentImpl.getFeaturesPreferencesStoreProvider, developerOptionsComponentImpl.getDevelopmentConfigChangerProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.uiKitViewModelProvider = UiKitViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.loggerViewModelProvider = LoggerViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.animatedVerticalSwitcherViewModelProvider = AnimatedVerticalSwitcherViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.backgroundsListViewModelProvider = BackgroundsListViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Takes the same cached color seekbar holder provider that
      // colorCircularSeekbarSettingsViewModelProvider takes further down, so both ViewModels see
      // one holder per parent component.
      this.colorCircularSeekbarViewModelProvider = ColorCircularSeekbarViewModel_Factory.create(developerOptionsComponentImpl.colorCircularSeekbarStateHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.horizontalSeekBarViewModelProvider = HorizontalSeekBarViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.weeklyCalendarViewModelProvider = WeeklyCalendarViewModel_Factory.create(developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // The device-state-switch preview. Its holder provider is also passed to the
      // device-state-switch settings ViewModel below.
      this.deviceStateSwitchViewModelProvider = DeviceStateSwitchViewModel_Factory.create(developerOptionsComponentImpl.deviceStateSwitchHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.deviceCellViewModelProvider = DeviceCellViewModel_Factory.create(developerOptionsComponentImpl.deviceCellContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Gets the same device-cell holder as the line above, plus resources. Here the holder comes
      // first and resources second, so argument order varies between settings factories.
      this.deviceCellSettingsViewModelProvider = DeviceCellSettingsViewModel_Factory.create(developerOptionsComponentImpl.deviceCellContentHolderProvider, developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.notificationCellViewModelProvider = NotificationCellViewModel_Factory.create(developerOptionsComponentImpl.notificationCellContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Passes resources first and the holder second, unlike the device-cell settings line. It
      // also takes the image loader, the only settings ViewModel that does.
      this.notificationCellSettingsViewModelProvider = NotificationCellSettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.notificationCellContentHolderProvider, developerOptionsComponentImpl.getImageLoaderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Resources come first and the device state switch holder second. That holder is the same
      // DoubleCheck instance given to the preview at the device-state-switch line above.
      this.deviceStateSwitchSettingsViewModelProvider = DeviceStateSwitchSettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.deviceStateSwitchHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.animatedHorizontalSeekbarViewModelProvider = AnimatedHorizontalSeekbarViewModel_Factory.create(developerOptionsComponentImpl.animatedHorizontalSeekbarHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // The holder comes before resources here, as in the device-cell settings case. The shared
      // instance is the one the animated horizontal seekbar preview receives.
      this.animatedHorizontalSeekbarSettingsViewModelProvider = AnimatedHorizontalSeekbarSettingsViewModel_Factory.create(developerOptionsComponentImpl.animatedHorizontalSeekbarHolderProvider, developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.mtsCellSwitchWithProgressViewModelProvider = MtsCellSwitchWithProgressViewModel_Factory.create(developerOptionsComponentImpl.mtsCellSwitchWithProgressContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Resources come first, then the switch-with-progress holder that the preceding line also
      // passes.
      this.mtsCellSwitchWithProgressSettingsViewModelProvider = MtsCellSwitchWithProgressSettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.mtsCellSwitchWithProgressContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      this.mtsCellCheckboxWithProgressViewModelProvider = MtsCellCheckboxWithProgressViewModel_Factory.create(developerOptionsComponentImpl.mtsCellCheckboxProgressContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Resources come first, then the checkbox-with-progress holder that the preceding line also
      // passes.
      this.mtsCellCheckboxWithProgressSettingsViewModelProvider = MtsCellCheckboxWithProgressSettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.mtsCellCheckboxProgressContentHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // Resources come first, then the color seekbar holder first passed to the preview factory
      // much earlier in this method.
      this.colorCircularSeekbarSettingsViewModelProvider = ColorCircularSeekbarSettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.colorCircularSeekbarStateHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
      // The last provider set in initialize. Its settings counterpart is set in initialize2 and
      // uses the same overlay holder provider.
      this.imageOverlayViewModelProvider = ImageOverlayViewModel_Factory.create(developerOptionsComponentImpl.overlayImageStateHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
    }

    /**
     * Sets only the image-overlay settings provider. The constructor runs it right after
     * initialize, and it reads only parent fields, so it does not depend on anything set there.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      this.imageOverlaySettingsViewModelProvider = ImageOverlaySettingsViewModel_Factory.create(developerOptionsComponentImpl.getResourcesProvider, developerOptionsComponentImpl.overlayImageStateHolderProvider, developerOptionsComponentImpl.getRouterProvider, developerOptionsComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each inject overload is chosen by the argument's static type. A caller must hold the
     * concrete fragment type, or the call will not resolve to these methods.
     */
    @Override
    public void inject(DebugInfoFragment fragment) {
      injectDebugInfoFragment(fragment);
    }

    @Override
    public void inject(ServerChangerFragment fragment) {
      injectServerChangerFragment(fragment);
    }

    @Override
    public void inject(AddHostFragment fragment) {
      injectAddHostFragment(fragment);
    }

    @Override
    public void inject(FeatureTogglesFragment fragment) {
      injectFeatureTogglesFragment(fragment);
    }

    @Override
    public void inject(UiKitFragment fragment) {
      injectUiKitFragment(fragment);
    }

    /**
     * Unlike the other overloads, this path also injects a FileLogger after the two base members.
     */
    @Override
    public void inject(LoggerFragment fragment) {
      injectLoggerFragment(fragment);
    }

    @Override
    public void inject(AnimatedVerticalSwitcherFragment fragment) {
      injectAnimatedVerticalSwitcherFragment(fragment);
    }

    @Override
    public void inject(BackgroundsListFragment fragment) {
      injectBackgroundsListFragment(fragment);
    }

    @Override
    public void inject(ColorCircularSeekbarFragment fragment) {
      injectColorCircularSeekbarFragment(fragment);
    }

    @Override
    public void inject(HorizontalSeekBarFragment fragment) {
      injectHorizontalSeekBarFragment(fragment);
    }

    @Override
    public void inject(WeeklyCalendarFragment fragment) {
      injectWeeklyCalendarFragment(fragment);
    }

    @Override
    public void inject(DeviceStateSwitchFragment fragment) {
      injectDeviceStateSwitchFragment(fragment);
    }

    @Override
    public void inject(DeviceCellFragment fragment) {
      injectDeviceCellFragment(fragment);
    }

    @Override
    public void inject(DeviceCellSettingsFragment fragment) {
      injectDeviceCellSettingsFragment(fragment);
    }

    @Override
    public void inject(NotificationCellFragment fragment) {
      injectNotificationCellFragment(fragment);
    }

    @Override
    public void inject(NotificationCellSettingsFragment fragment) {
      injectNotificationCellSettingsFragment(fragment);
    }

    @Override
    public void inject(DeviceStateSwitchSettingsFragment fragment) {
      injectDeviceStateSwitchSettingsFragment(fragment);
    }

    @Override
    public void inject(AnimatedHorizontalSeekbarFragment fragment) {
      injectAnimatedHorizontalSeekbarFragment(fragment);
    }

    @Override
    public void inject(AnimatedHorizontalSeekbarSettingsFragment fragment) {
      injectAnimatedHorizontalSeekbarSettingsFragment(fragment);
    }

    @Override
    public void inject(MtsCellSwitchWithProgressFragment fragment) {
      injectMtsCellSwitchWithProgressFragment(fragment);
    }

    @Override
    public void inject(MtsCellSwitchWithProgressSettingsFragment fragment) {
      injectMtsCellSwitchWithProgressSettingsFragment(fragment);
    }

    @Override
    public void inject(MtsCellCheckboxWithProgressFragment fragment) {
      injectMtsCellCheckboxWithProgressFragment(fragment);
    }

    @Override
    public void inject(MtsCellCheckboxWithProgressSettingsFragment fragment) {
      injectMtsCellCheckboxWithProgressSettingsFragment(fragment);
    }

    @Override
    public void inject(ColorCircularSeekbarSettingsFragment fragment) {
      injectColorCircularSeekbarSettingsFragment(fragment);
    }

    @Override
    public void inject(ImageOverlayFragment fragment) {
      injectImageOverlayFragment(fragment);
    }

    @Override
    public void inject(ImageOverlaySettingsFragment fragment) {
      injectImageOverlaySettingsFragment(fragment);
    }

    /**
     * Sets the ViewModel factory, then the LogsManager, through BaseFragment_MembersInjector. The
     * LogsManager comes straight from the dependencies getter rather than getLogsManagerProvider,
     * but with the same null check, so a null getter throws here during injection. The instance is
     * returned, though the inject overloads ignore the result.
     */
    private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDebugInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The same two base injections. The factory passed in is new, while the ServerChangerViewModel
     * provider behind it is the one field set in initialize.
     */
    private ServerChangerFragment injectServerChangerFragment(ServerChangerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfServerChangerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private AddHostFragment injectAddHostFragment(AddHostFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddHostViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private FeatureTogglesFragment injectFeatureTogglesFragment(FeatureTogglesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFeatureTogglesViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private UiKitFragment injectUiKitFragment(UiKitFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfUiKitViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The same base injections, followed by a FileLogger. Because fileLogger() builds a new
     * instance and reads AppConfig and the app context each time, every injection of a
     * LoggerFragment gets a fresh logger object.
     */
    private LoggerFragment injectLoggerFragment(LoggerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLoggerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      LoggerFragment_MembersInjector.injectFileLogger(instance, fileLogger());
      return instance;
    }

    private AnimatedVerticalSwitcherFragment injectAnimatedVerticalSwitcherFragment(
        AnimatedVerticalSwitcherFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAnimatedVerticalSwitcherViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private BackgroundsListFragment injectBackgroundsListFragment(BackgroundsListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBackgroundsListViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Injects a factory whose ViewModels receive the parent's cached color seekbar holder. A
     * ColorCircularSeekbarSettingsFragment injected from any screen component of the same parent
     * reaches that same holder.
     */
    private ColorCircularSeekbarFragment injectColorCircularSeekbarFragment(
        ColorCircularSeekbarFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfColorCircularSeekbarViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private HorizontalSeekBarFragment injectHorizontalSeekBarFragment(HorizontalSeekBarFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfHorizontalSeekBarViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private WeeklyCalendarFragment injectWeeklyCalendarFragment(WeeklyCalendarFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWeeklyCalendarViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private DeviceStateSwitchFragment injectDeviceStateSwitchFragment(
        DeviceStateSwitchFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceStateSwitchViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private DeviceCellFragment injectDeviceCellFragment(DeviceCellFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceCellViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The factory wraps the device-cell settings provider, whose holder is the same cached
     * instance that a DeviceCellFragment's ViewModel receives.
     */
    private DeviceCellSettingsFragment injectDeviceCellSettingsFragment(
        DeviceCellSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceCellSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private NotificationCellFragment injectNotificationCellFragment(
        NotificationCellFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNotificationCellViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Its factory leads to the notification-cell holder, which was itself built with an
     * ImageLoader. The settings ViewModel also gets its own ImageLoader from the adapter.
     */
    private NotificationCellSettingsFragment injectNotificationCellSettingsFragment(
        NotificationCellSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNotificationCellSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private DeviceStateSwitchSettingsFragment injectDeviceStateSwitchSettingsFragment(
        DeviceStateSwitchSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceStateSwitchSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private AnimatedHorizontalSeekbarFragment injectAnimatedHorizontalSeekbarFragment(
        AnimatedHorizontalSeekbarFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAnimatedHorizontalSeekbarViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private AnimatedHorizontalSeekbarSettingsFragment injectAnimatedHorizontalSeekbarSettingsFragment(
        AnimatedHorizontalSeekbarSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAnimatedHorizontalSeekbarSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private MtsCellSwitchWithProgressFragment injectMtsCellSwitchWithProgressFragment(
        MtsCellSwitchWithProgressFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCellSwitchWithProgressViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The settings fragment for the switch-with-progress cell. Its ViewModel shares the cached
     * holder with the preview fragment injected just above.
     */
    private MtsCellSwitchWithProgressSettingsFragment injectMtsCellSwitchWithProgressSettingsFragment(
        MtsCellSwitchWithProgressSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCellSwitchWithProgressSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private MtsCellCheckboxWithProgressFragment injectMtsCellCheckboxWithProgressFragment(
        MtsCellCheckboxWithProgressFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCellCheckboxWithProgressViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The settings fragment for the checkbox-with-progress cell. Its ViewModel shares the cached
     * holder with the preview fragment injected just above.
     */
    private MtsCellCheckboxWithProgressSettingsFragment injectMtsCellCheckboxWithProgressSettingsFragment(
        MtsCellCheckboxWithProgressSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCellCheckboxWithProgressSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private ColorCircularSeekbarSettingsFragment injectColorCircularSeekbarSettingsFragment(
        ColorCircularSeekbarSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfColorCircularSeekbarSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    private ImageOverlayFragment injectImageOverlayFragment(ImageOverlayFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfImageOverlayViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The one injection whose ViewModel provider comes from initialize2. Injecting before the
     * constructor finished would hand this fragment a factory over a null provider, which the
     * private constructor prevents.
     */
    private ImageOverlaySettingsFragment injectImageOverlaySettingsFragment(
        ImageOverlaySettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfImageOverlaySettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(developerOptionsComponentImpl.developerOptionsDependencies.getLogsManager()));
      return instance;
    }
  }
}
