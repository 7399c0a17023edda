/*
 * Creates SecurityDashboardFeature objects from six dependency providers. These cover the Android
 * Context, the sensor and guard state readers, the location repository, Retrofit and the features
 * preference store. The same six values are what the security dashboard component's builder
 * requires. get() reads every provider once per call and passes the results to newInstance, so
 * each call builds a new feature object.
 */
package ru.dortavo.smarthome.features.security.dashboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class SecurityDashboardFeature_Factory implements Factory<SecurityDashboardFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<GetSensorState> getSensorStateProvider;

  private final Provider<GetGuardState> getGuardStateProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public SecurityDashboardFeature_Factory(Provider<Context> contextProvider,
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.contextProvider = contextProvider;
    this.getSensorStateProvider = getSensorStateProvider;
    this.getGuardStateProvider = getGuardStateProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.retrofitProvider = retrofitProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public SecurityDashboardFeature get() {
    // The provider order here must match the constructor's parameter order, because all six
    // arguments are passed by position.
    return newInstance(contextProvider.get(), getSensorStateProvider.get(), getGuardStateProvider.get(), locationsRepositoryProvider.get(), retrofitProvider.get(), featuresPreferencesStoreProvider.get());
  }

  public static SecurityDashboardFeature_Factory create(Provider<Context> contextProvider,
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    // Only stores the six providers; nothing is resolved until get() runs.
    return new SecurityDashboardFeature_Factory(contextProvider, getSensorStateProvider, getGuardStateProvider, locationsRepositoryProvider, retrofitProvider, featuresPreferencesStoreProvider);
  }

  public static SecurityDashboardFeature newInstance(Context context,
      GetSensorState getSensorState, GetGuardState getGuardState,
      LocationsRepository locationsRepository, Retrofit retrofit,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // Static path for callers that already hold all six dependencies; it performs no null checks
    // of its own.
    return new SecurityDashboardFeature(context, getSensorState, getGuardState, locationsRepository, retrofit, featuresPreferencesStore);
  }
}
