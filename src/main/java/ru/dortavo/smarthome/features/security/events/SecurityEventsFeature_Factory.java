/*
 * Creates SecurityEventsFeature instances for Dagger from seven providers, one for each
 * constructor argument. create() only stores the providers, and nothing is resolved until get()
 * runs. get() pulls one value from each provider and passes them to newInstance(), which calls the
 * constructor directly.
 */
package ru.dortavo.smarthome.features.security.events;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class SecurityEventsFeature_Factory implements Factory<SecurityEventsFeature> {
  /**
   * Providers are held rather than values so that every get() asks them again. Whether it sees the
   * same instances depends on how each provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetSensorState> getSensorStateProvider;

  private final Provider<GetGuardState> getGuardStateProvider;

  private final Provider<GetSecurityCheckRequestsUseCase> getSecurityCheckRequestsProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public SecurityEventsFeature_Factory(Provider<Context> contextProvider,
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider,
      Provider<GetSecurityCheckRequestsUseCase> getSecurityCheckRequestsProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.contextProvider = contextProvider;
    this.getSensorStateProvider = getSensorStateProvider;
    this.getGuardStateProvider = getGuardStateProvider;
    this.getSecurityCheckRequestsProvider = getSecurityCheckRequestsProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public SecurityEventsFeature get() {
    // Queries each provider once per call, in the order context, sensor state, guard state, check
    // requests, scripts, devices, preferences store. It returns a new SecurityEventsFeature every
    // time.
    return newInstance(contextProvider.get(), getSensorStateProvider.get(), getGuardStateProvider.get(), getSecurityCheckRequestsProvider.get(), scriptsRepositoryProvider.get(), devicesRepositoryProvider.get(), featuresPreferencesStoreProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is requested until get() is called on the result.
   */
  public static SecurityEventsFeature_Factory create(Provider<Context> contextProvider,
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider,
      Provider<GetSecurityCheckRequestsUseCase> getSecurityCheckRequestsProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new SecurityEventsFeature_Factory(contextProvider, getSensorStateProvider, getGuardStateProvider, getSecurityCheckRequestsProvider, scriptsRepositoryProvider, devicesRepositoryProvider, featuresPreferencesStoreProvider);
  }

  /**
   * Skips the providers entirely. The check-requests use case is the fourth argument here, whereas
   * it is second in the component builder.
   */
  public static SecurityEventsFeature newInstance(Context context, GetSensorState getSensorState,
      GetGuardState getGuardState, GetSecurityCheckRequestsUseCase getSecurityCheckRequests,
      ScriptsRepository scriptsRepository, DevicesRepository devicesRepository,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new SecurityEventsFeature(context, getSensorState, getGuardState, getSecurityCheckRequests, scriptsRepository, devicesRepository, featuresPreferencesStore);
  }
}
