/*
 * Supplies GetSensorStateImpl instances through Dagger's Factory interface: get() asks the stored
 * SecurityStateHolder provider for a holder and passes it through newInstance to the constructor.
 */
package ru.dortavo.smarthome.features.security.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder;

public final class GetSensorStateImpl_Factory implements Factory<GetSensorStateImpl> {
  private final Provider<SecurityStateHolder> securityStateHolderProvider;

  public GetSensorStateImpl_Factory(Provider<SecurityStateHolder> securityStateHolderProvider) {
    this.securityStateHolderProvider = securityStateHolderProvider;
  }

  @Override
  public GetSensorStateImpl get() {
    // Nothing is cached here, so each call yields a new GetSensorStateImpl; whether the holder is
    // shared depends on the provider alone.
    return newInstance(securityStateHolderProvider.get());
  }

  public static GetSensorStateImpl_Factory create(
      Provider<SecurityStateHolder> securityStateHolderProvider) {
    return new GetSensorStateImpl_Factory(securityStateHolderProvider);
  }

  public static GetSensorStateImpl newInstance(SecurityStateHolder securityStateHolder) {
    return new GetSensorStateImpl(securityStateHolder);
  }
}
