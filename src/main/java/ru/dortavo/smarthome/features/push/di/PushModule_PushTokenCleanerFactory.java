/*
 * Provides a PushTokenCleaner built by the module's pushTokenCleaner from a PushRepository. The
 * repository is requested as the interface type that PushModule_PushRepositoryFactory produces,
 * not as PushRepositoryImpl. get resolves it on every call.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.data.PushTokenCleaner;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

public final class PushModule_PushTokenCleanerFactory implements Factory<PushTokenCleaner> {
  private final PushModule module;

  private final Provider<PushRepository> pushRepositoryProvider;

  public PushModule_PushTokenCleanerFactory(PushModule module,
      Provider<PushRepository> pushRepositoryProvider) {
    this.module = module;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushTokenCleaner get() {
    return pushTokenCleaner(module, pushRepositoryProvider.get());
  }

  public static PushModule_PushTokenCleanerFactory create(PushModule module,
      Provider<PushRepository> pushRepositoryProvider) {
    return new PushModule_PushTokenCleanerFactory(module, pushRepositoryProvider);
  }

  public static PushTokenCleaner pushTokenCleaner(PushModule instance,
      PushRepository pushRepository) {
    // The cleaner returned by the module is checked, and a null ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pushTokenCleaner(pushRepository));
  }
}
