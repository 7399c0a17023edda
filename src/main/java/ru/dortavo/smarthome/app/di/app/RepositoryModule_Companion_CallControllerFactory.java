/*
 * Supplies a TelecomCallStateController built by RepositoryModule.Companion.callController from a
 * DevicesApi. Only the provider is kept, so the DevicesApi is looked up on each get() rather than
 * when the factory is made.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;

public final class RepositoryModule_Companion_CallControllerFactory implements Factory<TelecomCallStateController> {
  /**
   * The same DevicesApi type feeds several other factories in this package, but each one holds its
   * own provider reference.
   */
  private final Provider<DevicesApi> devicesApiProvider;

  public RepositoryModule_Companion_CallControllerFactory(Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public TelecomCallStateController get() {
    return callController(devicesApiProvider.get());
  }

  public static RepositoryModule_Companion_CallControllerFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new RepositoryModule_Companion_CallControllerFactory(devicesApiProvider);
  }

  public static TelecomCallStateController callController(DevicesApi devicesApi) {
    // Rejects a null controller from the companion with a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.callController(devicesApi));
  }
}
