/*
 * Gives out DsrHubParseQrCodeUseCase objects; with no dependencies, one shared factory is made on
 * first use of create().
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

public final class DsrHubParseQrCodeUseCase_Factory implements Factory<DsrHubParseQrCodeUseCase> {
  @Override
  public DsrHubParseQrCodeUseCase get() {
    // Each call constructs a new use case; only the factory is shared.
    return newInstance();
  }

  public static DsrHubParseQrCodeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DsrHubParseQrCodeUseCase newInstance() {
    return new DsrHubParseQrCodeUseCase();
  }

  private static final class InstanceHolder {
    private static final DsrHubParseQrCodeUseCase_Factory INSTANCE = new DsrHubParseQrCodeUseCase_Factory();
  }
}
