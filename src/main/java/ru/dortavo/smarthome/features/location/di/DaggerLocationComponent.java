/*
 * Builds the object graph for the location feature from one LocationDependencies object and
 * injects the feature's fragments. Builder checks that the dependencies are set and creates
 * LocationComponentImpl. That component turns each dependency getter into a Provider, wraps
 * LocationsRepositoryImpl in DoubleCheck so it is shared, and serves repositories and use cases.
 * Each getScreenComponent call creates a LocationScreenComponentImpl. It builds view model
 * providers on top of the parent's providers and, when a fragment is injected, sets its view model
 * factory and logs manager. Every provider field is assigned in initialize() before any factory
 * that captures it.
 */
package ru.dortavo.smarthome.features.location.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao;
import ru.dortavo.smarthome.core.database.location.LocationDao;
import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.LocationDependencies;
import ru.dortavo.smarthome.features.location.data.AddressRepositoryImpl;
import ru.dortavo.smarthome.features.location.data.GuestsRepositoryImpl;
import ru.dortavo.smarthome.features.location.data.GuestsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.location.data.LocationsRepositoryImpl;
import ru.dortavo.smarthome.features.location.data.LocationsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.location.data.remote.AddressRest;
import ru.dortavo.smarthome.features.location.data.remote.GuestsRest;
import ru.dortavo.smarthome.features.location.data.remote.LocationRest;
import ru.dortavo.smarthome.features.location.domain.AddressRepository;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts;
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts_Factory;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCaseImpl;
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationContentHolder;
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationContentHolder_Factory;
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment;
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationViewModel;
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationViewModel_Factory;
import ru.dortavo.smarthome.features.location.screens.guests.GuestsFragment;
import ru.dortavo.smarthome.features.location.screens.guests.GuestsViewModel;
import ru.dortavo.smarthome.features.location.screens.guests.GuestsViewModel_Factory;
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.ContactsProvider;
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.ContactsProvider_Factory;
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListFragment;
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListViewModel;
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListViewModel_Factory;
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingFragment;
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingViewModel;
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsContentHolder;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsContentHolder_Factory;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment_MembersInjector;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsViewModel;
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsFragment;
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsUiFactory;
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsUiFactory_Factory;
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsViewModel;
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

/**
 * Entry point of the feature graph; it has no instances of its own and is reached through
 * builder(). The suppressions cover the raw javax.inject.Provider casts made when the screen
 * providers are wired.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "resource",
        "PMD"
})
public final class DaggerLocationComponent {
  // Private so the class cannot be instantiated; callers must go through builder().
  private DaggerLocationComponent() {
  }

  // Each call returns a new, empty Builder, so LocationDependencies must be set again before
  // build() on every Builder.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required input, LocationDependencies, and produces one LocationComponent
  // per build() call.
  public static final class Builder {
    /**
     * Stays null until locationDependencies(...) is called; build() refuses to continue while it
     * is still null.
     */
    private LocationDependencies locationDependencies;

    private Builder() {
    }

    /**
     * Rejects a null argument at once through Dagger's Preconditions.checkNotNull, which throws
     * NullPointerException. The error therefore points at the caller and not at a later provider
     * lookup. Calling it twice keeps only the last value.
     */
    public Builder locationDependencies(LocationDependencies dependencies) {
      this.locationDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Dagger's checkBuilderRequirement throws IllegalStateException when the dependencies were
     * never set. Each call makes a new LocationComponentImpl with its own DoubleCheck-scoped
     * LocationsRepositoryImpl, so two build() calls give two separate repositories.
     */
    public LocationComponent build() {
      Preconditions.checkBuilderRequirement(locationDependencies, LocationDependencies.class);
      return new LocationComponentImpl(locationDependencies);
    }
  }

  // Per-screen subgraph that belongs to one LocationComponentImpl. It holds one view model
  // provider per fragment type and reuses the parent's providers, including the shared
  // LocationsRepositoryImpl. None of its own providers is wrapped in DoubleCheck.
  private static final class LocationScreenComponentImpl implements LocationScreenComponent {
    private final LocationScreenComponentImpl locationScreenComponentImpl = this;

    /**
     * Feeds only chooseLocationViewModelProvider. Without a DoubleCheck wrapper nothing here
     * caches its result, so each view model request may get its own content holder.
     */
    private Provider<ChooseLocationContentHolder> chooseLocationContentHolderProvider;

    private Provider<ChooseLocationViewModel> chooseLocationViewModelProvider;

    /**
     * Shared input of both the settings content holder and the scripts view model. It is built on
     * the parent's ScriptsRepository provider.
     */
    private Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider;

    private Provider<LocationSettingsContentHolder> locationSettingsContentHolderProvider;

    private Provider<LocationSettingsViewModel> locationSettingsViewModelProvider;

    /**
     * Used only by locationSettingsScriptsViewModelProvider; it combines the parent's router and
     * external screens providers.
     */
    private Provider<LocationSettingsScriptsUiFactory> locationSettingsScriptsUiFactoryProvider;

    private Provider<LocationSettingsScriptsViewModel> locationSettingsScriptsViewModelProvider;

    private Provider<GuestsViewModel> guestsViewModelProvider;

    private Provider<GuestsOnboardingViewModel> guestsOnboardingViewModelProvider;

    /**
     * Wraps the Android Context from the dependencies and is consumed only by
     * guestsContactListViewModelProvider.
     */
    private Provider<ContactsProvider> contactsProvider;

    private Provider<GuestsContactListViewModel> guestsContactListViewModelProvider;

    /**
     * Parent component whose provider fields initialize() reads directly. It must be fully
     * initialized before this constructor runs, which holds because only
     * LocationComponentImpl.getScreenComponent creates this class.
     */
    private final LocationComponentImpl locationComponentImpl;

    /**
     * The parent is stored before initialize() because every wiring line dereferences
     * locationComponentImpl; swapping the two statements would throw NullPointerException.
     */
    private LocationScreenComponentImpl(LocationComponentImpl locationComponentImpl) {
      this.locationComponentImpl = locationComponentImpl;

      initialize();
    }

    /**
     * Builds a new ProviderViewModelFactory on each call around the current provider field. Each
     * injected fragment therefore receives its own factory object, all backed by the same provider
     * of this screen component.
     */
    private ProviderViewModelFactory<ChooseLocationViewModel> providerViewModelFactoryOfChooseLocationViewModel() {
      return new ProviderViewModelFactory<ChooseLocationViewModel>(chooseLocationViewModelProvider);
    }

    /**
     * Same pattern as the choose-location factory, backed by locationSettingsViewModelProvider.
     */
    private ProviderViewModelFactory<LocationSettingsViewModel> providerViewModelFactoryOfLocationSettingsViewModel() {
      return new ProviderViewModelFactory<LocationSettingsViewModel>(locationSettingsViewModelProvider);
    }

    /**
     * Backed by locationSettingsScriptsViewModelProvider, whose view model reads active configured
     * scripts through getActiveConfiguredScriptsProvider.
     */
    private ProviderViewModelFactory<LocationSettingsScriptsViewModel> providerViewModelFactoryOfLocationSettingsScriptsViewModel() {
      return new ProviderViewModelFactory<LocationSettingsScriptsViewModel>(locationSettingsScriptsViewModelProvider);
    }

    /**
     * Backed by guestsViewModelProvider, which depends on the parent's unscoped guests repository
     * provider.
     */
    private ProviderViewModelFactory<GuestsViewModel> providerViewModelFactoryOfGuestsViewModel() {
      return new ProviderViewModelFactory<GuestsViewModel>(guestsViewModelProvider);
    }

    /**
     * Backed by guestsOnboardingViewModelProvider, the only screen view model here that uses no
     * location or guests repository.
     */
    private ProviderViewModelFactory<GuestsOnboardingViewModel> providerViewModelFactoryOfGuestsOnboardingViewModel() {
      return new ProviderViewModelFactory<GuestsOnboardingViewModel>(guestsOnboardingViewModelProvider);
    }

    /**
     * Backed by guestsContactListViewModelProvider, which needs the permission tracker, contacts,
     * image loader, resources, router and logs.
     */
    private ProviderViewModelFactory<GuestsContactListViewModel> providerViewModelFactoryOfGuestsContactListViewModel() {
      return new ProviderViewModelFactory<GuestsContactListViewModel>(guestsContactListViewModelProvider);
    }

    // Repository implementation providers are passed raw where the factories expect the interface type.
    private void initialize() {
      // The content holder provider must be assigned before the next line, because
      // ChooseLocationViewModel_Factory.create captures the field's current value; reversing the
      // order would hand the factory a null provider.
      this.chooseLocationContentHolderProvider = ChooseLocationContentHolder_Factory.create((javax.inject.Provider) locationComponentImpl.locationsRepositoryImplProvider, locationComponentImpl.getLogsManagerProvider);
      // Both the view model and its content holder receive the same parent
      // locationsRepositoryImplProvider. Because that provider is DoubleCheck-scoped, both end up
      // with one shared LocationsRepositoryImpl.
      this.chooseLocationViewModelProvider = ChooseLocationViewModel_Factory.create((javax.inject.Provider) locationComponentImpl.locationsRepositoryImplProvider, chooseLocationContentHolderProvider, locationComponentImpl.getResourcesProvider, locationComponentImpl.getExternalScreensProvider, locationComponentImpl.getAnalyticsEventTrackerProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
      // Assigned this early because two later wirings, the settings content holder and the scripts
      // view model, capture it.
      this.getActiveConfiguredScriptsProvider = GetActiveConfiguredScripts_Factory.create(locationComponentImpl.getScriptsRepositoryProvider);
      // Combines the shared location repository, the unscoped guests repository provider and the
      // active scripts provider into the settings screen's content holder.
      this.locationSettingsContentHolderProvider = LocationSettingsContentHolder_Factory.create((javax.inject.Provider) locationComponentImpl.locationsRepositoryImplProvider, (javax.inject.Provider) locationComponentImpl.guestsRepositoryImplProvider, getActiveConfiguredScriptsProvider, locationComponentImpl.getLogsManagerProvider);
      // Settings view model takes nine providers, in the factory's parameter order. The enablement
      // platform repository provider is also an input of LocationsRepositoryImpl in the parent.
      this.locationSettingsViewModelProvider = LocationSettingsViewModel_Factory.create((javax.inject.Provider) locationComponentImpl.locationsRepositoryImplProvider, locationSettingsContentHolderProvider, locationComponentImpl.getOnboardingRepositoryProvider, locationComponentImpl.getExternalScreensProvider, locationComponentImpl.getResourcesProvider, locationComponentImpl.getAnalyticsEventTrackerProvider, locationComponentImpl.getEnablementPlatformRepositoryProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
      // Must run before the next line, which captures locationSettingsScriptsUiFactoryProvider.
      this.locationSettingsScriptsUiFactoryProvider = LocationSettingsScriptsUiFactory_Factory.create(locationComponentImpl.getRouterProvider, locationComponentImpl.getExternalScreensProvider);
      // Reuses the same getActiveConfiguredScriptsProvider object that the settings content holder
      // received.
      this.locationSettingsScriptsViewModelProvider = LocationSettingsScriptsViewModel_Factory.create(getActiveConfiguredScriptsProvider, locationSettingsScriptsUiFactoryProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
      // Because guestsRepositoryImplProvider has no DoubleCheck wrapper, the guests repository
      // reached here is not cached by this component the way the location repository is.
      this.guestsViewModelProvider = GuestsViewModel_Factory.create((javax.inject.Provider) locationComponentImpl.guestsRepositoryImplProvider, locationComponentImpl.getResourcesProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
      // Onboarding view model receives only the onboarding repository, router and logs providers.
      this.guestsOnboardingViewModelProvider = GuestsOnboardingViewModel_Factory.create(locationComponentImpl.getOnboardingRepositoryProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
      // Assigned before the contact list view model on the next line, which captures
      // contactsProvider.
      this.contactsProvider = ContactsProvider_Factory.create(locationComponentImpl.getContextProvider);
      // Contact list view model shares the guests repository provider with the guests screen and
      // the settings content holder.
      this.guestsContactListViewModelProvider = GuestsContactListViewModel_Factory.create((javax.inject.Provider) locationComponentImpl.guestsRepositoryImplProvider, locationComponentImpl.getPermissionTrackerProvider, contactsProvider, locationComponentImpl.getResourcesProvider, locationComponentImpl.getImageLoaderProvider, locationComponentImpl.getRouterProvider, locationComponentImpl.getLogsManagerProvider);
    }

    /**
     * Each inject overload delegates to a private method that sets the fragment's members. These
     * assignments work on fields, so the fragment must already exist before inject is called.
     */
    @Override
    public void inject(ChooseLocationFragment fragment) {
      injectChooseLocationFragment(fragment);
    }

    @Override
    public void inject(LocationSettingsFragment fragment) {
      injectLocationSettingsFragment(fragment);
    }

    @Override
    public void inject(LocationSettingsScriptsFragment fragment) {
      injectLocationSettingsScriptsFragment(fragment);
    }

    @Override
    public void inject(GuestsFragment fragment) {
      injectGuestsFragment(fragment);
    }

    @Override
    public void inject(GuestsOnboardingFragment fragment) {
      injectGuestsOnboardingFragment(fragment);
    }

    @Override
    public void inject(GuestsContactListFragment fragment) {
      injectGuestsContactListFragment(fragment);
    }

    /**
     * Sets the BaseFragment members: a fresh view model factory and the logs manager. The fragment
     * is returned only to allow chaining; the public overloads ignore the return value.
     */
    private ChooseLocationFragment injectChooseLocationFragment(ChooseLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseLocationViewModel());
      // Unlike the view model inputs, the logs manager is read straight from the dependencies at
      // injection time. checkNotNullFromComponent throws NullPointerException if getLogsManager()
      // returns null.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Only this fragment gets a third member beyond the two BaseFragment ones.
     */
    private LocationSettingsFragment injectLocationSettingsFragment(LocationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLocationSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      // Feature toggle is read directly from the dependencies with the same null check. No
      // provider field exists for it because only this fragment uses it.
      LocationSettingsFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getFeatureToggle()));
      return instance;
    }

    /**
     * Same two BaseFragment members, with the scripts view model factory.
     */
    private LocationSettingsScriptsFragment injectLocationSettingsScriptsFragment(
        LocationSettingsScriptsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLocationSettingsScriptsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Guests screen injection: view model factory plus logs manager.
     */
    private GuestsFragment injectGuestsFragment(GuestsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfGuestsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Onboarding screen injection: view model factory plus logs manager.
     */
    private GuestsOnboardingFragment injectGuestsOnboardingFragment(GuestsOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfGuestsOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Contact list injection: view model factory plus logs manager. The logs manager is fetched
     * again here rather than cached.
     */
    private GuestsContactListFragment injectGuestsContactListFragment(
        GuestsContactListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfGuestsContactListViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.locationDependencies.getLogsManager()));
      return instance;
    }
  }

  // Feature-level component that holds all adapters over LocationDependencies. It owns the one
  // scoped LocationsRepositoryImpl and serves repositories and use cases to callers and to screen
  // components.
  private static final class LocationComponentImpl extends LocationComponent {
    /**
     * Kept for both the Get*Provider adapters and the direct lookups made by the methods below and
     * by LocationScreenComponentImpl.
     */
    private final LocationDependencies locationDependencies;

    /**
     * Self reference passed to every new screen component so it can read this instance's provider
     * fields.
     */
    private final LocationComponentImpl locationComponentImpl = this;

    /**
     * Each of the next provider fields adapts one LocationDependencies getter. Those adapters do
     * not cache, so every get() asks the dependencies again.
     */
    private Provider<LocationDao> getLocationDaoProvider;

    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Created from getRetrofitProvider through LocationModule's factory and consumed only by
     * LocationsRepositoryImpl_Factory.
     */
    private Provider<LocationRest> locationRestProvider;

    private Provider<EnablementPlatformRepository> getEnablementPlatformRepositoryProvider;

    private Provider<RoomDao> getRoomDaoProvider;

    private Provider<DeviceDao> getDeviceDaoProvider;

    private Provider<FavouriteScriptDao> getFavouriteScriptDaoProvider;

    private Provider<AppDatabase> getDatabaseProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<BottomNavigationManager> getBottomNavigationManagerProvider;

    /**
     * The one DoubleCheck-wrapped provider in this file. The first get() builds the repository and
     * later calls return that same instance for the life of this component. Its construction
     * inputs are the nine providers listed in initialize().
     */
    private Provider<LocationsRepositoryImpl> locationsRepositoryImplProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<LocationDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<Router> getRouterProvider;

    /**
     * Provider-based path to GuestsRest; guestsRest() below reaches the same factory method
     * directly instead.
     */
    private Provider<GuestsRest> guestsRestProvider;

    /**
     * Not wrapped in DoubleCheck, unlike locationsRepositoryImplProvider, so this component does
     * not cache the guests repository it yields.
     */
    private Provider<GuestsRepositoryImpl> guestsRepositoryImplProvider;

    private Provider<ScriptsRepository> getScriptsRepositoryProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<PermissionTracker> getPermissionTrackerProvider;

    private Provider<Context> getContextProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    /**
     * Dependencies are stored before initialize(...). The screen components and direct lookups
     * read this field, while initialize receives the same object as a parameter.
     */
    private LocationComponentImpl(LocationDependencies locationDependencies) {

      this.locationDependencies = locationDependencies;
      initialize(locationDependencies);
    }

    /**
     * Builds a new AddressRest on each call from the Retrofit instance returned by the
     * dependencies at that moment. A null Retrofit throws NullPointerException through
     * checkNotNullFromComponent.
     */
    private AddressRest addressRest() {
      return LocationModule_Companion_AddressRestFactory.addressRest(Preconditions.checkNotNullFromComponent(locationDependencies.getRetrofit()));
    }

    /**
     * No provider or scope covers the address repository, so each call wraps a newly built
     * AddressRest.
     */
    private AddressRepositoryImpl addressRepositoryImpl() {
      return new AddressRepositoryImpl(addressRest());
    }

    /**
     * Direct path to GuestsRest used by guestsRepositoryImpl(). It calls the same LocationModule
     * method that guestsRestProvider wraps.
     */
    private GuestsRest guestsRest() {
      return LocationModule_Companion_GuestsRestFactory.guestsRest(Preconditions.checkNotNullFromComponent(locationDependencies.getRetrofit()));
    }

    /**
     * Builds a new GuestsRepositoryImpl on each call, separate from anything
     * guestsRepositoryImplProvider returns to the screens.
     */
    private GuestsRepositoryImpl guestsRepositoryImpl() {
      return new GuestsRepositoryImpl(guestsRest());
    }

    /**
     * Each call makes a new use case object, but all of them wrap the single scoped
     * LocationsRepositoryImpl.
     */
    private SyncCurrentLocationUseCaseImpl syncCurrentLocationUseCaseImpl() {
      return new SyncCurrentLocationUseCaseImpl(locationsRepositoryImplProvider.get());
    }

    /**
     * Order matters inside this method: a provider must be assigned before any factory that
     * captures it. For example, getRetrofitProvider comes before the two Rest factories, and all
     * nine repository inputs come before LocationsRepositoryImpl_Factory.
     */
    private void initialize(final LocationDependencies locationDependencies) {
      this.getLocationDaoProvider = new GetLocationDaoProvider(locationDependencies);
      this.getRetrofitProvider = new GetRetrofitProvider(locationDependencies);
      // Captures getRetrofitProvider, which was assigned on the previous line. Moving this line
      // above it would pass null into the factory.
      this.locationRestProvider = LocationModule_Companion_LocationRestFactory.create(getRetrofitProvider);
      this.getEnablementPlatformRepositoryProvider = new GetEnablementPlatformRepositoryProvider(locationDependencies);
      this.getRoomDaoProvider = new GetRoomDaoProvider(locationDependencies);
      this.getDeviceDaoProvider = new GetDeviceDaoProvider(locationDependencies);
      this.getFavouriteScriptDaoProvider = new GetFavouriteScriptDaoProvider(locationDependencies);
      this.getDatabaseProvider = new GetDatabaseProvider(locationDependencies);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(locationDependencies);
      this.getBottomNavigationManagerProvider = new GetBottomNavigationManagerProvider(locationDependencies);
      // DoubleCheck.provider gives lazy, thread-safe single creation. For example, if two screen
      // components both request the repository, the first get() builds it and the second receives
      // the same object.
      this.locationsRepositoryImplProvider = DoubleCheck.provider(LocationsRepositoryImpl_Factory.create(getLocationDaoProvider, locationRestProvider, getEnablementPlatformRepositoryProvider, getRoomDaoProvider, getDeviceDaoProvider, getFavouriteScriptDaoProvider, getDatabaseProvider, getFeaturesPreferencesStoreProvider, getBottomNavigationManagerProvider));
      // The remaining simple adapters are assigned after the repository because only the screen
      // components use them, and they are built only after this constructor finishes.
      this.getLogsManagerProvider = new GetLogsManagerProvider(locationDependencies);
      this.getResourcesProvider = new GetResourcesProvider(locationDependencies);
      this.getExternalScreensProvider = new GetExternalScreensProvider(locationDependencies);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(locationDependencies);
      this.getRouterProvider = new GetRouterProvider(locationDependencies);
      // Depends on getRetrofitProvider from earlier in this method and must precede
      // guestsRepositoryImplProvider on the next line.
      this.guestsRestProvider = LocationModule_Companion_GuestsRestFactory.create(getRetrofitProvider);
      // Left unscoped, so the settings, guests and contact list screens are not handed one cached
      // guests repository by this component.
      this.guestsRepositoryImplProvider = GuestsRepositoryImpl_Factory.create(guestsRestProvider);
      this.getScriptsRepositoryProvider = new GetScriptsRepositoryProvider(locationDependencies);
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(locationDependencies);
      this.getPermissionTrackerProvider = new GetPermissionTrackerProvider(locationDependencies);
      this.getContextProvider = new GetContextProvider(locationDependencies);
      this.getImageLoaderProvider = new GetImageLoaderProvider(locationDependencies);
    }

    /**
     * Returns the shared scoped instance, so callers and screens that reach the repository through
     * this component all see one repository.
     */
    @Override
    public LocationsRepository getLocationsRepository() {
      return locationsRepositoryImplProvider.get();
    }

    /**
     * Each call yields a new AddressRepositoryImpl with its own AddressRest; callers that need one
     * instance must keep the result.
     */
    @Override
    public AddressRepository getAddressRepository() {
      return addressRepositoryImpl();
    }

    /**
     * Each call builds a new repository through guestsRepositoryImpl(), not through
     * guestsRepositoryImplProvider.
     */
    @Override
    public GuestsRepository getGuestsRepository() {
      return guestsRepositoryImpl();
    }

    /**
     * Constructed inline on each call, wrapping the shared scoped location repository.
     */
    @Override
    public ChangeCurrentLocationUseCase getChangeCurrentLocationUseCase() {
      return new ChangeCurrentLocationUseCase(locationsRepositoryImplProvider.get());
    }

    /**
     * Same result type and construction as getCurrentLocationSyncer: both return a new
     * SyncCurrentLocationUseCaseImpl over the shared repository.
     */
    @Override
    public SyncCurrentLocationUseCase getSyncCurrentLocationUseCase() {
      return syncCurrentLocationUseCaseImpl();
    }

    /**
     * Reads the resources from the dependencies on each call instead of going through
     * getResourcesProvider. It throws NullPointerException if the dependencies return null.
     */
    @Override
    protected ResourcesProvider getResourcesProvider() {
      return Preconditions.checkNotNullFromComponent(locationDependencies.getResources());
    }

    /**
     * Second accessor with the same behaviour as getSyncCurrentLocationUseCase; two calls give two
     * objects that share one repository.
     */
    @Override
    public SyncCurrentLocationUseCase getCurrentLocationSyncer() {
      return syncCurrentLocationUseCaseImpl();
    }

    /**
     * A new screen component on every call. Its view model providers are rebuilt each time, while
     * the location repository stays the one held by this component.
     */
    @Override
    public LocationScreenComponent getScreenComponent() {
      return new LocationScreenComponentImpl(locationComponentImpl);
    }

    /**
     * Each adapter below holds the dependencies and forwards get() to one getter, with no caching.
     * This one supplies LocationDao to LocationsRepositoryImpl only.
     */
    private static final class GetLocationDaoProvider implements Provider<LocationDao> {
      private final LocationDependencies locationDependencies;

      GetLocationDaoProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      /**
       * checkNotNullFromComponent throws NullPointerException when the dependencies return null,
       * so a missing DAO fails on first use rather than at build().
       */
      @Override
      public LocationDao get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getLocationDao());
      }
    }

    /**
     * Retrofit adapter feeding the LocationRest and GuestsRest provider factories. addressRest()
     * and guestsRest() ask the dependencies for Retrofit directly instead.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final LocationDependencies locationDependencies;

      GetRetrofitProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getRetrofit());
      }
    }

    /**
     * Feeds both LocationsRepositoryImpl and the settings view model; each get() asks the
     * dependencies again.
     */
    private static final class GetEnablementPlatformRepositoryProvider implements Provider<EnablementPlatformRepository> {
      private final LocationDependencies locationDependencies;

      GetEnablementPlatformRepositoryProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public EnablementPlatformRepository get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getEnablementPlatformRepository());
      }
    }

    /**
     * RoomDao adapter consumed only by LocationsRepositoryImpl_Factory.
     */
    private static final class GetRoomDaoProvider implements Provider<RoomDao> {
      private final LocationDependencies locationDependencies;

      GetRoomDaoProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public RoomDao get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getRoomDao());
      }
    }

    /**
     * DeviceDao adapter consumed only by LocationsRepositoryImpl_Factory.
     */
    private static final class GetDeviceDaoProvider implements Provider<DeviceDao> {
      private final LocationDependencies locationDependencies;

      GetDeviceDaoProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public DeviceDao get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getDeviceDao());
      }
    }

    /**
     * FavouriteScriptDao adapter consumed only by LocationsRepositoryImpl_Factory.
     */
    private static final class GetFavouriteScriptDaoProvider implements Provider<FavouriteScriptDao> {
      private final LocationDependencies locationDependencies;

      GetFavouriteScriptDaoProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public FavouriteScriptDao get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getFavouriteScriptDao());
      }
    }

    /**
     * Database adapter passed to LocationsRepositoryImpl alongside the individual DAOs.
     */
    private static final class GetDatabaseProvider implements Provider<AppDatabase> {
      private final LocationDependencies locationDependencies;

      GetDatabaseProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public AppDatabase get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getDatabase());
      }
    }

    /**
     * Preferences store adapter consumed only by LocationsRepositoryImpl_Factory.
     */
    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final LocationDependencies locationDependencies;

      GetFeaturesPreferencesStoreProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getFeaturesPreferencesStore());
      }
    }

    /**
     * Bottom navigation adapter consumed only by LocationsRepositoryImpl_Factory, the last of its
     * nine inputs.
     */
    private static final class GetBottomNavigationManagerProvider implements Provider<BottomNavigationManager> {
      private final LocationDependencies locationDependencies;

      GetBottomNavigationManagerProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public BottomNavigationManager get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getBottomNavigationManager());
      }
    }

    /**
     * Logs manager adapter used by the content holders and view models. Fragment injection calls
     * getLogsManager() directly instead of using it.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final LocationDependencies locationDependencies;

      GetLogsManagerProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getLogsManager());
      }
    }

    /**
     * Resources adapter for the choose, settings, guests and contact list view models.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final LocationDependencies locationDependencies;

      GetResourcesProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getResources());
      }
    }

    /**
     * External screens adapter for the choose and settings view models and the scripts UI factory.
     */
    private static final class GetExternalScreensProvider implements Provider<LocationDependencies.ExternalScreens> {
      private final LocationDependencies locationDependencies;

      GetExternalScreensProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public LocationDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getExternalScreens());
      }
    }

    /**
     * Analytics adapter used by the choose and settings view models only.
     */
    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final LocationDependencies locationDependencies;

      GetAnalyticsEventTrackerProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getAnalyticsEventTracker());
      }
    }

    /**
     * Router adapter shared by every screen view model and by the scripts UI factory.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final LocationDependencies locationDependencies;

      GetRouterProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getRouter());
      }
    }

    /**
     * Scripts repository adapter, the only input of GetActiveConfiguredScripts.
     */
    private static final class GetScriptsRepositoryProvider implements Provider<ScriptsRepository> {
      private final LocationDependencies locationDependencies;

      GetScriptsRepositoryProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public ScriptsRepository get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getScriptsRepository());
      }
    }

    /**
     * Onboarding repository adapter used by the settings and guests onboarding view models.
     */
    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final LocationDependencies locationDependencies;

      GetOnboardingRepositoryProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getOnboardingRepository());
      }
    }

    /**
     * Permission tracker adapter used only by the contact list view model.
     */
    private static final class GetPermissionTrackerProvider implements Provider<PermissionTracker> {
      private final LocationDependencies locationDependencies;

      GetPermissionTrackerProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public PermissionTracker get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getPermissionTracker());
      }
    }

    /**
     * Context adapter feeding ContactsProvider_Factory. Each get() asks the dependencies again, so
     * it returns whatever Context they hold at that moment.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final LocationDependencies locationDependencies;

      GetContextProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getContext());
      }
    }

    /**
     * Image loader adapter used only by the contact list view model; a null from the dependencies
     * throws NullPointerException on get().
     */
    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final LocationDependencies locationDependencies;

      GetImageLoaderProvider(LocationDependencies locationDependencies) {
        this.locationDependencies = locationDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(locationDependencies.getImageLoader());
      }
    }
  }
}
