/*
 * Wires the entity-name editing screen from one externally supplied EntityNameDependencies object.
 * The builder validates that object, and the outer component wraps each of its getters in a
 * Provider that calls the getter again on every get(). getScreenComponent builds a fresh
 * screen-level graph on top of those providers, chaining SuggestionsHolder, EntityNameUiFactory,
 * two use cases and EditEntityNameViewModel. Injecting EditEntityNameFragment gives it a
 * ProviderViewModelFactory over the view-model provider, plus a LogsManager read directly from the
 * dependencies. No provider here is wrapped in a caching provider, so whether instances repeat
 * depends on the factories and on the dependencies object.
 */
package ru.dortavo.smarthome.features.entityname.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies;
import ru.dortavo.smarthome.features.entityname.domain.ApplyNameUseCase;
import ru.dortavo.smarthome.features.entityname.domain.ApplyNameUseCase_Factory;
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment;
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameViewModel;
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameViewModel_Factory;
import ru.dortavo.smarthome.features.entityname.ui.screens.EntityNameUiFactory;
import ru.dortavo.smarthome.features.entityname.ui.screens.EntityNameUiFactory_Factory;
import ru.dortavo.smarthome.features.entityname.ui.screens.SuggestionsHolder;
import ru.dortavo.smarthome.features.entityname.ui.screens.SuggestionsHolder_Factory;
import ru.dortavo.smarthome.features.location.domain.CreateAndChangeLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.CreateAndChangeLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

@SuppressWarnings("unused")
public final class DaggerEntityNameComponent {
  /**
   * The constructor is private, so builder() is the only way to get a component.
   */
  private DaggerEntityNameComponent() {
  }

  /**
   * Each call returns an independent builder with no dependencies set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until entityNameDependencies(...) is called; build() refuses to proceed while it
     * is null.
     */
    private EntityNameDependencies entityNameDependencies;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException rather than later at build time. Calling
     * this again replaces the earlier value, and returning this allows chained calls.
     */
    public Builder entityNameDependencies(EntityNameDependencies entityNameDependencies) {
      this.entityNameDependencies = Preconditions.checkNotNull(entityNameDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming EntityNameDependencies if the
     * setter was never called. Every build() creates a new component with its own providers, even
     * when both builds use the same dependencies object.
     */
    public EntityNameComponent build() {
      Preconditions.checkBuilderRequirement(entityNameDependencies, EntityNameDependencies.class);
      return new EntityNameComponentImpl(entityNameDependencies);
    }
  }

  /**
   * Holds one adapter provider per dependency getter; the screen component reads these fields
   * directly because it is nested in the same outer class.
   */
  private static final class EntityNameComponentImpl extends EntityNameComponent {
    private final EntityNameDependencies entityNameDependencies;

    /**
     * The screen component receives this reference, and it is how that component reaches the
     * providers below.
     */
    private final EntityNameComponentImpl entityNameComponentImpl = this;

    /**
     * Each provider field is assigned exactly once, in initialize(), which runs during
     * construction.
     */
    private Provider<SuggestionsRepository> getSuggestionsRepositoryProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<CamerasRepository> getCamerasRepositoryProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<DoorOpenerRepository> getDoorOpenerRepositoryProvider;

    private Provider<EntityNameDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<DeviceAnalyticsEventMapper> getDeviceAnalyticsEventMapperProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    /**
     * The dependencies field is stored before initialize() runs; the fragment injection later
     * reads getLogsManager() through this field.
     */
    private EntityNameComponentImpl(EntityNameDependencies entityNameDependenciesParam) {
      this.entityNameDependencies = entityNameDependenciesParam;
      initialize(entityNameDependenciesParam);

    }

    /**
     * Only creates adapters; no getter on the dependencies object is called yet. A getter that
     * returns null therefore fails only when the matching provider's get() is first invoked.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EntityNameDependencies entityNameDependenciesParam) {
      this.getSuggestionsRepositoryProvider = new GetSuggestionsRepositoryProvider(entityNameDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(entityNameDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(entityNameDependenciesParam);
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(entityNameDependenciesParam);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(entityNameDependenciesParam);
      this.getCamerasRepositoryProvider = new GetCamerasRepositoryProvider(entityNameDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(entityNameDependenciesParam);
      this.getDoorOpenerRepositoryProvider = new GetDoorOpenerRepositoryProvider(entityNameDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(entityNameDependenciesParam);
      this.getDeviceAnalyticsEventMapperProvider = new GetDeviceAnalyticsEventMapperProvider(entityNameDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(entityNameDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(entityNameDependenciesParam);
    }

    /**
     * A new screen component, with a new provider graph, is created on every call, so separately
     * obtained screen components share only the outer adapters.
     */
    @Override
    public EntityNameScreenComponent getScreenComponent() {
      return new EntityNameScreenComponentImpl(entityNameComponentImpl);
    }

    /**
     * get() calls the dependencies getter on every invocation and keeps no result.
     * checkNotNullFromComponent turns a null return into a NullPointerException, so a null is
     * never passed on to a factory.
     */
    private static final class GetSuggestionsRepositoryProvider implements Provider<SuggestionsRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetSuggestionsRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public SuggestionsRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getSuggestionsRepository());
      }
    }

    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetLocationsRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getLocationsRepository());
      }
    }

    /**
     * The field and class names differ from the dependency method here: get() reads
     * getResources(), not a method named after ResourcesProvider.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final EntityNameDependencies entityNameDependencies;

      GetResourcesProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getResources());
      }
    }

    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetRoomsRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getRoomsRepository());
      }
    }

    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetDevicesRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getDevicesRepository());
      }
    }

    private static final class GetCamerasRepositoryProvider implements Provider<CamerasRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetCamerasRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public CamerasRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getCamerasRepository());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final EntityNameDependencies entityNameDependencies;

      GetAnalyticsEventTrackerProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetDoorOpenerRepositoryProvider implements Provider<DoorOpenerRepository> {
      private final EntityNameDependencies entityNameDependencies;

      GetDoorOpenerRepositoryProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public DoorOpenerRepository get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getDoorOpenerRepository());
      }
    }

    /**
     * Supplies the nested ExternalScreens type declared inside EntityNameDependencies;
     * EditEntityNameViewModel receives it as one of its inputs.
     */
    private static final class GetExternalScreensProvider implements Provider<EntityNameDependencies.ExternalScreens> {
      private final EntityNameDependencies entityNameDependencies;

      GetExternalScreensProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public EntityNameDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getExternalScreens());
      }
    }

    private static final class GetDeviceAnalyticsEventMapperProvider implements Provider<DeviceAnalyticsEventMapper> {
      private final EntityNameDependencies entityNameDependencies;

      GetDeviceAnalyticsEventMapperProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public DeviceAnalyticsEventMapper get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getDeviceAnalyticsEventMapper());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final EntityNameDependencies entityNameDependencies;

      GetRouterProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getRouter());
      }
    }

    /**
     * The view model receives LogsManager through this provider, while the fragment injection
     * calls getLogsManager() directly instead.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final EntityNameDependencies entityNameDependencies;

      GetLogsManagerProvider(EntityNameDependencies entityNameDependencies) {
        this.entityNameDependencies = entityNameDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(entityNameDependencies.getLogsManager());
      }
    }
  }

  /**
   * Screen-level graph that exists per getScreenComponent() call. It combines the outer adapters
   * with factories for the feature's own classes.
   */
  private static final class EntityNameScreenComponentImpl implements EntityNameScreenComponent {
    private final EntityNameComponentImpl entityNameComponentImpl;

    private final EntityNameScreenComponentImpl entityNameScreenComponentImpl = this;

    private Provider<SuggestionsHolder> suggestionsHolderProvider;

    private Provider<EntityNameUiFactory> entityNameUiFactoryProvider;

    private Provider<CreateAndChangeLocationUseCase> createAndChangeLocationUseCaseProvider;

    private Provider<ApplyNameUseCase> applyNameUseCaseProvider;

    private Provider<EditEntityNameViewModel> editEntityNameViewModelProvider;

    /**
     * The outer component must already be fully initialized, because initialize() below reads its
     * provider fields.
     */
    private EntityNameScreenComponentImpl(EntityNameComponentImpl entityNameComponentImplParam) {
      this.entityNameComponentImpl = entityNameComponentImplParam;
      initialize();

    }

    /**
     * Each call wraps the same editEntityNameViewModelProvider in a new ProviderViewModelFactory.
     * Each fragment injection therefore gets its own factory instance.
     */
    private ProviderViewModelFactory<EditEntityNameViewModel> providerViewModelFactoryOfEditEntityNameViewModel(
        ) {
      return new ProviderViewModelFactory<EditEntityNameViewModel>(editEntityNameViewModelProvider);
    }

    /**
     * Assignment order matters: createAndChangeLocationUseCaseProvider must be set before the
     * ApplyNameUseCase factory receives it, and the first four providers must exist before the
     * view-model factory is built. Reordering these lines would pass null providers into the
     * factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.suggestionsHolderProvider = SuggestionsHolder_Factory.create(entityNameComponentImpl.getSuggestionsRepositoryProvider);
      // Arguments are positional and must follow the factory's create signature: locations,
      // resources, rooms, devices, cameras, analytics.
      this.entityNameUiFactoryProvider = EntityNameUiFactory_Factory.create(entityNameComponentImpl.getLocationsRepositoryProvider, entityNameComponentImpl.getResourcesProvider, entityNameComponentImpl.getRoomsRepositoryProvider, entityNameComponentImpl.getDevicesRepositoryProvider, entityNameComponentImpl.getCamerasRepositoryProvider, entityNameComponentImpl.getAnalyticsEventTrackerProvider);
      // Depends only on the locations repository and is used solely as an input to
      // ApplyNameUseCase below.
      this.createAndChangeLocationUseCaseProvider = CreateAndChangeLocationUseCase_Factory.create(entityNameComponentImpl.getLocationsRepositoryProvider);
      // The locations provider reaches ApplyNameUseCase twice: directly, and again through
      // CreateAndChangeLocationUseCase.
      this.applyNameUseCaseProvider = ApplyNameUseCase_Factory.create(entityNameComponentImpl.getLocationsRepositoryProvider, entityNameComponentImpl.getRoomsRepositoryProvider, entityNameComponentImpl.getDevicesRepositoryProvider, entityNameComponentImpl.getCamerasRepositoryProvider, createAndChangeLocationUseCaseProvider, entityNameComponentImpl.getDoorOpenerRepositoryProvider);
      // Ten providers are passed in order: three screen-level providers first, then seven outer
      // adapters. Devices, resources and analytics are the same adapter instances that feed the
      // other factories.
      this.editEntityNameViewModelProvider = EditEntityNameViewModel_Factory.create(suggestionsHolderProvider, entityNameUiFactoryProvider, applyNameUseCaseProvider, entityNameComponentImpl.getResourcesProvider, entityNameComponentImpl.getExternalScreensProvider, entityNameComponentImpl.getDeviceAnalyticsEventMapperProvider, entityNameComponentImpl.getAnalyticsEventTrackerProvider, entityNameComponentImpl.getDevicesRepositoryProvider, entityNameComponentImpl.getRouterProvider, entityNameComponentImpl.getLogsManagerProvider);
    }

    /**
     * The fragment instance returned by the helper is discarded; injection works by setting fields
     * on the passed fragment.
     */
    @Override
    public void inject(EditEntityNameFragment fragment) {
      injectEditEntityNameFragment(fragment);
    }

    private EditEntityNameFragment injectEditEntityNameFragment(EditEntityNameFragment instance) {
      // Sets the view-model factory through the BaseFragment member injector, so the fragment
      // obtains its view model via the provider chain built in initialize().
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfEditEntityNameViewModel());
      // Reads the logs manager straight from the stored dependencies rather than through
      // getLogsManagerProvider. The same null check applies, so a null return throws during
      // injection.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(entityNameComponentImpl.entityNameDependencies.getLogsManager()));
      return instance;
    }
  }
}
