/*
 * Produces the SecurityLogRest API by passing a Retrofit instance from a provider to the UseCases
 * module object.
 */
package ru.dortavo.smarthome.features.security.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest;

public final class SecurityDashboardComponent_UseCases_GetLogRecordsApiFactory implements Factory<SecurityLogRest> {
  private final Provider<Retrofit> retrofitProvider;

  public SecurityDashboardComponent_UseCases_GetLogRecordsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityLogRest get() {
    // Retrofit is resolved only here, so creating the factory never touches it.
    return getLogRecordsApi(retrofitProvider.get());
  }

  public static SecurityDashboardComponent_UseCases_GetLogRecordsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SecurityDashboardComponent_UseCases_GetLogRecordsApiFactory(retrofitProvider);
  }

  public static SecurityLogRest getLogRecordsApi(Retrofit retrofit) {
    // Asks the module for a new API object on each call, with a null result rejected by a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SecurityDashboardComponent.UseCases.INSTANCE.getLogRecordsApi(retrofit));
  }
}
