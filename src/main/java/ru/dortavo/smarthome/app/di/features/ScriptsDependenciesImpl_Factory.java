/*
 * Builds ScriptsDependenciesImpl objects for Dagger. create stores sixteen providers, and each
 * get() call resolves twelve of them to instances. It passes those twelve, together with the other
 * four providers untouched, to newInstance, which calls the ScriptsDependenciesImpl constructor.
 * The four providers kept as they are (LocationApi, AuthApi, DevicesApi and PushApi) are resolved
 * only when the built object itself calls get() on them.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.push.PushApi;

/**
 * Holds only providers, never resolved instances, so nothing is built until get() runs. Every
 * field is final and set once in the constructor, so one factory serves any number of get() calls
 * with the same bindings.
 */
public final class ScriptsDependenciesImpl_Factory implements Factory<ScriptsDependenciesImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Router> routerProvider;

  /**
   * This provider is never resolved here: get() forwards the provider object itself. A LocationApi
   * is therefore created, if ever, only when ScriptsDependenciesImpl calls get() on it.
   */
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider of ResourcesProvider. The parameter of the same
   * name in newInstance is the resolved ResourcesProvider instance.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEmitterProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Like the LocationApi, AuthApi and DevicesApi providers, get() passes this one on unresolved.
   */
  private final Provider<PushApi> pushApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * The type is a plain CoroutineDispatcher, so which dispatcher arrives here is fixed by whoever
   * passes this provider to create, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores each provider as given, with no null check. A null provider shows up as a
   * NullPointerException only when get() calls it, or, for the four forwarded providers, only when
   * ScriptsDependenciesImpl does.
   */
  public ScriptsDependenciesImpl_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Router> routerProvider, Provider<LocationApi> locationApiProvider,
      Provider<AuthApi> authApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider, Provider<Context> contextProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<PushApi> pushApiProvider, Provider<Gson> gsonProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.routerProvider = routerProvider;
    this.locationApiProvider = locationApiProvider;
    this.authApiProvider = authApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.geoPermissionUseCaseProvider = geoPermissionUseCaseProvider;
    this.contextProvider = contextProvider;
    this.snackbarEmitterProvider = snackbarEmitterProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.pushApiProvider = pushApiProvider;
    this.gsonProvider = gsonProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call builds a new ScriptsDependenciesImpl and calls get() again on the twelve resolved
   * providers. Whether those dependencies are shared between calls depends on how each provider is
   * scoped, not on this factory.
   */
  @Override
  public ScriptsDependenciesImpl get() {
    // Arguments follow newInstance's parameter order. For example, the third slot takes
    // locationApiProvider itself while the sixth takes socketEventRepositoryProvider.get().
    // Swapping a provider for its resolved value would not compile, because the slot types differ.
    return newInstance(retrofitProvider.get(), routerProvider.get(), locationApiProvider, authApiProvider, devicesApiProvider, socketEventRepositoryProvider.get(), resourcesProvider.get(), geoPermissionUseCaseProvider.get(), contextProvider.get(), snackbarEmitterProvider.get(), featuresPreferencesStoreProvider.get(), pushApiProvider, gsonProvider.get(), featureToggleProvider.get(), ioDispatcherProvider.get(), logsManagerProvider.get());
  }

  /**
   * Only wraps the sixteen providers and calls none of them, so creating the factory triggers no
   * construction of dependencies.
   */
  public static ScriptsDependenciesImpl_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Router> routerProvider, Provider<LocationApi> locationApiProvider,
      Provider<AuthApi> authApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider, Provider<Context> contextProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<PushApi> pushApiProvider, Provider<Gson> gsonProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ScriptsDependenciesImpl_Factory(retrofitProvider, routerProvider, locationApiProvider, authApiProvider, devicesApiProvider, socketEventRepositoryProvider, resourcesProvider, geoPermissionUseCaseProvider, contextProvider, snackbarEmitterProvider, featuresPreferencesStoreProvider, pushApiProvider, gsonProvider, featureToggleProvider, ioDispatcherProvider, logsManagerProvider);
  }

  /**
   * Takes resolved instances in twelve slots and raw providers in four, and passes all sixteen to
   * the ScriptsDependenciesImpl constructor in the same order. Being public and static, it can
   * build an instance without any factory object.
   */
  public static ScriptsDependenciesImpl newInstance(Retrofit retrofit, Router router,
      Provider<LocationApi> locationApiProvider, Provider<AuthApi> authApiProvider,
      Provider<DevicesApi> devicesApiProvider, SocketEventRepository socketEventRepository,
      ResourcesProvider resourcesProvider, GeoPermissionUseCase geoPermissionUseCase,
      Context context, SnackbarEventsEmitter snackbarEmitter,
      FeaturesPreferencesStore featuresPreferencesStore, Provider<PushApi> pushApiProvider,
      Gson gson, FeatureToggle featureToggle, CoroutineDispatcher ioDispatcher,
      LogsManager logsManager) {
    return new ScriptsDependenciesImpl(retrofit, router, locationApiProvider, authApiProvider, devicesApiProvider, socketEventRepository, resourcesProvider, geoPermissionUseCase, context, snackbarEmitter, featuresPreferencesStore, pushApiProvider, gson, featureToggle, ioDispatcher, logsManager);
  }
}
