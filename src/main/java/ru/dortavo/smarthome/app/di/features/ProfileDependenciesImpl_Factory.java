/*
 * Builds ProfileDependenciesImpl objects for Dagger through its Factory interface, using one
 * stored Provider for each of the twenty-eight constructor arguments. The constructor and the
 * static create method only keep those providers, and nothing is resolved until get() runs. Each
 * get() call resolves nineteen providers to instances and forwards the other nine as Provider
 * objects. It then hands all twenty-eight values to newInstance, which calls the
 * ProfileDependenciesImpl constructor in the same positional order. Code that already holds the
 * instances can call newInstance directly and skip the providers.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;
import ru.dortavo.smarthome.features.help.HelpApi;
import ru.dortavo.smarthome.features.home.HomeApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;
import ru.dortavo.smarthome.features.sos.SosApi;

/**
 * Every field is final and set once in the constructor, so one factory can be asked for instances
 * any number of times. Each get() call builds a new ProfileDependenciesImpl and does not cache the
 * last one.
 */
public final class ProfileDependenciesImpl_Factory implements Factory<ProfileDependenciesImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PollsRepository> pollsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<GuestsRepository> guestsRepositoryProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ThemeHolder> themeHolderProvider;

  /**
   * Typed only as CoroutineDispatcher, so the dispatcher that arrives is whatever the binding
   * behind this provider supplies. get() resolves it and passes it as the ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This is the first of the nine feature API providers: location, solutions, help, glide,
   * developer options, SOS, enablement platform, camera and home. get() forwards each of them as a
   * Provider object and never calls it. The logsManager and networkStatus fields between them are
   * resolved.
   */
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  private final Provider<HelpApi> helpApiProvider;

  private final Provider<GlideApi> glideApiProvider;

  private final Provider<DeveloperOptionsApi> developerOptionsApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<SosApi> sosApiProvider;

  private final Provider<EnablementPlatformApi> enablementPlatformApiProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  /**
   * Stores each provider as given without calling it, so building the factory creates no
   * dependency. The parameter order matches the field order and the order that create and get()
   * use.
   */
  public ProfileDependenciesImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<ThemeHolder> themeHolderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LocationApi> locationApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<GlideApi> glideApiProvider,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<SosApi> sosApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<HomeApi> homeApiProvider) {
    this.authApiProvider = authApiProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.locationApiProvider = locationApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.helpApiProvider = helpApiProvider;
    this.glideApiProvider = glideApiProvider;
    this.developerOptionsApiProvider = developerOptionsApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.sosApiProvider = sosApiProvider;
    this.enablementPlatformApiProvider = enablementPlatformApiProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public ProfileDependenciesImpl get() {
    // Java evaluates arguments left to right, so the nineteen eager providers are called in the
    // listed order, from authApiProvider to networkStatusProvider. If one of them throws, the
    // later ones are not called and no instance is built. The nine feature API providers are
    // passed as objects, so ProfileDependenciesImpl decides when, or whether, to resolve them. For
    // example, two get() calls make two ProfileDependenciesImpl objects and call
    // authApiProvider.get() twice. Whether both calls return the same AuthApi depends on how that
    // provider is bound.
    return newInstance(authApiProvider.get(), contextProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), retrofitProvider.get(), gsonProvider.get(), pollsRepositoryProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get(), locationsRepositoryProvider.get(), bottomNavigationManagerProvider.get(), guestsRepositoryProvider.get(), permissionRequesterProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), themeHolderProvider.get(), ioDispatcherProvider.get(), locationApiProvider, solutionsApiProvider, helpApiProvider, glideApiProvider, developerOptionsApiProvider, logsManagerProvider.get(), networkStatusProvider.get(), sosApiProvider, enablementPlatformApiProvider, cameraApiProvider, homeApiProvider);
  }

  /**
   * Static equivalent of the constructor: it wraps the same twenty-eight providers in a new
   * factory and, like the constructor, resolves none of them.
   */
  public static ProfileDependenciesImpl_Factory create(Provider<AuthApi> authApiProvider,
      Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<ThemeHolder> themeHolderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LocationApi> locationApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<GlideApi> glideApiProvider,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<SosApi> sosApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<HomeApi> homeApiProvider) {
    return new ProfileDependenciesImpl_Factory(authApiProvider, contextProvider, routerProvider, analyticsEventTrackerProvider, retrofitProvider, gsonProvider, pollsRepositoryProvider, devicesRepositoryProvider, resourcesProvider, locationsRepositoryProvider, bottomNavigationManagerProvider, guestsRepositoryProvider, permissionRequesterProvider, appConfigProvider, featureToggleProvider, themeHolderProvider, ioDispatcherProvider, locationApiProvider, solutionsApiProvider, helpApiProvider, glideApiProvider, developerOptionsApiProvider, logsManagerProvider, networkStatusProvider, sosApiProvider, enablementPlatformApiProvider, cameraApiProvider, homeApiProvider);
  }

  /**
   * Builds one ProfileDependenciesImpl from ready values, with no factory involved. The first
   * seventeen arguments, plus logsManager and networkStatusProvider, are instances. The nine
   * feature API arguments stay Provider-typed, so a caller must still supply providers for those.
   */
  public static ProfileDependenciesImpl newInstance(AuthApi authApi, Context context,
      Router router, AnalyticsEventTracker analyticsEventTracker, Retrofit retrofit, Gson gson,
      PollsRepository pollsRepository, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, LocationsRepository locationsRepository,
      BottomNavigationManager bottomNavigationManager, GuestsRepository guestsRepository,
      PermissionRequester permissionRequester, AppConfig appConfig, FeatureToggle featureToggle,
      ThemeHolder themeHolder, CoroutineDispatcher ioDispatcher,
      Provider<LocationApi> locationApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<HelpApi> helpApiProvider, Provider<GlideApi> glideApiProvider,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider, LogsManager logsManager,
      NetworkStatusProvider networkStatusProvider, Provider<SosApi> sosApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<CameraApi> cameraApiProvider, Provider<HomeApi> homeApiProvider) {
    // Passes every value straight through in the order it arrived, adding no checks or defaults,
    // so null or failing inputs reach the ProfileDependenciesImpl constructor unchanged.
    return new ProfileDependenciesImpl(authApi, context, router, analyticsEventTracker, retrofit, gson, pollsRepository, devicesRepository, resourcesProvider, locationsRepository, bottomNavigationManager, guestsRepository, permissionRequester, appConfig, featureToggle, themeHolder, ioDispatcher, locationApiProvider, solutionsApiProvider, helpApiProvider, glideApiProvider, developerOptionsApiProvider, logsManager, networkStatusProvider, sosApiProvider, enablementPlatformApiProvider, cameraApiProvider, homeApiProvider);
  }
}
