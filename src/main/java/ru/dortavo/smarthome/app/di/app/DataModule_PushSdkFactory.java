/*
 * Exposes a PushSdk by passing a PushApi to DataModule's pushSdk. It pairs with the other
 * PushApi-based factories in this package. Each get call resolves PushApi and calls the module
 * again.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.sdk.PushSdk;
import ru.dortavo.smarthome.features.push.PushApi;

public final class DataModule_PushSdkFactory implements Factory<PushSdk> {
  private final DataModule module;

  private final Provider<PushApi> pushApiProvider;

  public DataModule_PushSdkFactory(DataModule module, Provider<PushApi> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushSdk get() {
    // The module is invoked on every request; any single shared SDK instance depends on scoping
    // outside this class.
    return pushSdk(module, pushApiProvider.get());
  }

  public static DataModule_PushSdkFactory create(DataModule module,
      Provider<PushApi> pushApiProvider) {
    return new DataModule_PushSdkFactory(module, pushApiProvider);
  }

  public static PushSdk pushSdk(DataModule instance, PushApi pushApi) {
    // A null SDK from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pushSdk(pushApi));
  }
}
