/*
 * Builds DsrHubConfigurationRepositoryImpl from its one dependency, a DsrHubConfigurationRest.
 * get() pulls it from the provider on every call before handing it to newInstance.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest;

public final class DsrHubConfigurationRepositoryImpl_Factory implements Factory<DsrHubConfigurationRepositoryImpl> {
  private final Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider;

  public DsrHubConfigurationRepositoryImpl_Factory(
      Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider) {
    this.dsrHubConfigurationRestProvider = dsrHubConfigurationRestProvider;
  }

  @Override
  public DsrHubConfigurationRepositoryImpl get() {
    return newInstance(dsrHubConfigurationRestProvider.get());
  }

  public static DsrHubConfigurationRepositoryImpl_Factory create(
      Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider) {
    return new DsrHubConfigurationRepositoryImpl_Factory(dsrHubConfigurationRestProvider);
  }

  /**
   * Direct constructor call for a caller already holding the rest client; create, by contrast,
   * only wraps a provider and resolves nothing.
   */
  public static DsrHubConfigurationRepositoryImpl newInstance(
      DsrHubConfigurationRest dsrHubConfigurationRest) {
    return new DsrHubConfigurationRepositoryImpl(dsrHubConfigurationRest);
  }
}
