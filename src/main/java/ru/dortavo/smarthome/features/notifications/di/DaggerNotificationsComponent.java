/*
 * Builds the notifications feature's object graph from one NotificationsDependencies object
 * supplied by the caller. The Builder takes that object, rejects null and creates
 * NotificationsComponentImpl, whose initialize wires Provider fields. The Get*Provider adapters
 * pull a service from the dependencies on every get, and factory providers build feature classes.
 * Only NotificationsRest and NotificationsRepository are wrapped in DoubleCheck, so each built
 * component creates them once, while everything else is built again on each request. Screen-level
 * objects live in NotificationsScreenComponentImpl, a new one per getScreenComponent call, which
 * reads the parent's provider fields and fills fragments with view-model factories and services.
 */
package ru.dortavo.smarthome.features.notifications.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies;
import ru.dortavo.smarthome.features.notifications.data.NotificationsMapper;
import ru.dortavo.smarthome.features.notifications.data.NotificationsMapper_Factory;
import ru.dortavo.smarthome.features.notifications.data.NotificationsRepositoryImpl;
import ru.dortavo.smarthome.features.notifications.data.NotificationsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.notifications.data.glide.NotificationsGlideModule;
import ru.dortavo.smarthome.features.notifications.data.glide.NotificationsGlideModule_MembersInjector;
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest;
import ru.dortavo.smarthome.features.notifications.domain.IsBannerNeededUseCase;
import ru.dortavo.smarthome.features.notifications.domain.IsBannerNeededUseCase_Factory;
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolderImpl;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolderImpl_Factory;
import ru.dortavo.smarthome.features.notifications.ui.screens.analytics.NotificationsAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsContentHolder;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsContentHolder_Factory;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsFragment;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsFragment_MembersInjector;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsViewModel;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsViewModel_Factory;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper_Factory;
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterFragment;
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterViewModel;
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterViewModel_Factory;

public final class DaggerNotificationsComponent {
  private DaggerNotificationsComponent() {
  }

  /**
   * Returns a fresh Builder whose dependencies are unset; build throws unless
   * notificationsDependencies is called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only required input; it stays null until the setter runs, and build checks it.
     */
    private NotificationsDependencies notificationsDependencies;

    private Builder() {
    }

    public Builder notificationsDependencies(NotificationsDependencies notificationsDependencies) {
      // checkNotNull throws NullPointerException on a null argument; returning this allows
      // chaining, as in builder().notificationsDependencies(deps).build().
      this.notificationsDependencies = Preconditions.checkNotNull(notificationsDependencies);
      return this;
    }

    public NotificationsComponent build() {
      // Throws IllegalStateException naming NotificationsDependencies when the setter was never
      // called, so a half-configured component is never created.
      Preconditions.checkBuilderRequirement(notificationsDependencies, NotificationsDependencies.class);
      // Each build call yields an independent component, so two components built from the same
      // builder do not share their cached repository or REST instance.
      return new NotificationsComponentImpl(notificationsDependencies);
    }
  }

  /**
   * Feature-wide part of the graph. Every provider field is assigned in initialize during
   * construction, and the screen component reads these fields directly.
   */
  private static final class NotificationsComponentImpl extends NotificationsComponent {
    private final NotificationsDependencies notificationsDependencies;

    /**
     * Self reference handed to every screen component, so the child can read this component's
     * provider fields.
     */
    private final NotificationsComponentImpl notificationsComponentImpl = this;

    /**
     * Memoized through DoubleCheck: the REST interface is built from Retrofit on the first get and
     * reused afterwards.
     */
    private Provider<NotificationsRest> notificationsRestProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<NotificationsMapper> notificationsMapperProvider;

    private Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    /**
     * The repository under its interface type, cached once per component and shared by
     * getNotificationsRepository, device content holders and all screen components.
     */
    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<NotificationsUiMapper> notificationsUiMapperProvider;

    private Provider<Router> getRouterProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<CameraScreenManager> getCameraScreenManagerProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    /**
     * The field is stored before initialize runs because the private helper methods below read
     * notificationsDependencies directly rather than through providers.
     */
    private NotificationsComponentImpl(NotificationsDependencies notificationsDependenciesParam) {
      this.notificationsDependencies = notificationsDependenciesParam;
      initialize(notificationsDependenciesParam);
    }

    /**
     * Builds a new mapper on every call straight from the dependencies, bypassing
     * notificationsUiMapperProvider; a null resources provider or image loader throws
     * NullPointerException.
     */
    private NotificationsUiMapper notificationsUiMapper() {
      return new NotificationsUiMapper(Preconditions.checkNotNullFromComponent(notificationsDependencies.getResourcesProvider()), Preconditions.checkNotNullFromComponent(notificationsDependencies.getImageLoader()));
    }

    private DeviceNotificationsContentHolderImpl deviceNotificationsContentHolderImpl() {
      // Takes the shared cached repository, a fresh UI mapper and the IO dispatcher, constructs
      // the holder, then field-injects the logs manager; every call returns a new holder.
      return injectDeviceNotificationsContentHolderImpl(DeviceNotificationsContentHolderImpl_Factory.newInstance(notificationsRepositoryProvider.get(), notificationsUiMapper(), Preconditions.checkNotNullFromComponent(notificationsDependencies.getIoDispatcher())));
    }

    /**
     * Order matters: each factory's create captures the provider references it is given at that
     * moment. A provider field assigned after the line that uses it would be captured as null, so
     * Retrofit must come before REST, and REST, locations and mapper must come before the
     * repository.
     */
    private void initialize(final NotificationsDependencies notificationsDependenciesParam) {
      this.getRetrofitProvider = new GetRetrofitProvider(notificationsDependenciesParam);
      // DoubleCheck keeps the first result, so getRetrofit is asked for Retrofit only on the first
      // get of this provider.
      this.notificationsRestProvider = DoubleCheck.provider(NotificationsModule_Companion_NotificationsRestFactory.create(getRetrofitProvider));
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(notificationsDependenciesParam);
      this.getAppConfigProvider = new GetAppConfigProvider(notificationsDependenciesParam);
      // Not cached, but because the repository itself is cached, in practice only one mapper is
      // built, at the repository's first creation.
      this.notificationsMapperProvider = NotificationsMapper_Factory.create(getAppConfigProvider);
      this.notificationsRepositoryImplProvider = NotificationsRepositoryImpl_Factory.create(notificationsRestProvider, getLocationsRepositoryProvider, notificationsMapperProvider);
      // Wraps the repository factory so the first get builds it from the REST, locations and
      // mapper providers and later gets return that same object.
      this.notificationsRepositoryProvider = DoubleCheck.provider((Provider) notificationsRepositoryImplProvider);
      // The providers from here down are used by NotificationsScreenComponentImpl.initialize or by
      // NotificationsUiMapper_Factory. Each one calls the dependencies on every get, with no
      // caching.
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(notificationsDependenciesParam);
      this.getResourcesProvider = new GetResourcesProviderProvider(notificationsDependenciesParam);
      this.getImageLoaderProvider = new GetImageLoaderProvider(notificationsDependenciesParam);
      // Builds a new mapper on each get; it is used by the screen's content holder, while
      // deviceNotificationsContentHolderImpl uses the direct notificationsUiMapper method instead.
      this.notificationsUiMapperProvider = NotificationsUiMapper_Factory.create(getResourcesProvider, getImageLoaderProvider);
      this.getRouterProvider = new GetRouterProvider(notificationsDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(notificationsDependenciesParam);
      this.getCameraScreenManagerProvider = new GetCameraScreenManagerProvider(notificationsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(notificationsDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(notificationsDependenciesParam);
    }

    @Override
    public NotificationsRepository getNotificationsRepository() {
      // Returns the cached repository, so repeated calls on one component give the same object.
      return notificationsRepositoryProvider.get();
    }

    @Override
    public DeviceNotificationsContentHolder getNotificationsContentHolder() {
      // Not cached: every call constructs and injects a new holder.
      return deviceNotificationsContentHolderImpl();
    }

    @Override
    public void inject(NotificationsGlideModule module) {
      // Fills fields on a module instance created outside this component.
      injectNotificationsGlideModule(module);
    }

    @Override
    public NotificationsScreenComponent getScreenComponent() {
      // A new child on every call, with its own providers, so nothing built by one screen
      // component is shared with another.
      return new NotificationsScreenComponentImpl(notificationsComponentImpl);
    }

    private DeviceNotificationsContentHolderImpl injectDeviceNotificationsContentHolderImpl(
        DeviceNotificationsContentHolderImpl instance) {
      // Only the logs manager is set as a field; the other collaborators arrive through the
      // constructor.
      BaseContentHolder_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(notificationsDependencies.getLogsManager()));
      return instance;
    }

    private NotificationsGlideModule injectNotificationsGlideModule(NotificationsGlideModule instance) {
      // Network status provider, Retrofit and app config are read from the dependencies at
      // injection time; a null from any of these getters throws NullPointerException.
      NotificationsGlideModule_MembersInjector.injectNetworkStatusProvider(instance, Preconditions.checkNotNullFromComponent(notificationsDependencies.getNetworkStatusProvider()));
      NotificationsGlideModule_MembersInjector.injectRetrofit(instance, Preconditions.checkNotNullFromComponent(notificationsDependencies.getRetrofit()));
      NotificationsGlideModule_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(notificationsDependencies.getAppConfig()));
      return instance;
    }

    /**
     * Each Get*Provider adapter wraps one dependencies getter, calls it again on every get, and
     * throws NullPointerException through checkNotNullFromComponent when it returns null.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final NotificationsDependencies notificationsDependencies;

      GetRetrofitProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getRetrofit());
      }
    }

    /**
     * Feeds both the repository factory here and IsBannerNeededUseCase in the screen component.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final NotificationsDependencies notificationsDependencies;

      GetLocationsRepositoryProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getLocationsRepository());
      }
    }

    /**
     * Used only by NotificationsMapper_Factory; Glide module injection reads app config from the
     * dependencies directly.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final NotificationsDependencies notificationsDependencies;

      GetAppConfigProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getAppConfig());
      }
    }

    /**
     * Read only by the screen component, for IsBannerNeededUseCase and NotificationsContentHolder.
     */
    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final NotificationsDependencies notificationsDependencies;

      GetDevicesRepositoryProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getDevicesRepository());
      }
    }

    /**
     * Used by the UI mapper factory, NotificationsContentHolder and TypeFilterViewModel.
     */
    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final NotificationsDependencies notificationsDependencies;

      GetResourcesProviderProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getResourcesProvider());
      }
    }

    /**
     * Used only by NotificationsUiMapper_Factory.
     */
    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final NotificationsDependencies notificationsDependencies;

      GetImageLoaderProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getImageLoader());
      }
    }

    /**
     * Shared by NotificationsContentHolder and both screen view models.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final NotificationsDependencies notificationsDependencies;

      GetRouterProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getRouter());
      }
    }

    /**
     * Used only by IsBannerNeededUseCase.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final NotificationsDependencies notificationsDependencies;

      GetFeatureToggleProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getFeatureToggle());
      }
    }

    /**
     * Used only by NotificationsContentHolder.
     */
    private static final class GetCameraScreenManagerProvider implements Provider<CameraScreenManager> {
      private final NotificationsDependencies notificationsDependencies;

      GetCameraScreenManagerProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public CameraScreenManager get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getCameraScreenManager());
      }
    }

    /**
     * Feeds the content holder and both view models; fragment and device holder injection call
     * getLogsManager directly instead.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final NotificationsDependencies notificationsDependencies;

      GetLogsManagerProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getLogsManager());
      }
    }

    /**
     * Feeds both view models; NotificationsFragment injection reads the tracker from the
     * dependencies directly.
     */
    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final NotificationsDependencies notificationsDependencies;

      GetAnalyticsEventTrackerProvider(NotificationsDependencies notificationsDependencies) {
        this.notificationsDependencies = notificationsDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(notificationsDependencies.getAnalyticsEventTracker());
      }
    }
  }

  /**
   * Per-screen child graph. It holds no dependencies of its own, reuses the parent's provider
   * fields, and caches nothing, so every get builds a new object.
   */
  private static final class NotificationsScreenComponentImpl implements NotificationsScreenComponent {
    private final NotificationsComponentImpl notificationsComponentImpl;

    private final NotificationsScreenComponentImpl notificationsScreenComponentImpl = this;

    private Provider<IsBannerNeededUseCase> isBannerNeededUseCaseProvider;

    private Provider<NotificationsContentHolder> notificationsContentHolderProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<TypeFilterViewModel> typeFilterViewModelProvider;

    private NotificationsScreenComponentImpl(
        NotificationsComponentImpl notificationsComponentImplParam) {
      this.notificationsComponentImpl = notificationsComponentImplParam;
      // The parent fields read here are already set, because the parent runs its initialize in its
      // constructor, before any getScreenComponent call.
      initialize();
    }

    private ProviderViewModelFactory<NotificationsViewModel> providerViewModelFactoryOfNotificationsViewModel(
        ) {
      // A new factory is made for each fragment injection; it wraps
      // notificationsViewModelProvider, whose get builds a fresh NotificationsViewModel.
      return new ProviderViewModelFactory<NotificationsViewModel>(notificationsViewModelProvider);
    }

    private ProviderViewModelFactory<TypeFilterViewModel> providerViewModelFactoryOfTypeFilterViewModel(
        ) {
      return new ProviderViewModelFactory<TypeFilterViewModel>(typeFilterViewModelProvider);
    }

    private void initialize() {
      // Not cached: each content holder gets its own use case built from the devices, locations
      // and feature-toggle providers.
      this.isBannerNeededUseCaseProvider = IsBannerNeededUseCase_Factory.create(notificationsComponentImpl.getDevicesRepositoryProvider, notificationsComponentImpl.getLocationsRepositoryProvider, notificationsComponentImpl.getFeatureToggleProvider);
      // The holder gets the parent's cached repository but a new UI mapper on each construction;
      // the argument order must match the factory's create signature.
      this.notificationsContentHolderProvider = NotificationsContentHolder_Factory.create(notificationsComponentImpl.notificationsRepositoryProvider, notificationsComponentImpl.getDevicesRepositoryProvider, notificationsComponentImpl.notificationsUiMapperProvider, notificationsComponentImpl.getRouterProvider, notificationsComponentImpl.getResourcesProvider, isBannerNeededUseCaseProvider, notificationsComponentImpl.getCameraScreenManagerProvider, notificationsComponentImpl.getLogsManagerProvider);
      // The holder provider is not cached, so each view model gets a fresh content holder.
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(notificationsContentHolderProvider, notificationsComponentImpl.getAnalyticsEventTrackerProvider, notificationsComponentImpl.getRouterProvider, notificationsComponentImpl.getLogsManagerProvider);
      // The analytics event mapper factory is created inline, which gives each TypeFilterViewModel
      // its own mapper.
      this.typeFilterViewModelProvider = TypeFilterViewModel_Factory.create(NotificationsAnalyticsEventMapper_Factory.create(), notificationsComponentImpl.getAnalyticsEventTrackerProvider, notificationsComponentImpl.getResourcesProvider, notificationsComponentImpl.getRouterProvider, notificationsComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(TypeFilterFragment fragment) {
      injectTypeFilterFragment(fragment);
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // Sets the view-model factory, then the logs manager, then the analytics tracker, which only
      // NotificationsFragment receives.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNotificationsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(notificationsComponentImpl.notificationsDependencies.getLogsManager()));
      NotificationsFragment_MembersInjector.injectAnalyticsEventTracker(instance, Preconditions.checkNotNullFromComponent(notificationsComponentImpl.notificationsDependencies.getAnalyticsEventTracker()));
      return instance;
    }

    private TypeFilterFragment injectTypeFilterFragment(TypeFilterFragment instance) {
      // Same as NotificationsFragment injection but without the analytics tracker.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTypeFilterViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(notificationsComponentImpl.notificationsDependencies.getLogsManager()));
      return instance;
    }
  }
}
