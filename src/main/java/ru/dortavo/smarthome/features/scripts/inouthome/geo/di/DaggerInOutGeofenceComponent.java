/*
 * Wires the in/out geofence feature from seven caller-supplied objects into a graph of use cases
 * centred on one GeofenceStateHolder. Callers get a builder from builder(), pass every dependency
 * through its setters, then call build(). The built component wraps the inputs in providers and
 * links factories to them in initialize(). The state holder is memoized, so getAddGeofence,
 * getRemoveGeofence and getGeofenceStateHolder all reach the same holder, while getGetGeofences
 * builds fresh repository and user objects on each call. The Gson instance is memoized too and
 * shared by every geofence repository the component creates.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository.PreferencesGeofenceRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository.PreferencesGeofenceRepository_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.AddGeofenceImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.AddGeofenceImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.AddGeofencePublicImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.GetGeofencesImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.GetGeofencesImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RegisterGeofenceImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RegisterGeofenceImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofenceImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofenceImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofencePublicImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.UnregisterGeofenceImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.UnregisterGeofenceImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.HideNotificationImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.HideNotificationImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.IsNotificationAllowedImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.IsNotificationAllowedImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.ShowNotificationImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.ShowNotificationImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserIdImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserIdImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserLoggedInImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserLoggedInImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences;

/**
 * Holds only static members, and the private constructor below prevents instances, so builder() is
 * the way into this class.
 */
@SuppressWarnings("unchecked")
public final class DaggerInOutGeofenceComponent {
  private DaggerInOutGeofenceComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so separate calls yield independent components,
   * each with its own state holder and Gson.
   */
  public static InOutGeofenceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the seven dependencies. Each field stays null until its setter runs, and a later call
   * to the same setter replaces the earlier value.
   */
  private static final class Builder implements InOutGeofenceComponent.Builder {
    private Context context;

    private LocationsRepository locationsRepository;

    private AuthenticationRepository authenticationRepository;

    private ResourcesProvider resourcesProvider;

    private NotificationHandler notificationHandler;

    private ScriptsRepository scriptsRepository;

    private FeaturesPreferencesStore featuresPreferenceStore;

    @Override
    public Builder context(Context context) {
      // Rejects null at once with NullPointerException, so a null never reaches build(). The other
      // setters follow the same rule and return this for chaining.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder locationsRepository(LocationsRepository locationsRepository) {
      this.locationsRepository = Preconditions.checkNotNull(locationsRepository);
      return this;
    }

    @Override
    public Builder authenticationRepository(AuthenticationRepository authenticationRepository) {
      this.authenticationRepository = Preconditions.checkNotNull(authenticationRepository);
      return this;
    }

    @Override
    public Builder resourcesProvider(ResourcesProvider resourcesProvider) {
      this.resourcesProvider = Preconditions.checkNotNull(resourcesProvider);
      return this;
    }

    @Override
    public Builder notificationHandler(NotificationHandler notificationHandler) {
      this.notificationHandler = Preconditions.checkNotNull(notificationHandler);
      return this;
    }

    @Override
    public Builder scriptsRepository(ScriptsRepository scriptsRepository) {
      this.scriptsRepository = Preconditions.checkNotNull(scriptsRepository);
      return this;
    }

    @Override
    public Builder featuresPreferenceStore(FeaturesPreferencesStore featuresPreferenceStore) {
      this.featuresPreferenceStore = Preconditions.checkNotNull(featuresPreferenceStore);
      return this;
    }

    @Override
    public InOutGeofenceComponent build() {
      // Each check throws IllegalStateException naming the type that was not set. A missing setter
      // call therefore fails here, checked in this order, rather than later when a provider is
      // used.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(locationsRepository, LocationsRepository.class);
      Preconditions.checkBuilderRequirement(authenticationRepository, AuthenticationRepository.class);
      Preconditions.checkBuilderRequirement(resourcesProvider, ResourcesProvider.class);
      Preconditions.checkBuilderRequirement(notificationHandler, NotificationHandler.class);
      Preconditions.checkBuilderRequirement(scriptsRepository, ScriptsRepository.class);
      Preconditions.checkBuilderRequirement(featuresPreferenceStore, FeaturesPreferencesStore.class);
      // Each build() makes a separate component from the current field values. Reusing this
      // builder after changing a setter gives a second graph that shares no memoized objects with
      // the first.
      return new InOutGeofenceComponentImpl(context, locationsRepository, authenticationRepository, resourcesProvider, notificationHandler, scriptsRepository, featuresPreferenceStore);
    }
  }

  /**
   * Owns the wired graph. Inputs are wrapped in providers for the factories, and two inputs are
   * also kept as plain fields for the helpers that construct objects directly.
   */
  private static final class InOutGeofenceComponentImpl implements InOutGeofenceComponent {
    private final FeaturesPreferencesStore featuresPreferenceStore;

    private final AuthenticationRepository authenticationRepository;

    private final InOutGeofenceComponentImpl inOutGeofenceComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<LocationsRepository> locationsRepositoryProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<GetUserLoggedInImpl> getUserLoggedInImplProvider;

    private Provider<GetUserIdImpl> getUserIdImplProvider;

    private Provider<Gson> gsonProvider;

    private Provider<FeaturesPreferencesStore> featuresPreferenceStoreProvider;

    private Provider<PreferencesGeofenceRepository> preferencesGeofenceRepositoryProvider;

    private Provider<GetGeofencesImpl> getGeofencesImplProvider;

    private Provider<RegisterGeofenceImpl> registerGeofenceImplProvider;

    private Provider<UnregisterGeofenceImpl> unregisterGeofenceImplProvider;

    private Provider<AddGeofenceImpl> addGeofenceImplProvider;

    private Provider<RemoveGeofenceImpl> removeGeofenceImplProvider;

    private Provider<ResourcesProvider> resourcesProvider;

    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<ShowNotificationImpl> showNotificationImplProvider;

    private Provider<HideNotificationImpl> hideNotificationImplProvider;

    private Provider<ScriptsRepository> scriptsRepositoryProvider;

    private Provider<IsNotificationAllowedImpl> isNotificationAllowedImplProvider;

    private Provider<GeofenceStateHolder> geofenceStateHolderProvider;

    private InOutGeofenceComponentImpl(Context contextParam,
        LocationsRepository locationsRepositoryParam,
        AuthenticationRepository authenticationRepositoryParam,
        ResourcesProvider resourcesProviderParam,
        NotificationHandler notificationHandlerParam, ScriptsRepository scriptsRepositoryParam,
        FeaturesPreferencesStore featuresPreferenceStoreParam) {
      // Kept as plain fields because preferencesGeofenceRepository(), getUserLoggedInImpl() and
      // getUserIdImpl() build objects from them without going through providers.
      this.featuresPreferenceStore = featuresPreferenceStoreParam;
      this.authenticationRepository = authenticationRepositoryParam;
      initialize(contextParam, locationsRepositoryParam, authenticationRepositoryParam, resourcesProviderParam, notificationHandlerParam, scriptsRepositoryParam, featuresPreferenceStoreParam);
    }

    private PreferencesGeofenceRepository preferencesGeofenceRepository() {
      // Creates a new repository on every call, but gsonProvider is memoized, so all repositories
      // share one Gson. gsonProvider is assigned in initialize(), so this must not run before the
      // constructor finishes.
      return new PreferencesGeofenceRepository(gsonProvider.get(), featuresPreferenceStore);
    }

    private GetUserLoggedInImpl getUserLoggedInImpl() {
      return new GetUserLoggedInImpl(authenticationRepository);
    }

    private GetUserIdImpl getUserIdImpl() {
      // Builds its own GetUserLoggedInImpl instead of reusing one, so each GetUserIdImpl gets a
      // private instance over the shared authentication repository.
      return new GetUserIdImpl(getUserLoggedInImpl(), authenticationRepository);
    }

    private GetGeofencesImpl getGeofencesImpl() {
      // Counterpart of getGeofencesImplProvider that constructs directly: the same inputs, but a
      // fresh repository and user-id chain each time, with no provider lookups.
      return new GetGeofencesImpl(preferencesGeofenceRepository(), getUserIdImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam,
        final LocationsRepository locationsRepositoryParam,
        final AuthenticationRepository authenticationRepositoryParam,
            final ResourcesProvider resourcesProviderParam,
            final NotificationHandler notificationHandlerParam,
            final ScriptsRepository scriptsRepositoryParam,
            final FeaturesPreferencesStore featuresPreferenceStoreParam) {
      // Order matters here. Each factory captures provider field values at the moment create()
      // runs, so every provider must be assigned before any line that passes it on; moving a line
      // upward would hand a factory null.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.locationsRepositoryProvider = InstanceFactory.create(locationsRepositoryParam);
      // InstanceFactory returns the very object given here on every get(), so all use cases share
      // the caller's repository.
      this.authenticationRepositoryProvider = InstanceFactory.create(authenticationRepositoryParam);
      // This factory is unscoped: each get() builds a new GetUserLoggedInImpl, and
      // getUserIdImplProvider below triggers one for every GetUserIdImpl it creates.
      this.getUserLoggedInImplProvider = GetUserLoggedInImpl_Factory.create(authenticationRepositoryProvider);
      this.getUserIdImplProvider = GetUserIdImpl_Factory.create((javax.inject.Provider) getUserLoggedInImplProvider, authenticationRepositoryProvider);
      // DoubleCheck makes the Gson lazy and single. The Repositories gson() method runs on the
      // first get() only, and later calls, including those from preferencesGeofenceRepository(),
      // return that same object.
      this.gsonProvider = DoubleCheck.provider(InOutGeofenceComponent_Repositories_GsonFactory.create());
      this.featuresPreferenceStoreProvider = InstanceFactory.create(featuresPreferenceStoreParam);
      // This provider is not memoized, so each geofence use case built below gets its own
      // repository object. All of them are backed by the same preference store and Gson.
      this.preferencesGeofenceRepositoryProvider = PreferencesGeofenceRepository_Factory.create(gsonProvider, featuresPreferenceStoreProvider);
      // The get, add and remove use cases share one recipe: a repository plus the user-id use
      // case. Neither provider is scoped, so each use case gets its own instances.
      this.getGeofencesImplProvider = GetGeofencesImpl_Factory.create((javax.inject.Provider) preferencesGeofenceRepositoryProvider, (javax.inject.Provider) getUserIdImplProvider);
      this.registerGeofenceImplProvider = RegisterGeofenceImpl_Factory.create(contextProvider);
      this.unregisterGeofenceImplProvider = UnregisterGeofenceImpl_Factory.create(contextProvider);
      this.addGeofenceImplProvider = AddGeofenceImpl_Factory.create((javax.inject.Provider) preferencesGeofenceRepositoryProvider, (javax.inject.Provider) getUserIdImplProvider);
      this.removeGeofenceImplProvider = RemoveGeofenceImpl_Factory.create((javax.inject.Provider) preferencesGeofenceRepositoryProvider, (javax.inject.Provider) getUserIdImplProvider);
      this.resourcesProvider = InstanceFactory.create(resourcesProviderParam);
      this.notificationHandlerProvider = InstanceFactory.create(notificationHandlerParam);
      // The notification use cases draw on the caller's resources source and handler; hiding needs
      // only the handler.
      this.showNotificationImplProvider = ShowNotificationImpl_Factory.create(resourcesProvider, notificationHandlerProvider);
      this.hideNotificationImplProvider = HideNotificationImpl_Factory.create(notificationHandlerProvider);
      this.scriptsRepositoryProvider = InstanceFactory.create(scriptsRepositoryParam);
      // The time source comes from InOutGeofenceComponent.Environment through a shared factory
      // singleton. It is looked up again for each IsNotificationAllowedImpl.
      this.isNotificationAllowedImplProvider = IsNotificationAllowedImpl_Factory.create(scriptsRepositoryProvider, InOutGeofenceComponent_Environment_GetNowMillisFactory.create());
      // DoubleCheck makes the state holder a single instance per component, created on the first
      // get(). Every use-case provider above feeds into it, so this line must stay last.
      this.geofenceStateHolderProvider = DoubleCheck.provider(GeofenceStateHolder_Factory.create(InOutGeofenceComponent_Environment_DispatchersFactory.create(), (javax.inject.Provider) getGeofencesImplProvider, (javax.inject.Provider) registerGeofenceImplProvider, (javax.inject.Provider) unregisterGeofenceImplProvider, (javax.inject.Provider) addGeofenceImplProvider, (javax.inject.Provider) removeGeofenceImplProvider, (javax.inject.Provider) getUserLoggedInImplProvider, (javax.inject.Provider) showNotificationImplProvider, (javax.inject.Provider) hideNotificationImplProvider, (javax.inject.Provider) isNotificationAllowedImplProvider, locationsRepositoryProvider));
    }

    @Override
    public AddGeofencePublicImpl getAddGeofence() {
      // Returns a new wrapper on each call around the single memoized state holder. The first call
      // to this method, getRemoveGeofence or getGeofenceStateHolder is what creates that holder.
      return new AddGeofencePublicImpl(geofenceStateHolderProvider.get());
    }

    @Override
    public RemoveGeofencePublicImpl getRemoveGeofence() {
      // Follows the same pattern as getAddGeofence: a fresh wrapper around the shared state
      // holder.
      return new RemoveGeofencePublicImpl(geofenceStateHolderProvider.get());
    }

    @Override
    public GetGeofences getGetGeofences() {
      // Bypasses the providers and the state holder, building a new GetGeofencesImpl with its own
      // repository and user-id chain on each call.
      return getGeofencesImpl();
    }

    @Override
    public GeofenceStateHolder getGeofenceStateHolder() {
      // Returns the same holder on every call for the life of this component.
      return geofenceStateHolderProvider.get();
    }
  }
}
