/*
 * Supplies GetRemoteMessages by passing a PushApi to DataModule's getRemoteMessages. This is one
 * of four factories in this package that take PushApi as their sole dependency; the others yield
 * PushHandler, PushRepository and PushSdk. Each get call resolves PushApi again and calls the
 * module again.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;

public final class DataModule_GetRemoteMessagesFactory implements Factory<GetRemoteMessages> {
  private final DataModule module;

  private final Provider<PushApi> pushApiProvider;

  public DataModule_GetRemoteMessagesFactory(DataModule module,
      Provider<PushApi> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public GetRemoteMessages get() {
    // PushApi is obtained only when GetRemoteMessages is requested, not when this factory is
    // built.
    return getRemoteMessages(module, pushApiProvider.get());
  }

  public static DataModule_GetRemoteMessagesFactory create(DataModule module,
      Provider<PushApi> pushApiProvider) {
    return new DataModule_GetRemoteMessagesFactory(module, pushApiProvider);
  }

  public static GetRemoteMessages getRemoteMessages(DataModule instance, PushApi pushApi) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRemoteMessages(pushApi));
  }
}
