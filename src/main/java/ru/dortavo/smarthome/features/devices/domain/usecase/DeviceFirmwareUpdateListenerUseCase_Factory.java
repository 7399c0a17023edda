/*
 * Creates DeviceFirmwareUpdateListenerUseCase objects that depend on both the devices repository
 * and the integration repository. The two providers are kept from construction and only queried
 * inside get(). get() then delegates to the static newInstance, so the same construction path
 * serves both provider-based and direct callers.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

public final class DeviceFirmwareUpdateListenerUseCase_Factory implements Factory<DeviceFirmwareUpdateListenerUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public DeviceFirmwareUpdateListenerUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public DeviceFirmwareUpdateListenerUseCase get() {
    // Both providers are read on each call; the use case is new each time, even if the
    // repositories are shared.
    return newInstance(devicesRepositoryProvider.get(), integrationRepositoryProvider.get());
  }

  public static DeviceFirmwareUpdateListenerUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    return new DeviceFirmwareUpdateListenerUseCase_Factory(devicesRepositoryProvider, integrationRepositoryProvider);
  }

  /**
   * Argument order is devices repository, then integration repository.
   */
  public static DeviceFirmwareUpdateListenerUseCase newInstance(
      DevicesRepository devicesRepository, IntegrationRepository integrationRepository) {
    return new DeviceFirmwareUpdateListenerUseCase(devicesRepository, integrationRepository);
  }
}
