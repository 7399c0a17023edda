/*
 * Builds IsNotificationAllowedImpl objects from two stored providers: one for the scripts
 * repository and one for the current-time source. create() only stores the providers, and nothing
 * is fetched until get(), which reads both and passes them to newInstance in that order.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;

public final class IsNotificationAllowedImpl_Factory implements Factory<IsNotificationAllowedImpl> {
  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  public IsNotificationAllowedImpl_Factory(Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<GetNowMillis> getNowMillisProvider) {
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.getNowMillisProvider = getNowMillisProvider;
  }

  @Override
  public IsNotificationAllowedImpl get() {
    // Both providers are read on every call. In the component, the time-source factory asks
    // InOutGeofenceComponent.Environment again for each new object instead of once.
    return newInstance(scriptsRepositoryProvider.get(), getNowMillisProvider.get());
  }

  public static IsNotificationAllowedImpl_Factory create(
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<GetNowMillis> getNowMillisProvider) {
    return new IsNotificationAllowedImpl_Factory(scriptsRepositoryProvider, getNowMillisProvider);
  }

  public static IsNotificationAllowedImpl newInstance(ScriptsRepository scriptsRepository,
      GetNowMillis getNowMillis) {
    return new IsNotificationAllowedImpl(scriptsRepository, getNowMillis);
  }
}
