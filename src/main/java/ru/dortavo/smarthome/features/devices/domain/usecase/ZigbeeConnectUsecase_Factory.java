/*
 * Supplies ZigbeeConnectUsecase objects to Dagger. It stores providers for the devices, locations,
 * socket-event and feature-toggle dependencies, and each time get() is called it asks every
 * provider for a value and hands the four values to the use case constructor through
 * newInstance(). It caches nothing, so two get() calls build two use cases. create() is a static
 * route to the constructor, and newInstance() lets callers that already hold the dependencies
 * build the use case without providers.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ZigbeeConnectUsecase_Factory implements Factory<ZigbeeConnectUsecase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  /**
   * Resolved at each get(), so a use case holds the FeatureToggle instance its provider returned
   * when that use case was built.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  public ZigbeeConnectUsecase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public ZigbeeConnectUsecase get() {
    return newInstance(devicesRepositoryProvider.get(), locationsRepositoryProvider.get(), socketEventRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static ZigbeeConnectUsecase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new ZigbeeConnectUsecase_Factory(devicesRepositoryProvider, locationsRepositoryProvider, socketEventRepositoryProvider, featureToggleProvider);
  }

  public static ZigbeeConnectUsecase newInstance(DevicesRepository devicesRepository,
      LocationsRepository locationsRepository, SocketEventRepository socketEventRepository,
      FeatureToggle featureToggle) {
    // Arguments follow the constructor's parameter order; keep get() and this call aligned when
    // the constructor changes.
    return new ZigbeeConnectUsecase(devicesRepository, locationsRepository, socketEventRepository, featureToggle);
  }
}
