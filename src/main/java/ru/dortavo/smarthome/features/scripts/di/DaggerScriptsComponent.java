/*
 * Builds the object graph for the scripts feature from one ScriptsDependencies object and an
 * optional ComponentsModule. It hands out a widget holder, a scripts repository, an in/out
 * geofence API and a screen subcomponent. Builder.build creates ScriptsComponentImpl, whose
 * constructor fills a chain of provider fields in two ordered passes. The Get*Provider adapters
 * read the dependencies object again and null-check the result on every get(), and only the
 * InOutGeofenceApi provider is memoized per component. ScriptScreensComponentImpl reads the
 * parent's provider fields directly to build view model factories, and it injects those factories,
 * with a LogsManager, into five fragments.
 */
package ru.dortavo.smarthome.features.scripts.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.AddressRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies;
import ru.dortavo.smarthome.features.scripts.data.OutHomeGeoRepositoryImpl;
import ru.dortavo.smarthome.features.scripts.data.OutHomeGeoRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.scripts.data.ScriptsRepositoryImpl;
import ru.dortavo.smarthome.features.scripts.data.ScriptsRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.scripts.data.remote.ScriptRest;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetDevicesImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetDevicesImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocationImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocationImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitchesImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitchesImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitchesImpl;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitchesImpl_Factory;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolderImpl;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolderImpl_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.NoProperDeviceFragment;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.NoProperDeviceViewModel;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.NoProperDeviceViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressFragment;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressViewModel;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteFragment;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteViewModel;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupFragment;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupFragment;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupViewModel;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupViewModel_Factory;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolderImpl;

/**
 * The private constructor leaves builder() as the only way to obtain a component from this class.
 */
public final class DaggerScriptsComponent {
  private DaggerScriptsComponent() {
  }

  /**
   * Returns a new Builder on every call, so separate builders share neither modules nor
   * dependencies.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the provider graph for one component instance. The providers are fields so the screen
   * subcomponent can reuse them. Apart from the DoubleCheck-wrapped geofence provider, nothing
   * here caches a result, so object lifetimes follow whoever calls get() and not this component.
   */
  private static final class ScriptsComponentImpl extends ScriptsComponent {
    /**
     * Used by the direct-construction helpers and by fragment injection, which call the dependency
     * getters themselves instead of going through the provider fields.
     */
    private final ScriptsDependencies scriptsDependencies;

    private Provider<Context> getContextProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    /**
     * Like getNotificationHandlerProvider, this is read only by the geofence component factory in
     * initialize.
     */
    private Provider<AuthenticationRepository> getAuthRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<NotificationHandler> getNotificationHandlerProvider;

    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Created from getRetrofitProvider and unscoped, so each ScriptsRepositoryImpl built through
     * the factory below gets its own ScriptRest.
     */
    private Provider<ScriptRest> scriptRestProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    /**
     * Shared by the repository factory and the out-of-home content holder factory; every get()
     * asks the dependencies for the dispatcher again.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * Unscoped, so a repository obtained through this provider is a different object from any
     * repository that getSecurityRepository or the widget holder receives.
     */
    private Provider<ScriptsRepositoryImpl> scriptsRepositoryImplProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    /**
     * Wrapped in DoubleCheck in initialize. The first get() builds the InOutGeofenceApi, and every
     * later get() on this component returns that same object. The three geofence use case
     * providers and getInOutGeofenceApi all read through this field.
     */
    private Provider<InOutGeofenceApi> inOutGeofenceComponentProvider;

    private Provider<GetScriptImpl> getScriptImplProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<GetDevicesImpl> getDevicesImplProvider;

    private Provider<GetScriptActionSwitchesImpl> getScriptActionSwitchesImplProvider;

    private Provider<SetScriptActionSwitchesImpl> setScriptActionSwitchesImplProvider;

    private Provider<AddGeofence> addGeofenceProvider;

    private Provider<RemoveGeofence> removeGeofenceProvider;

    private Provider<Router> getRouterProvider;

    private Provider<GetGeofences> getGeofencesProvider;

    private Provider<GetGeofenceForCurrentLocationImpl> getGeofenceForCurrentLocationImplProvider;

    private Provider<AddressRepository> getAddressRepositoryProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<OutHomeGeoRepositoryImpl> outHomeGeoRepositoryImplProvider;

    private Provider<GeoPermissionUseCase> getGeoPermissionUseCaseProvider;

    private Provider<OutHomeGeoContentHolderImpl> outHomeGeoContentHolderImplProvider;

    /**
     * Used only by the screen view model factories; the fragment injectors read LogsManager from
     * scriptsDependencies directly instead.
     */
    private Provider<LogsManager> getLogsManagerProvider;

    /**
     * Read only by the screen subcomponent, for NoProperDeviceViewModel.
     */
    private Provider<ScriptsDependencies.ExternalScreens> getExternalScreensProvider;

    /**
     * Self reference handed to each screen subcomponent so it can reach this component's provider
     * fields.
     */
    private final ScriptsComponentImpl scriptsComponentImpl = this;

    /**
     * The dependencies field is assigned before either pass runs, and initialize must finish
     * before initialize2. initialize2 passes providers from the first pass, such as
     * getContextProvider and getGsonProvider, into new factories, so swapping the calls would hand
     * those factories null fields.
     */
    private ScriptsComponentImpl(ComponentsModule componentsModuleParam,
        ScriptsDependencies scriptsDependenciesParam) {
      this.scriptsDependencies = scriptsDependenciesParam;
      initialize(componentsModuleParam, scriptsDependenciesParam);
      initialize2(componentsModuleParam, scriptsDependenciesParam);

    }

    /**
     * Builds a new ScriptRest from the Retrofit instance on every call. If the dependencies return
     * a null Retrofit, checkNotNullFromComponent throws NullPointerException before the module
     * method runs.
     */
    private ScriptRest scriptRest() {
      return ScriptsDataModule_Companion_ScriptRestFactory.scriptRest(Preconditions.checkNotNullFromComponent(scriptsDependencies.getRetrofit()));
    }

    /**
     * Mirrors scriptsRepositoryImplProvider without going through it. Each call yields a new
     * repository with its own ScriptRest, and it fetches the socket repository, toggle and IO
     * dispatcher afresh, each checked for null.
     */
    private ScriptsRepositoryImpl scriptsRepositoryImpl() {
      return new ScriptsRepositoryImpl(scriptRest(), Preconditions.checkNotNullFromComponent(scriptsDependencies.getSocketEventRepository()), Preconditions.checkNotNullFromComponent(scriptsDependencies.getFeatureToggle()), Preconditions.checkNotNullFromComponent(scriptsDependencies.ioDispatcher()));
    }

    /**
     * Creates a new widget holder per call, and with it a new ScriptsRepositoryImpl. The holder
     * therefore never shares a repository object with getSecurityRepository or with the geofence
     * API.
     */
    private InOutHomeWidgetHolderImpl inOutHomeWidgetHolderImpl() {
      return new InOutHomeWidgetHolderImpl(Preconditions.checkNotNullFromComponent(scriptsDependencies.getLocationsRepository()), scriptsRepositoryImpl(), Preconditions.checkNotNullFromComponent(scriptsDependencies.getRouter()), Preconditions.checkNotNullFromComponent(scriptsDependencies.getResourcesProvider()));
    }

    /**
     * Order matters inside this pass. Each provider is assigned before any factory that takes it
     * is created: for example getRetrofitProvider comes before scriptRestProvider, which comes
     * before scriptsRepositoryImplProvider. The Get*Provider adapters only store the dependencies
     * object here and call its getters only when get() runs.
     */
    private void initialize(final ComponentsModule componentsModuleParam,
        final ScriptsDependencies scriptsDependenciesParam) {
      this.getContextProvider = new GetContextProvider(scriptsDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(scriptsDependenciesParam);
      this.getAuthRepositoryProvider = new GetAuthRepositoryProvider(scriptsDependenciesParam);
      this.getResourcesProvider = new GetResourcesProviderProvider(scriptsDependenciesParam);
      this.getNotificationHandlerProvider = new GetNotificationHandlerProvider(scriptsDependenciesParam);
      this.getRetrofitProvider = new GetRetrofitProvider(scriptsDependenciesParam);
      this.scriptRestProvider = ScriptsDataModule_Companion_ScriptRestFactory.create(getRetrofitProvider);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(scriptsDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(scriptsDependenciesParam);
      this.ioDispatcherProvider = new IoDispatcherProvider(scriptsDependenciesParam);
      this.scriptsRepositoryImplProvider = ScriptsRepositoryImpl_Factory.create(scriptRestProvider, getSocketEventRepositoryProvider, getFeatureToggleProvider, ioDispatcherProvider);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(scriptsDependenciesParam);
      // DoubleCheck makes this factory build its result lazily and at most once per component. The
      // raw javax.inject.Provider cast drops the ScriptsRepositoryImpl type argument so the
      // provider fits a differently parameterised parameter, and generics are not checked at run
      // time.
      this.inOutGeofenceComponentProvider = DoubleCheck.provider(ComponentsModule_InOutGeofenceComponentFactory.create(componentsModuleParam, getContextProvider, getLocationsRepositoryProvider, getAuthRepositoryProvider, getResourcesProvider, getNotificationHandlerProvider, (javax.inject.Provider) scriptsRepositoryImplProvider, getFeaturesPreferencesStoreProvider));
      // GetScriptImpl and the use cases below are unscoped. Each get() asks its input providers
      // again, so one GetScriptActionSwitchesImpl can pull in a new GetScriptImpl and a new
      // GetDevicesImpl.
      this.getScriptImplProvider = GetScriptImpl_Factory.create(getLocationsRepositoryProvider, (javax.inject.Provider) scriptsRepositoryImplProvider);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(scriptsDependenciesParam);
      this.getDevicesImplProvider = GetDevicesImpl_Factory.create(getLocationsRepositoryProvider, getDevicesRepositoryProvider);
      // Takes getScriptImplProvider and getDevicesImplProvider, so both must already be assigned
      // when this line runs.
      this.getScriptActionSwitchesImplProvider = GetScriptActionSwitchesImpl_Factory.create((javax.inject.Provider) getScriptImplProvider, (javax.inject.Provider) getDevicesImplProvider, getDevicesRepositoryProvider);
      this.setScriptActionSwitchesImplProvider = SetScriptActionSwitchesImpl_Factory.create((javax.inject.Provider) getScriptImplProvider, (javax.inject.Provider) scriptsRepositoryImplProvider);
      // All three geofence use case factories receive the memoized provider, so whatever they take
      // from it comes from this component's single InOutGeofenceApi.
      this.addGeofenceProvider = ScriptsInOutModule_UseCases_AddGeofenceFactory.create(inOutGeofenceComponentProvider);
      this.removeGeofenceProvider = ScriptsInOutModule_UseCases_RemoveGeofenceFactory.create(inOutGeofenceComponentProvider);
      this.getRouterProvider = new GetRouterProvider(scriptsDependenciesParam);
      this.getGeofencesProvider = ScriptsInOutModule_UseCases_GetGeofencesFactory.create(inOutGeofenceComponentProvider);
      // Captures getGeofencesProvider as it stands at this point, so that provider has to be
      // created first.
      this.getGeofenceForCurrentLocationImplProvider = GetGeofenceForCurrentLocationImpl_Factory.create(getGeofencesProvider, getLocationsRepositoryProvider);
      this.getAddressRepositoryProvider = new GetAddressRepositoryProvider(scriptsDependenciesParam);
      this.getGsonProvider = new GetGsonProvider(scriptsDependenciesParam);
    }

    /**
     * Second pass, which relies on fields from initialize. The content holder factory takes nine
     * providers: seven were set in the first pass, and two, outHomeGeoRepositoryImplProvider and
     * getGeoPermissionUseCaseProvider, are created just above it here.
     */
    private void initialize2(final ComponentsModule componentsModuleParam,
        final ScriptsDependencies scriptsDependenciesParam) {
      // Unscoped; each get() combines the preferences store and Gson fetched from the dependencies
      // at that moment.
      this.outHomeGeoRepositoryImplProvider = OutHomeGeoRepositoryImpl_Factory.create(getFeaturesPreferencesStoreProvider, getGsonProvider);
      this.getGeoPermissionUseCaseProvider = new GetGeoPermissionUseCaseProvider(scriptsDependenciesParam);
      // Unscoped, so each view model built through this provider receives its own content holder,
      // and with it its own OutHomeGeoRepositoryImpl.
      this.outHomeGeoContentHolderImplProvider = OutHomeGeoContentHolderImpl_Factory.create(getContextProvider, getRouterProvider, (javax.inject.Provider) getScriptImplProvider, (javax.inject.Provider) getGeofenceForCurrentLocationImplProvider, getAddressRepositoryProvider, (javax.inject.Provider) outHomeGeoRepositoryImplProvider, getGeoPermissionUseCaseProvider, getResourcesProvider, ioDispatcherProvider);
      this.getLogsManagerProvider = new GetLogsManagerProvider(scriptsDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(scriptsDependenciesParam);
    }

    /**
     * Builds a new holder on each call, so callers that need one shared instance must keep the
     * result themselves.
     */
    @Override
    public InOutHomeWidgetHolder getInOutHomeWidgetHolder() {
      return inOutHomeWidgetHolderImpl();
    }

    /**
     * Returns a new ScriptsRepositoryImpl per call; two calls give two distinct objects, each with
     * its own ScriptRest.
     */
    @Override
    public ScriptsRepository getSecurityRepository() {
      return scriptsRepositoryImpl();
    }

    /**
     * The only memoized object: every call on the same component returns the instance built by the
     * first get(), whether that call came from here or from a geofence use case provider.
     */
    @Override
    public InOutGeofenceApi getInOutGeofenceApi() {
      return inOutGeofenceComponentProvider.get();
    }

    /**
     * Each call creates a separate screen subcomponent with its own view model providers. All of
     * them sit over this component's providers and share its one InOutGeofenceApi.
     */
    @Override
    public ScriptScreensComponent getScreenComponent() {
      return new ScriptScreensComponentImpl(scriptsComponentImpl);
    }

    /**
     * Has no scope of its own; it wraps parent providers into per-view-model providers and injects
     * fragments. It reads the parent's fields directly, which works because getScreenComponent can
     * only pass a parent whose constructor has already filled them.
     */
    private static final class ScriptScreensComponentImpl implements ScriptScreensComponent {
      private final ScriptsComponentImpl scriptsComponentImpl;

      private final ScriptScreensComponentImpl scriptScreensComponentImpl = this;

      private Provider<ScriptSetupViewModel> scriptSetupViewModelProvider;

      private Provider<SwitchSetupViewModel> switchSetupViewModelProvider;

      private Provider<ScriptSetupCompleteViewModel> scriptSetupCompleteViewModelProvider;

      private Provider<NoProperDeviceViewModel> noProperDeviceViewModelProvider;

      private Provider<PickAddressViewModel> pickAddressViewModelProvider;

      /**
       * The parent reference must be stored before initialize, which dereferences it to build
       * every view model provider.
       */
      private ScriptScreensComponentImpl(ScriptsComponentImpl scriptsComponentImplParam) {
        this.scriptsComponentImpl = scriptsComponentImplParam;

        initialize();
      }

      /**
       * Returns a new ProviderViewModelFactory per call around the same unscoped provider, so only
       * the provider is shared between the factories handed to different fragment instances.
       */
      private ProviderViewModelFactory<ScriptSetupViewModel> providerViewModelFactoryOfScriptSetupViewModel(
          ) {
        return new ProviderViewModelFactory<ScriptSetupViewModel>(scriptSetupViewModelProvider);
      }

      private ProviderViewModelFactory<SwitchSetupViewModel> providerViewModelFactoryOfSwitchSetupViewModel(
          ) {
        return new ProviderViewModelFactory<SwitchSetupViewModel>(switchSetupViewModelProvider);
      }

      private ProviderViewModelFactory<ScriptSetupCompleteViewModel> providerViewModelFactoryOfScriptSetupCompleteViewModel(
          ) {
        return new ProviderViewModelFactory<ScriptSetupCompleteViewModel>(scriptSetupCompleteViewModelProvider);
      }

      private ProviderViewModelFactory<NoProperDeviceViewModel> providerViewModelFactoryOfNoProperDeviceViewModel(
          ) {
        return new ProviderViewModelFactory<NoProperDeviceViewModel>(noProperDeviceViewModelProvider);
      }

      private ProviderViewModelFactory<PickAddressViewModel> providerViewModelFactoryOfPickAddressViewModel(
          ) {
        return new ProviderViewModelFactory<PickAddressViewModel>(pickAddressViewModelProvider);
      }

      /**
       * Wires five view model providers from parent fields; none is memoized, so every get() on
       * one of them builds a new view model.
       */
      private void initialize() {
        // Takes nine parent providers. The raw casts pass implementation-typed providers, such as
        // the content holder, where the view model factory's parameter types differ.
        this.scriptSetupViewModelProvider = ScriptSetupViewModel_Factory.create((javax.inject.Provider) scriptsComponentImpl.getScriptActionSwitchesImplProvider, (javax.inject.Provider) scriptsComponentImpl.setScriptActionSwitchesImplProvider, scriptsComponentImpl.addGeofenceProvider, scriptsComponentImpl.removeGeofenceProvider, (javax.inject.Provider) scriptsComponentImpl.outHomeGeoContentHolderImplProvider, scriptsComponentImpl.getResourcesProvider, scriptsComponentImpl.getFeatureToggleProvider, scriptsComponentImpl.getRouterProvider, scriptsComponentImpl.getLogsManagerProvider);
        this.switchSetupViewModelProvider = SwitchSetupViewModel_Factory.create((javax.inject.Provider) scriptsComponentImpl.getScriptActionSwitchesImplProvider, scriptsComponentImpl.getResourcesProvider, scriptsComponentImpl.getRouterProvider, scriptsComponentImpl.getLogsManagerProvider);
        this.scriptSetupCompleteViewModelProvider = ScriptSetupCompleteViewModel_Factory.create(scriptsComponentImpl.getResourcesProvider, scriptsComponentImpl.getRouterProvider, scriptsComponentImpl.getLogsManagerProvider);
        // The only consumer of the external screens provider in this graph.
        this.noProperDeviceViewModelProvider = NoProperDeviceViewModel_Factory.create(scriptsComponentImpl.getExternalScreensProvider, scriptsComponentImpl.getRouterProvider, scriptsComponentImpl.getLogsManagerProvider);
        this.pickAddressViewModelProvider = PickAddressViewModel_Factory.create(scriptsComponentImpl.getAddressRepositoryProvider, scriptsComponentImpl.getRouterProvider, scriptsComponentImpl.getLogsManagerProvider);
      }

      /**
       * The inject overloads are chosen by the static type of the argument. Each delegates to a
       * helper that sets the view model factory and then the LogsManager.
       */
      @Override
      public void inject(ScriptSetupFragment fragment) {
        injectScriptSetupFragment(fragment);
      }

      @Override
      public void inject(SwitchSetupFragment fragment) {
        injectSwitchSetupFragment(fragment);
      }

      @Override
      public void inject(ScriptSetupCompleteFragment fragment) {
        injectScriptSetupCompleteFragment(fragment);
      }

      @Override
      public void inject(NoProperDeviceFragment fragment) {
        injectNoProperDeviceFragment(fragment);
      }

      @Override
      public void inject(PickAddressFragment fragment) {
        injectPickAddressFragment(fragment);
      }

      /**
       * Both values go through the base fragment's members injector. A null LogsManager from the
       * dependencies throws NullPointerException here, at injection time, not later when the
       * fragment uses it.
       */
      private ScriptSetupFragment injectScriptSetupFragment(ScriptSetupFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfScriptSetupViewModel());
        BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(scriptsComponentImpl.scriptsDependencies.getLogsManager()));
        return instance;
      }

      private SwitchSetupFragment injectSwitchSetupFragment(SwitchSetupFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSwitchSetupViewModel());
        BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(scriptsComponentImpl.scriptsDependencies.getLogsManager()));
        return instance;
      }

      /**
       * Same two steps as the other fragment helpers, with the setup-complete view model factory.
       */
      private ScriptSetupCompleteFragment injectScriptSetupCompleteFragment(
          ScriptSetupCompleteFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfScriptSetupCompleteViewModel());
        BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(scriptsComponentImpl.scriptsDependencies.getLogsManager()));
        return instance;
      }

      private NoProperDeviceFragment injectNoProperDeviceFragment(NoProperDeviceFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNoProperDeviceViewModel());
        BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(scriptsComponentImpl.scriptsDependencies.getLogsManager()));
        return instance;
      }

      /**
       * Uses the injector for BaseBottomSheetDialogFragment instead of BaseFragment's; otherwise
       * it performs the same two steps as the other helpers.
       */
      private PickAddressFragment injectPickAddressFragment(PickAddressFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPickAddressViewModel());
        BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(scriptsComponentImpl.scriptsDependencies.getLogsManager()));
        return instance;
      }
    }

    /**
     * Adapts one ScriptsDependencies getter to a Provider without caching. Every get() calls
     * getContext again and turns a null result into NullPointerException. The adapter classes
     * below follow the same pattern, one getter each.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final ScriptsDependencies scriptsDependencies;

      GetContextProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getContext());
      }
    }

    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final ScriptsDependencies scriptsDependencies;

      GetLocationsRepositoryProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getLocationsRepository());
      }
    }

    private static final class GetAuthRepositoryProvider implements Provider<AuthenticationRepository> {
      private final ScriptsDependencies scriptsDependencies;

      GetAuthRepositoryProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getAuthRepository());
      }
    }

    private static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      private final ScriptsDependencies scriptsDependencies;

      GetResourcesProviderProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getResourcesProvider());
      }
    }

    private static final class GetNotificationHandlerProvider implements Provider<NotificationHandler> {
      private final ScriptsDependencies scriptsDependencies;

      GetNotificationHandlerProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public NotificationHandler get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getNotificationHandler());
      }
    }

    /**
     * Read only by scriptRestProvider; scriptRest() calls getRetrofit directly instead of going
     * through this adapter.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final ScriptsDependencies scriptsDependencies;

      GetRetrofitProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getRetrofit());
      }
    }

    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final ScriptsDependencies scriptsDependencies;

      GetSocketEventRepositoryProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getSocketEventRepository());
      }
    }

    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final ScriptsDependencies scriptsDependencies;

      GetFeatureToggleProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getFeatureToggle());
      }
    }

    /**
     * Wraps ioDispatcher, the dependency method here without a get prefix; the behaviour is the
     * same as the other adapters.
     */
    private static final class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final ScriptsDependencies scriptsDependencies;

      IoDispatcherProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.ioDispatcher());
      }
    }

    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final ScriptsDependencies scriptsDependencies;

      GetFeaturesPreferencesStoreProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getFeaturesPreferencesStore());
      }
    }

    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final ScriptsDependencies scriptsDependencies;

      GetDevicesRepositoryProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getDevicesRepository());
      }
    }

    /**
     * Router reaches the content holder, the widget holder and every screen view model, and each
     * of them asks the dependencies for it through its own call.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final ScriptsDependencies scriptsDependencies;

      GetRouterProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getRouter());
      }
    }

    private static final class GetAddressRepositoryProvider implements Provider<AddressRepository> {
      private final ScriptsDependencies scriptsDependencies;

      GetAddressRepositoryProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getAddressRepository());
      }
    }

    private static final class GetGsonProvider implements Provider<Gson> {
      private final ScriptsDependencies scriptsDependencies;

      GetGsonProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getGson());
      }
    }

    private static final class GetGeoPermissionUseCaseProvider implements Provider<GeoPermissionUseCase> {
      private final ScriptsDependencies scriptsDependencies;

      GetGeoPermissionUseCaseProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public GeoPermissionUseCase get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getGeoPermissionUseCase());
      }
    }

    /**
     * Reads the same getter that the fragment injectors call directly, so view models and
     * fragments each obtain the LogsManager through a separate call.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final ScriptsDependencies scriptsDependencies;

      GetLogsManagerProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getLogsManager());
      }
    }

    /**
     * Supplies the nested ExternalScreens type, which only NoProperDeviceViewModel's factory
     * consumes.
     */
    private static final class GetExternalScreensProvider implements Provider<ScriptsDependencies.ExternalScreens> {
      private final ScriptsDependencies scriptsDependencies;

      GetExternalScreensProvider(ScriptsDependencies scriptsDependenciesParam) {
        this.scriptsDependencies = scriptsDependenciesParam;
      }

      @Override
      public ScriptsDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(scriptsDependencies.getExternalScreens());
      }
    }
  }

  /**
   * Collects the two inputs: ComponentsModule is optional and ScriptsDependencies is required.
   */
  public static final class Builder {
    private ComponentsModule componentsModule;

    private ScriptsDependencies scriptsDependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, so the module field stays null only if
     * this setter is never called.
     */
    public Builder componentsModule(ComponentsModule componentsModuleParam) {
      this.componentsModule = Preconditions.checkNotNull(componentsModuleParam);
      return this;
    }

    /**
     * Also throws NullPointerException on null; build() then fails with IllegalStateException if
     * this setter was never called.
     */
    public Builder scriptsDependencies(ScriptsDependencies scriptsDependenciesParam) {
      this.scriptsDependencies = Preconditions.checkNotNull(scriptsDependenciesParam);
      return this;
    }

    /**
     * A missing module is replaced by a new ComponentsModule, and that module is stored in the
     * field, so a second build() on the same builder reuses it. Each build still yields a separate
     * component with its own memoized InOutGeofenceApi. Without scriptsDependencies,
     * checkBuilderRequirement throws before anything is constructed.
     */
    public ScriptsComponent build() {
      if (componentsModule == null) {
        this.componentsModule = new ComponentsModule();
      }
      Preconditions.checkBuilderRequirement(scriptsDependencies, ScriptsDependencies.class);
      return new ScriptsComponentImpl(componentsModule, scriptsDependencies);
    }
  }
}
