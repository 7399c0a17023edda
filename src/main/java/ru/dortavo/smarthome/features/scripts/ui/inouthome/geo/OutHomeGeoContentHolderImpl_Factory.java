/*
 * Builds OutHomeGeoContentHolderImpl objects for Dagger's object graph from nine Provider handles,
 * one for each constructor parameter. The constructor only stores the providers. Each call to
 * get() asks every provider for a value and passes the results, in order, to newInstance, which
 * calls the constructor. No instance is cached here, so every get() yields a new holder. Whether
 * the dependencies themselves are shared depends on how each provider is bound.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.geo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.AddressRepository;
import ru.dortavo.smarthome.features.scripts.domain.OutHomeGeoRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocation;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScript;

public final class OutHomeGeoContentHolderImpl_Factory implements Factory<OutHomeGeoContentHolderImpl> {
  /**
   * Held unresolved and read once per get() call, so each holder receives whatever this provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetScript> getScriptProvider;

  private final Provider<GetGeofenceForCurrentLocation> getGeofenceProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OutHomeGeoRepository> outHomeGeoRepositoryProvider;

  private final Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Supplies the CoroutineDispatcher passed as the holder's last constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency; nothing is resolved
   * until get() runs.
   */
  public OutHomeGeoContentHolderImpl_Factory(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<GetScript> getScriptProvider,
      Provider<GetGeofenceForCurrentLocation> getGeofenceProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OutHomeGeoRepository> outHomeGeoRepositoryProvider,
      Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.getScriptProvider = getScriptProvider;
    this.getGeofenceProvider = getGeofenceProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.outHomeGeoRepositoryProvider = outHomeGeoRepositoryProvider;
    this.geoPermissionUseCaseProvider = geoPermissionUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OutHomeGeoContentHolderImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // context to dispatcher, once each per call.
    return newInstance(contextProvider.get(), routerProvider.get(), getScriptProvider.get(), getGeofenceProvider.get(), addressRepositoryProvider.get(), outHomeGeoRepositoryProvider.get(), geoPermissionUseCaseProvider.get(), resourcesProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static OutHomeGeoContentHolderImpl_Factory create(
      Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<GetScript> getScriptProvider,
      Provider<GetGeofenceForCurrentLocation> getGeofenceProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OutHomeGeoRepository> outHomeGeoRepositoryProvider,
      Provider<GeoPermissionUseCase> geoPermissionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OutHomeGeoContentHolderImpl_Factory(contextProvider, routerProvider, getScriptProvider, getGeofenceProvider, addressRepositoryProvider, outHomeGeoRepositoryProvider, geoPermissionUseCaseProvider, resourcesProvider, ioDispatcherProvider);
  }

  /**
   * Builds a holder directly from ready values without any provider, for callers that already hold
   * the dependencies; each call makes a new object.
   */
  public static OutHomeGeoContentHolderImpl newInstance(Context context, Router router,
      GetScript getScript, GetGeofenceForCurrentLocation getGeofence,
      AddressRepository addressRepository, OutHomeGeoRepository outHomeGeoRepository,
      GeoPermissionUseCase geoPermissionUseCase, ResourcesProvider resourcesProvider,
      CoroutineDispatcher ioDispatcher) {
    // Passes the arguments straight through in the same order as the parameter list.
    return new OutHomeGeoContentHolderImpl(context, router, getScript, getGeofence, addressRepository, outHomeGeoRepository, geoPermissionUseCase, resourcesProvider, ioDispatcher);
  }
}
