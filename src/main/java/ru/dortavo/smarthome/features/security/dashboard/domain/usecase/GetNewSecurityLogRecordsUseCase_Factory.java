/*
 * Supplies GetNewSecurityLogRecordsUseCase to Dagger from providers of GetSensorState and
 * GetGuardState, the same two use cases the dashboard view model factory receives. get resolves
 * both in that order and passes them to newInstance, which calls the constructor. create and the
 * constructor only store the providers.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class GetNewSecurityLogRecordsUseCase_Factory implements Factory<GetNewSecurityLogRecordsUseCase> {
  private final Provider<GetSensorState> getSensorStateProvider;

  private final Provider<GetGuardState> getGuardStateProvider;

  public GetNewSecurityLogRecordsUseCase_Factory(Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider) {
    this.getSensorStateProvider = getSensorStateProvider;
    this.getGuardStateProvider = getGuardStateProvider;
  }

  @Override
  public GetNewSecurityLogRecordsUseCase get() {
    return newInstance(getSensorStateProvider.get(), getGuardStateProvider.get());
  }

  public static GetNewSecurityLogRecordsUseCase_Factory create(
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider) {
    return new GetNewSecurityLogRecordsUseCase_Factory(getSensorStateProvider, getGuardStateProvider);
  }

  /**
   * Public so that code outside Dagger can build the use case from ready instances without
   * providers.
   */
  public static GetNewSecurityLogRecordsUseCase newInstance(GetSensorState getSensorState,
      GetGuardState getGuardState) {
    return new GetNewSecurityLogRecordsUseCase(getSensorState, getGuardState);
  }
}
