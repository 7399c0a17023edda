/*
 * Wires the home feature's screens from a single HomeDependencies object supplied by the caller.
 * Builder checks that the dependencies were set and then creates HomeComponentImpl. Its
 * constructor turns each needed dependency getter into a Provider that calls the getter again and
 * rejects null on every get. getScreenComponent builds a HomeScreenComponentImpl that chains those
 * providers through Dagger factories into the use cases, widget holder and view models. The inject
 * methods then give each fragment a ProviderViewModelFactory and a LogsManager, and
 * NewEntityFragment also gets a FeatureToggle. No provider in this file keeps a value it returned,
 * so whether objects are reused depends on HomeDependencies.
 */
package ru.dortavo.smarthome.features.home.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.home.HomeDependencies;
import ru.dortavo.smarthome.features.home.domain.usecase.CheckNoLocationDevicesUseCase;
import ru.dortavo.smarthome.features.home.domain.usecase.CheckNoLocationDevicesUseCase_Factory;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityClickListener;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityClickListener_Factory;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment_MembersInjector;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityItemsBuilder;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityItemsBuilder_Factory;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityViewModel;
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityViewModel_Factory;
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment;
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootViewModel;
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootViewModel_Factory;
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeWidgetsContentHolder;
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeWidgetsContentHolder_Factory;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder;

/**
 * The private constructor and static builder mean a component can only be obtained through
 * builder().homeDependencies(...).build().
 */
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two builds share nothing unless they are given the
   * same HomeDependencies.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until homeDependencies(...) is called, and build() uses that null to detect a
     * missing call.
     */
    private HomeDependencies homeDependencies;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here at the call site rather than later in
     * build(). Calling it twice keeps the last value, and it returns this so calls can be chained.
     */
    public Builder homeDependencies(HomeDependencies homeDependencies) {
      this.homeDependencies = Preconditions.checkNotNull(homeDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException naming HomeDependencies if the setter was never called.
     * Otherwise each call creates a new, independent HomeComponentImpl over the same dependencies
     * object.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeDependencies, HomeDependencies.class);
      return new HomeComponentImpl(homeDependencies);
    }
  }

  /**
   * Parent component that holds the dependencies and one Provider per dependency used by the
   * screen component. All of these providers are created once in the constructor and shared by
   * every screen component it creates.
   */
  private static final class HomeComponentImpl extends HomeComponent {
    /**
     * Read directly, without a provider, by getResourcesProvider() and by the screen component's
     * fragment injection of LogsManager and FeatureToggle.
     */
    private final HomeDependencies homeDependencies;

    /**
     * Self-reference passed to each child screen component so the child can read this component's
     * provider fields.
     */
    private final HomeComponentImpl homeComponentImpl = this;

    private Provider<CamerasHolder> getCamerasHolderProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    /**
     * Consumed only by CheckNoLocationDevicesUseCase.
     */
    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    /**
     * Consumed only by the HomeWidgetsContentHolder factory.
     */
    private Provider<HomeDependencies.Widgets> getWidgetsProvider;

    private Provider<InOutHomeWidgetHolder> getInOutHomeWidgetHolderProvider;

    private Provider<SosProgressWidgetHolder> getSosProgressWidgetHolderProvider;

    private Provider<Router> getRouterProvider;

    private Provider<HomeDependencies.ExternalScreens> getExternalScreensProvider;

    /**
     * This field has the same name as the getResourcesProvider() method, which Java allows. The
     * field holds a Provider for the factories, while the method returns the ResourcesProvider
     * itself.
     */
    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableUseCaseProvider;

    private Provider<GetSosScreenUseCase> getGetSosScreenUseCaseProvider;

    private Provider<SosScreenResolver> getSosScreenResolverProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    /**
     * initialize must finish before getScreenComponent can be called. The screen component reads
     * these fields once in its own initialize and would otherwise capture nulls.
     */
    private HomeComponentImpl(HomeDependencies homeDependenciesParam) {
      this.homeDependencies = homeDependenciesParam;
      // Only creates wrapper objects. No HomeDependencies getter is called yet, so a null
      // dependency first surfaces at the first get() that needs it.
      initialize(homeDependenciesParam);
    }

    /**
     * Does not use the getResourcesProvider field; it asks HomeDependencies on every call. A null
     * result throws NullPointerException marked as coming from a component dependency.
     */
    @Override
    protected ResourcesProvider getResourcesProvider() {
      return Preconditions.checkNotNullFromComponent(homeDependencies.getResources());
    }

    /**
     * Each call creates a new screen component with its own freshly built factory chain. Only the
     * parent's providers are shared between those screen components.
     */
    @Override
    public HomeScreenComponent getScreenComponent() {
      return new HomeScreenComponentImpl(homeComponentImpl);
    }

    /**
     * Each assignment stores the same dependencies object in a small wrapper. The order here does
     * not matter, because none of these providers depends on another.
     */
    private void initialize(final HomeDependencies homeDependenciesParam) {
      this.getCamerasHolderProvider = new GetCamerasHolderProvider(homeDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(homeDependenciesParam);
      this.getSyncCurrentLocationUseCaseProvider = new GetSyncCurrentLocationUseCaseProvider(homeDependenciesParam);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(homeDependenciesParam);
      this.getWidgetsProvider = new GetWidgetsProvider(homeDependenciesParam);
      this.getInOutHomeWidgetHolderProvider = new GetInOutHomeWidgetHolderProvider(homeDependenciesParam);
      this.getSosProgressWidgetHolderProvider = new GetSosProgressWidgetHolderProvider(homeDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(homeDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(homeDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(homeDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(homeDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(homeDependenciesParam);
      this.getIoDispatcherProvider = new GetIoDispatcherProvider(homeDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(homeDependenciesParam);
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(homeDependenciesParam);
      this.isFaceRecognitionAvailableUseCaseProvider = new IsFaceRecognitionAvailableUseCaseProvider(homeDependenciesParam);
      this.getGetSosScreenUseCaseProvider = new GetGetSosScreenUseCaseProvider(homeDependenciesParam);
      this.getSosScreenResolverProvider = new GetSosScreenResolverProvider(homeDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(homeDependenciesParam);
    }

    /**
     * Every nested provider below follows this same pattern. It stores the dependencies, calls the
     * matching getter on each get() without keeping the result, and throws NullPointerException if
     * the getter returns null. This one is used only by HomeWidgetsContentHolder.
     */
    private static final class GetCamerasHolderProvider implements Provider<CamerasHolder> {
      private final HomeDependencies homeDependencies;

      GetCamerasHolderProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public CamerasHolder get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getCamerasHolder());
      }
    }

    /**
     * The most widely shared input: it feeds both location use cases, the widgets holder, both
     * view models and the new-entity click listener.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final HomeDependencies homeDependencies;

      GetLocationsRepositoryProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getLocationsRepository());
      }
    }

    /**
     * Consumed only by HomeWidgetsContentHolder.
     */
    private static final class GetSyncCurrentLocationUseCaseProvider implements Provider<SyncCurrentLocationUseCase> {
      private final HomeDependencies homeDependencies;

      GetSyncCurrentLocationUseCaseProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public SyncCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getSyncCurrentLocationUseCase());
      }
    }

    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final HomeDependencies homeDependencies;

      GetDevicesRepositoryProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getDevicesRepository());
      }
    }

    /**
     * The returned Widgets value comes from HomeDependencies unchanged. The holder factory
     * receives this provider, not the value.
     */
    private static final class GetWidgetsProvider implements Provider<HomeDependencies.Widgets> {
      private final HomeDependencies homeDependencies;

      GetWidgetsProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public HomeDependencies.Widgets get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getWidgets());
      }
    }

    /**
     * Consumed only by HomeWidgetsContentHolder.
     */
    private static final class GetInOutHomeWidgetHolderProvider implements Provider<InOutHomeWidgetHolder> {
      private final HomeDependencies homeDependencies;

      GetInOutHomeWidgetHolderProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public InOutHomeWidgetHolder get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getInOutHomeWidgetHolder());
      }
    }

    /**
     * Consumed only by HomeWidgetsContentHolder.
     */
    private static final class GetSosProgressWidgetHolderProvider implements Provider<SosProgressWidgetHolder> {
      private final HomeDependencies homeDependencies;

      GetSosProgressWidgetHolderProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public SosProgressWidgetHolder get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getSosProgressWidgetHolder());
      }
    }

    /**
     * Feeds the widgets holder, both view models and the new-entity click listener.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final HomeDependencies homeDependencies;

      GetRouterProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getRouter());
      }
    }

    /**
     * Feeds the widgets holder, HomeRootViewModel and the new-entity click listener.
     */
    private static final class GetExternalScreensProvider implements Provider<HomeDependencies.ExternalScreens> {
      private final HomeDependencies homeDependencies;

      GetExternalScreensProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public HomeDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getExternalScreens());
      }
    }

    /**
     * Feeds the widgets holder and both view models. It calls the same getter as the
     * getResourcesProvider() method, but separately from it.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final HomeDependencies homeDependencies;

      GetResourcesProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getResources());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final HomeDependencies homeDependencies;

      GetAnalyticsEventTrackerProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getAnalyticsEventTracker());
      }
    }

    /**
     * Feeds the widgets holder, the click listener, the items builder and NewEntityViewModel.
     * NewEntityFragment does not use this provider; it reads FeatureToggle directly from
     * HomeDependencies.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final HomeDependencies homeDependencies;

      GetFeatureToggleProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getFeatureToggle());
      }
    }

    /**
     * Consumed only by HomeWidgetsContentHolder.
     */
    private static final class GetIoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final HomeDependencies homeDependencies;

      GetIoDispatcherProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getIoDispatcher());
      }
    }

    /**
     * Feeds the widgets holder and both view models. Fragment injection bypasses this provider and
     * calls getLogsManager() directly.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final HomeDependencies homeDependencies;

      GetLogsManagerProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getLogsManager());
      }
    }

    /**
     * Feeds HomeRootViewModel and the new-entity click listener.
     */
    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final HomeDependencies homeDependencies;

      GetOnboardingRepositoryProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getOnboardingRepository());
      }
    }

    /**
     * Wraps isFaceRecognitionAvailableUseCase() rather than a get-prefixed getter, and is consumed
     * only by HomeRootViewModel.
     */
    private static final class IsFaceRecognitionAvailableUseCaseProvider implements Provider<IsFaceRecognitionAvailableUseCase> {
      private final HomeDependencies homeDependencies;

      IsFaceRecognitionAvailableUseCaseProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public IsFaceRecognitionAvailableUseCase get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.isFaceRecognitionAvailableUseCase());
      }
    }

    /**
     * Consumed only by HomeRootViewModel.
     */
    private static final class GetGetSosScreenUseCaseProvider implements Provider<GetSosScreenUseCase> {
      private final HomeDependencies homeDependencies;

      GetGetSosScreenUseCaseProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public GetSosScreenUseCase get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getGetSosScreenUseCase());
      }
    }

    /**
     * Consumed only by HomeRootViewModel.
     */
    private static final class GetSosScreenResolverProvider implements Provider<SosScreenResolver> {
      private final HomeDependencies homeDependencies;

      GetSosScreenResolverProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public SosScreenResolver get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getSosScreenResolver());
      }
    }

    /**
     * Consumed only by HomeRootViewModel.
     */
    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final HomeDependencies homeDependencies;

      GetFeaturesPreferencesStoreProvider(HomeDependencies homeDependencies) {
        this.homeDependencies = homeDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(homeDependencies.getFeaturesPreferencesStore());
      }
    }
  }

  /**
   * Screen-level child component. It builds the chain of use case, widget holder, click listener,
   * items builder and view model providers on top of the parent's providers, and injects
   * HomeRootFragment and NewEntityFragment.
   */
  private static final class HomeScreenComponentImpl implements HomeScreenComponent {
    private final HomeComponentImpl homeComponentImpl;

    private final HomeScreenComponentImpl homeScreenComponentImpl = this;

    /**
     * Unlike the parent's providers, which only forward getters, this provider and the ones below
     * come from factories that take other providers as inputs.
     */
    private Provider<CheckNoLocationDevicesUseCase> checkNoLocationDevicesUseCaseProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<HomeWidgetsContentHolder> homeWidgetsContentHolderProvider;

    private Provider<HomeRootViewModel> homeRootViewModelProvider;

    private Provider<NewEntityClickListener> newEntityClickListenerProvider;

    private Provider<NewEntityItemsBuilder> newEntityItemsBuilderProvider;

    private Provider<NewEntityViewModel> newEntityViewModelProvider;

    /**
     * initialize runs in the constructor, so a screen component is fully wired before any inject
     * call can reach it.
     */
    private HomeScreenComponentImpl(HomeComponentImpl homeComponentImpl) {
      this.homeComponentImpl = homeComponentImpl;

      initialize();
    }

    /**
     * Java picks the overload from the fragment's static type. Each overload delegates to a helper
     * that sets fields on the given instance, and the helper's return value is not used.
     */
    @Override
    public void inject(HomeRootFragment fragment) {
      injectHomeRootFragment(fragment);
    }

    @Override
    public void inject(NewEntityFragment fragment) {
      injectNewEntityFragment(fragment);
    }

    /**
     * Creates a new ProviderViewModelFactory on each injection. It holds the view model provider
     * rather than a view model, so no view model is created at injection time.
     */
    private ProviderViewModelFactory<HomeRootViewModel> providerViewModelFactoryOfHomeRootViewModel(
        ) {
      return new ProviderViewModelFactory<>(homeRootViewModelProvider);
    }

    /**
     * Same shape as the HomeRootViewModel factory, wrapping newEntityViewModelProvider instead.
     */
    private ProviderViewModelFactory<NewEntityViewModel> providerViewModelFactoryOfNewEntityViewModel(
        ) {
      return new ProviderViewModelFactory<>(newEntityViewModelProvider);
    }

    /**
     * Order matters because each create call reads provider fields at the moment it runs. A
     * provider must be assigned before any line that passes it on, for example
     * CheckNoLocationDevicesUseCase before the widgets holder, the holder before
     * HomeRootViewModel, and click listener before items builder before NewEntityViewModel. Moving
     * a line above its inputs would pass a null provider to the factory.
     */
    private void initialize() {
      // Combines the location and device repositories. This is the only place the devices
      // repository is used.
      this.checkNoLocationDevicesUseCaseProvider = CheckNoLocationDevicesUseCase_Factory.create(homeComponentImpl.getLocationsRepositoryProvider, homeComponentImpl.getDevicesRepositoryProvider);
      this.changeCurrentLocationUseCaseProvider = ChangeCurrentLocationUseCase_Factory.create(homeComponentImpl.getLocationsRepositoryProvider);
      // Takes 15 providers. Two are the use case providers built just above (checkNoLocation in
      // fourth place and changeCurrentLocation in tenth); the other 13 come from the parent.
      this.homeWidgetsContentHolderProvider = HomeWidgetsContentHolder_Factory.create(homeComponentImpl.getCamerasHolderProvider, homeComponentImpl.getLocationsRepositoryProvider, homeComponentImpl.getSyncCurrentLocationUseCaseProvider, checkNoLocationDevicesUseCaseProvider, homeComponentImpl.getWidgetsProvider, homeComponentImpl.getInOutHomeWidgetHolderProvider, homeComponentImpl.getSosProgressWidgetHolderProvider, homeComponentImpl.getRouterProvider, homeComponentImpl.getExternalScreensProvider, changeCurrentLocationUseCaseProvider, homeComponentImpl.getResourcesProvider, homeComponentImpl.getAnalyticsEventTrackerProvider, homeComponentImpl.getFeatureToggleProvider, homeComponentImpl.getIoDispatcherProvider, homeComponentImpl.getLogsManagerProvider);
      // HomeRootViewModel receives the widgets holder as a provider rather than a built holder. It
      // is the only consumer of face recognition, the SOS screen use case, the SOS resolver and
      // the features preferences store.
      this.homeRootViewModelProvider = HomeRootViewModel_Factory.create(homeWidgetsContentHolderProvider, homeComponentImpl.getLocationsRepositoryProvider, homeComponentImpl.getExternalScreensProvider, homeComponentImpl.getOnboardingRepositoryProvider, homeComponentImpl.isFaceRecognitionAvailableUseCaseProvider, homeComponentImpl.getResourcesProvider, homeComponentImpl.getAnalyticsEventTrackerProvider, homeComponentImpl.getGetSosScreenUseCaseProvider, homeComponentImpl.getSosScreenResolverProvider, homeComponentImpl.getFeaturesPreferencesStoreProvider, homeComponentImpl.getRouterProvider, homeComponentImpl.getLogsManagerProvider);
      // The click listener uses only parent providers, so within the new-entity chain it must come
      // first.
      this.newEntityClickListenerProvider = NewEntityClickListener_Factory.create(homeComponentImpl.getAnalyticsEventTrackerProvider, homeComponentImpl.getFeatureToggleProvider, homeComponentImpl.getLocationsRepositoryProvider, homeComponentImpl.getRouterProvider, homeComponentImpl.getExternalScreensProvider, homeComponentImpl.getOnboardingRepositoryProvider);
      // Receives the click listener as a provider built one line above, alongside the shared
      // FeatureToggle provider.
      this.newEntityItemsBuilderProvider = NewEntityItemsBuilder_Factory.create(homeComponentImpl.getFeatureToggleProvider, newEntityClickListenerProvider);
      // Takes the items builder provider built just above, plus five parent providers.
      this.newEntityViewModelProvider = NewEntityViewModel_Factory.create(homeComponentImpl.getFeatureToggleProvider, homeComponentImpl.getLocationsRepositoryProvider, homeComponentImpl.getResourcesProvider, newEntityItemsBuilderProvider, homeComponentImpl.getRouterProvider, homeComponentImpl.getLogsManagerProvider);
    }

    /**
     * Sets the BaseFragment members in order: first the view model factory, then a LogsManager
     * fetched from HomeDependencies on each injection. If getLogsManager() returns null, a
     * NullPointerException is thrown after the factory has already been set.
     */
    private HomeRootFragment injectHomeRootFragment(HomeRootFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfHomeRootViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(homeComponentImpl.homeDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Performs the same base injection as HomeRootFragment and then adds FeatureToggle.
     */
    private NewEntityFragment injectNewEntityFragment(NewEntityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNewEntityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(homeComponentImpl.homeDependencies.getLogsManager()));
      // FeatureToggle is fetched directly from HomeDependencies on every injection. A null result
      // throws NullPointerException after both base fields are already set on the fragment.
      NewEntityFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(homeComponentImpl.homeDependencies.getFeatureToggle()));
      return instance;
    }
  }
}
