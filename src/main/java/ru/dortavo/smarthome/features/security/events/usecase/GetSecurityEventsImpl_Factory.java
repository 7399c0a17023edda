/*
 * Assembles GetSecurityEventsImpl from two security use cases, one for sensor state and one for
 * guard state. get() resolves the sensor provider first and the guard provider second. It passes
 * both to newInstance in that order, which matches the constructor, and every call yields a new
 * object.
 */
package ru.dortavo.smarthome.features.security.events.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;

public final class GetSecurityEventsImpl_Factory implements Factory<GetSecurityEventsImpl> {
  private final Provider<GetSensorState> getSensorStateProvider;

  private final Provider<GetGuardState> getGuardStateProvider;

  public GetSecurityEventsImpl_Factory(Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider) {
    this.getSensorStateProvider = getSensorStateProvider;
    this.getGuardStateProvider = getGuardStateProvider;
  }

  @Override
  public GetSecurityEventsImpl get() {
    return newInstance(getSensorStateProvider.get(), getGuardStateProvider.get());
  }

  public static GetSecurityEventsImpl_Factory create(
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider) {
    return new GetSecurityEventsImpl_Factory(getSensorStateProvider, getGuardStateProvider);
  }

  /**
   * Direct construction without providers. Parameters come in the order sensor state, then guard
   * state.
   */
  public static GetSecurityEventsImpl newInstance(GetSensorState getSensorState,
      GetGuardState getGuardState) {
    return new GetSecurityEventsImpl(getSensorState, getGuardState);
  }
}
