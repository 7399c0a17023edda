/*
 * Wires the rooms feature from the single RoomsDependencies object given to the builder. build
 * checks that dependencies were supplied. The component then wraps each dependency getter in a
 * provider and stacks the REST client and one cached repository on top. A screen subcomponent
 * reuses those providers to create view models and inject RoomsFragment. Calls must go builder,
 * then roomsDependencies, then build, and only after that getRoomsRepository or
 * getScreenComponent.
 */
package ru.dortavo.smarthome.features.rooms.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.rooms.RoomsDependencies;
import ru.dortavo.smarthome.features.rooms.data.RoomsRepositoryImpl;
import ru.dortavo.smarthome.features.rooms.data.RoomsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsFragment;
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsViewModel;
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerRoomsComponent {
  private DaggerRoomsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RoomsDependencies roomsDependencies;

    private Builder() {
    }

    public Builder roomsDependencies(RoomsDependencies roomsDependencies) {
      // checkNotNull throws at once on a null argument, so the failure points at this call instead
      // of surfacing later inside a provider.
      this.roomsDependencies = Preconditions.checkNotNull(roomsDependencies);
      return this;
    }

    public RoomsComponent build() {
      // Throws if roomsDependencies was never called. The field would still be null, and every
      // provider below reads from it.
      Preconditions.checkBuilderRequirement(roomsDependencies, RoomsDependencies.class);
      return new RoomsComponentImpl(roomsDependencies);
    }
  }

  private static final class RoomsComponentImpl extends RoomsComponent {
    private final RoomsDependencies roomsDependencies;

    /**
     * Self reference handed to each screen subcomponent so it can read this component's provider
     * fields directly.
     */
    private final RoomsComponentImpl roomsComponentImpl = this;

    /**
     * The provider fields are assigned once in initialize and are then read, not copied, by
     * RoomsScreenComponentImpl.initialize.
     */
    private Provider<RoomDao> getRoomDaoProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<RoomRest> roomRestProvider;

    private Provider<RoomsRepositoryImpl> roomsRepositoryImplProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RoomsDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<Router> getRouterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private RoomsComponentImpl(RoomsDependencies roomsDependenciesParam) {
      // The dependencies are also kept as a field because injectRoomsFragment reads getLogsManager
      // from them directly, not through a provider.
      this.roomsDependencies = roomsDependenciesParam;
      initialize(roomsDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RoomsDependencies roomsDependenciesParam) {
      // Order matters here. create captures the current field value, so the Retrofit provider must
      // exist before roomRestProvider, and both must exist before the repository provider, or a
      // null would be captured.
      this.getRoomDaoProvider = new GetRoomDaoProvider(roomsDependenciesParam);
      this.getRetrofitProvider = new GetRetrofitProvider(roomsDependenciesParam);
      // roomRestProvider does not cache, but it is only asked for a value when the repository is
      // first built. Because of the DoubleCheck below, that happens at most once per component.
      this.roomRestProvider = RoomsModule_Companion_RoomRestFactory.create(getRetrofitProvider);
      // DoubleCheck keeps the first repository it builds. getRoomsRepository and the view models
      // of every screen subcomponent of this component then share that one instance.
      this.roomsRepositoryImplProvider = DoubleCheck.provider(RoomsRepositoryImpl_Factory.create(getRoomDaoProvider, roomRestProvider));
      this.getResourcesProvider = new GetResourcesProviderProvider(roomsDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(roomsDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(roomsDependenciesParam);
      this.getRouterProvider = new GetRouterProvider(roomsDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(roomsDependenciesParam);
    }

    @Override
    public RoomsRepository getRoomsRepository() {
      // The first call builds the repository, which also builds the RoomDao lookup and the
      // RoomRest. Later calls return the same object.
      return roomsRepositoryImplProvider.get();
    }

    @Override
    public RoomsScreenComponent getScreenComponent() {
      // Each call creates a new subcomponent with its own view model provider. The repository
      // underneath is still the shared cached one.
      return new RoomsScreenComponentImpl(roomsComponentImpl);
    }

    /**
     * Each adapter below calls its RoomsDependencies getter on every get, without caching.
     * checkNotNullFromComponent throws if that getter returns null instead of passing the null on.
     */
    private static final class GetRoomDaoProvider implements Provider<RoomDao> {
      private final RoomsDependencies roomsDependencies;

      GetRoomDaoProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public RoomDao get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getRoomDao());
      }
    }

    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final RoomsDependencies roomsDependencies;

      GetRetrofitProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getRetrofit());
      }
    }

    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final RoomsDependencies roomsDependencies;

      GetResourcesProviderProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getResourcesProvider());
      }
    }

    private static final class GetExternalScreensProvider implements Provider<RoomsDependencies.ExternalScreens> {
      private final RoomsDependencies roomsDependencies;

      GetExternalScreensProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public RoomsDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getExternalScreens());
      }
    }

    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final RoomsDependencies roomsDependencies;

      GetAnalyticsEventTrackerProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getAnalyticsEventTracker());
      }
    }

    private static final class GetRouterProvider implements Provider<Router> {
      private final RoomsDependencies roomsDependencies;

      GetRouterProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getRouter());
      }
    }

    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final RoomsDependencies roomsDependencies;

      GetLogsManagerProvider(RoomsDependencies roomsDependencies) {
        this.roomsDependencies = roomsDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(roomsDependencies.getLogsManager());
      }
    }
  }

  private static final class RoomsScreenComponentImpl implements RoomsScreenComponent {
    private final RoomsComponentImpl roomsComponentImpl;

    private final RoomsScreenComponentImpl roomsScreenComponentImpl = this;

    private Provider<RoomsViewModel> roomsViewModelProvider;

    private RoomsScreenComponentImpl(RoomsComponentImpl roomsComponentImplParam) {
      this.roomsComponentImpl = roomsComponentImplParam;
      initialize();
    }

    /**
     * Each call wraps the same view model provider in a new ProviderViewModelFactory object.
     */
    private ProviderViewModelFactory<RoomsViewModel> providerViewModelFactoryOfRoomsViewModel() {
      return new ProviderViewModelFactory<RoomsViewModel>(roomsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The raw cast lets a provider of RoomsRepositoryImpl fill the RoomsRepository slot. The
      // value stays usable as a RoomsRepository, as getRoomsRepository also returns it that way.
      // The other five providers are passed as they are, in the factory's parameter order.
      this.roomsViewModelProvider = RoomsViewModel_Factory.create((Provider) roomsComponentImpl.roomsRepositoryImplProvider, roomsComponentImpl.getResourcesProvider, roomsComponentImpl.getExternalScreensProvider, roomsComponentImpl.getAnalyticsEventTrackerProvider, roomsComponentImpl.getRouterProvider, roomsComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(RoomsFragment fragment) {
      // Delegates to injectRoomsFragment and discards the returned fragment, since injection
      // changes the instance in place.
      injectRoomsFragment(fragment);
    }

    private RoomsFragment injectRoomsFragment(RoomsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRoomsViewModel());
      // The logs manager is fetched straight from the dependencies at injection time. It calls the
      // same getter that getLogsManagerProvider would, under the same null check.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(roomsComponentImpl.roomsDependencies.getLogsManager()));
      return instance;
    }
  }
}
