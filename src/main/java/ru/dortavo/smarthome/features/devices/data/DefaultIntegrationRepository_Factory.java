/*
 * Builds DefaultIntegrationRepository from a remote IntegrationRest and a local FirmwareDao. Both
 * are resolved from their providers on every get() call and passed to the constructor in that
 * order.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;

public final class DefaultIntegrationRepository_Factory implements Factory<DefaultIntegrationRepository> {
  private final Provider<IntegrationRest> integrationRestProvider;

  private final Provider<FirmwareDao> firmwareDaoProvider;

  public DefaultIntegrationRepository_Factory(Provider<IntegrationRest> integrationRestProvider,
      Provider<FirmwareDao> firmwareDaoProvider) {
    this.integrationRestProvider = integrationRestProvider;
    this.firmwareDaoProvider = firmwareDaoProvider;
  }

  @Override
  public DefaultIntegrationRepository get() {
    // IntegrationRest is fetched before FirmwareDao, matching the order of newInstance's
    // parameters.
    return newInstance(integrationRestProvider.get(), firmwareDaoProvider.get());
  }

  public static DefaultIntegrationRepository_Factory create(
      Provider<IntegrationRest> integrationRestProvider, Provider<FirmwareDao> firmwareDaoProvider) {
    return new DefaultIntegrationRepository_Factory(integrationRestProvider, firmwareDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; no provider is
   * consulted.
   */
  public static DefaultIntegrationRepository newInstance(IntegrationRest integrationRest,
      FirmwareDao firmwareDao) {
    return new DefaultIntegrationRepository(integrationRest, firmwareDao);
  }
}
