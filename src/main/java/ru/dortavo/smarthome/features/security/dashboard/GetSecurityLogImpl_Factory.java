/*
 * Builds GetSecurityLogImpl objects from five dependency providers. The location repository and
 * the two record use cases feed it data. The Dispatchers and GetNowMillis values supply the
 * execution context and the current time. get() reads each provider once and forwards the values
 * to newInstance, so each call creates a new GetSecurityLogImpl.
 */
package ru.dortavo.smarthome.features.security.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNewSecurityLogRecordsUseCase;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetSecurityLogRecordsUseCase;
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;

/**
 * Keeps no state other than the providers, so one factory can serve any number of get() calls.
 */
public final class GetSecurityLogImpl_Factory implements Factory<GetSecurityLogImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<GetNewSecurityLogRecordsUseCase> getNewSecurityLogRecordsProvider;

  private final Provider<GetSecurityLogRecordsUseCase> getSecurityLogRecordsProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  public GetSecurityLogImpl_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<GetNewSecurityLogRecordsUseCase> getNewSecurityLogRecordsProvider,
      Provider<GetSecurityLogRecordsUseCase> getSecurityLogRecordsProvider,
      Provider<Dispatchers> dispatchersProvider, Provider<GetNowMillis> getNowMillisProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.getNewSecurityLogRecordsProvider = getNewSecurityLogRecordsProvider;
    this.getSecurityLogRecordsProvider = getSecurityLogRecordsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getNowMillisProvider = getNowMillisProvider;
  }

  @Override
  public GetSecurityLogImpl get() {
    // All five providers are read in argument order on every call. Any sharing of the new-records
    // or records use cases comes from the providers, not from this factory.
    return newInstance(locationsRepositoryProvider.get(), getNewSecurityLogRecordsProvider.get(), getSecurityLogRecordsProvider.get(), dispatchersProvider.get(), getNowMillisProvider.get());
  }

  public static GetSecurityLogImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<GetNewSecurityLogRecordsUseCase> getNewSecurityLogRecordsProvider,
      Provider<GetSecurityLogRecordsUseCase> getSecurityLogRecordsProvider,
      Provider<Dispatchers> dispatchersProvider, Provider<GetNowMillis> getNowMillisProvider) {
    // Static entry point that only stores the providers for later get() calls.
    return new GetSecurityLogImpl_Factory(locationsRepositoryProvider, getNewSecurityLogRecordsProvider, getSecurityLogRecordsProvider, dispatchersProvider, getNowMillisProvider);
  }

  public static GetSecurityLogImpl newInstance(LocationsRepository locationsRepository,
      GetNewSecurityLogRecordsUseCase getNewSecurityLogRecords,
      GetSecurityLogRecordsUseCase getSecurityLogRecords, Dispatchers dispatchers,
      GetNowMillis getNowMillisUseCase) {
    // Used when the caller already holds the five objects and needs no provider lookup.
    return new GetSecurityLogImpl(locationsRepository, getNewSecurityLogRecords, getSecurityLogRecords, dispatchers, getNowMillisUseCase);
  }
}
