/*
 * Supplies DeviceImagePreloaderImpl instances to Dagger by holding six dependency providers, from
 * a coroutine scope to the app configuration. create() records them. get() resolves every one of
 * them on each call, and newInstance() passes the resolved values, in the same parameter order, to
 * the preloader constructor. Callers that already hold the dependencies can call newInstance()
 * directly and skip the providers.
 */
package ru.dortavo.smarthome.core.glide.preload;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DeviceImagePreloaderImpl_Factory implements Factory<DeviceImagePreloaderImpl> {
  /**
   * Scope handed to the preloader as its dataLayerScope argument. It comes first in both get() and
   * newInstance(), so it is resolved before the other five.
   */
  private final Provider<CoroutineScope> dataLayerScopeProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Although the field is named connectionInfoProvider, it is a Provider of
   * ConnectionInfoProvider. get() unwraps it once per call.
   */
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The type arguments must match exactly, so only a prefetcher that takes String keys and
   * produces InputStream values fits this field.
   */
  private final Provider<ImagePrefetcher<String, InputStream>> imagePrefetcherProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DeviceImagePreloaderImpl_Factory(Provider<CoroutineScope> dataLayerScopeProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ImagePrefetcher<String, InputStream>> imagePrefetcherProvider,
      Provider<AppConfig> appConfigProvider) {
    this.dataLayerScopeProvider = dataLayerScopeProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.imagePrefetcherProvider = imagePrefetcherProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DeviceImagePreloaderImpl get() {
    // Providers are queried left to right in parameter order. If one throws, those already queried
    // have been resolved, but no preloader is built and the exception reaches the caller.
    return newInstance(dataLayerScopeProvider.get(), devicesRepositoryProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), imagePrefetcherProvider.get(), appConfigProvider.get());
  }

  public static DeviceImagePreloaderImpl_Factory create(
      Provider<CoroutineScope> dataLayerScopeProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ImagePrefetcher<String, InputStream>> imagePrefetcherProvider,
      Provider<AppConfig> appConfigProvider) {
    return new DeviceImagePreloaderImpl_Factory(dataLayerScopeProvider, devicesRepositoryProvider, connectionInfoProvider, resourcesProvider, imagePrefetcherProvider, appConfigProvider);
  }

  public static DeviceImagePreloaderImpl newInstance(CoroutineScope dataLayerScope,
      DevicesRepository devicesRepository, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider,
      ImagePrefetcher<String, InputStream> imagePrefetcher, AppConfig appConfig) {
    return new DeviceImagePreloaderImpl(dataLayerScope, devicesRepository, connectionInfoProvider, resourcesProvider, imagePrefetcher, appConfig);
  }
}
