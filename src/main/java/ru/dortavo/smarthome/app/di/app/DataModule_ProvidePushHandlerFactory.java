/*
 * Supplies a PushHandler by passing a PushApi to DataModule's providePushHandler. It is one of the
 * four PushApi-based factories in this package. No state is kept beyond the module and the PushApi
 * provider.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;

public final class DataModule_ProvidePushHandlerFactory implements Factory<PushHandler> {
  private final DataModule module;

  private final Provider<PushApi> pushApiProvider;

  public DataModule_ProvidePushHandlerFactory(DataModule module,
      Provider<PushApi> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public PushHandler get() {
    // PushApi is resolved each time a handler is requested.
    return providePushHandler(module, pushApiProvider.get());
  }

  public static DataModule_ProvidePushHandlerFactory create(DataModule module,
      Provider<PushApi> pushApiProvider) {
    return new DataModule_ProvidePushHandlerFactory(module, pushApiProvider);
  }

  public static PushHandler providePushHandler(DataModule instance, PushApi pushApi) {
    // A null handler from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushHandler(pushApi));
  }
}
