/*
 * Creates DsrHubConnectionUseCase objects from a DsrHubConfigurationRepository; unlike the
 * neighbouring hub use cases it does not take the devices repository.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository;

public final class DsrHubConnectionUseCase_Factory implements Factory<DsrHubConnectionUseCase> {
  private final Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider;

  public DsrHubConnectionUseCase_Factory(
      Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider) {
    // The provider is stored as is and not queried until get(), so constructing the factory has no
    // side effects on the repository.
    this.dsrHubConfigurationRepositoryProvider = dsrHubConfigurationRepositoryProvider;
  }

  @Override
  public DsrHubConnectionUseCase get() {
    return newInstance(dsrHubConfigurationRepositoryProvider.get());
  }

  public static DsrHubConnectionUseCase_Factory create(
      Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider) {
    return new DsrHubConnectionUseCase_Factory(dsrHubConfigurationRepositoryProvider);
  }

  public static DsrHubConnectionUseCase newInstance(
      DsrHubConfigurationRepository dsrHubConfigurationRepository) {
    // Direct construction path used by get() after resolving the provider.
    return new DsrHubConnectionUseCase(dsrHubConfigurationRepository);
  }
}
