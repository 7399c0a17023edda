/*
 * Builds ToggleMtsAiEventDetectionUseCase instances for Dagger from a single devices repository
 * provider, which is resolved only when get runs.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class ToggleMtsAiEventDetectionUseCase_Factory implements Factory<ToggleMtsAiEventDetectionUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public ToggleMtsAiEventDetectionUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public ToggleMtsAiEventDetectionUseCase get() {
    // Each call gets a repository from the provider and wraps it in a new use case via
    // newInstance. This is the same constructor path used by direct callers of newInstance.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static ToggleMtsAiEventDetectionUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new ToggleMtsAiEventDetectionUseCase_Factory(devicesRepositoryProvider);
  }

  public static ToggleMtsAiEventDetectionUseCase newInstance(DevicesRepository devicesRepository) {
    return new ToggleMtsAiEventDetectionUseCase(devicesRepository);
  }
}
