/*
 * Supplies an EnablementPlatformRepository by handing the EnablementPlatformApi from its provider
 * to RepositoryModule.Companion.enablementPlatform. Only the provider is held, so the API object
 * is requested on each get() and not when the factory is built.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class RepositoryModule_Companion_EnablementPlatformFactory implements Factory<EnablementPlatformRepository> {
  private final Provider<EnablementPlatformApi> apiProvider;

  public RepositoryModule_Companion_EnablementPlatformFactory(
      Provider<EnablementPlatformApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EnablementPlatformRepository get() {
    // No result is cached, so each call goes through the provider and the companion again.
    return enablementPlatform(apiProvider.get());
  }

  public static RepositoryModule_Companion_EnablementPlatformFactory create(
      Provider<EnablementPlatformApi> apiProvider) {
    return new RepositoryModule_Companion_EnablementPlatformFactory(apiProvider);
  }

  public static EnablementPlatformRepository enablementPlatform(EnablementPlatformApi api) {
    // A null result from the companion becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.enablementPlatform(api));
  }
}
