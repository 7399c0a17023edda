/*
 * Supplies ToggleGuardImpl instances through Dagger's Factory interface by pulling a
 * SecurityStateHolder from the stored provider and passing it to the constructor via newInstance.
 */
package ru.dortavo.smarthome.features.security.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder;

public final class ToggleGuardImpl_Factory implements Factory<ToggleGuardImpl> {
  private final Provider<SecurityStateHolder> securityStateHolderProvider;

  public ToggleGuardImpl_Factory(Provider<SecurityStateHolder> securityStateHolderProvider) {
    this.securityStateHolderProvider = securityStateHolderProvider;
  }

  @Override
  public ToggleGuardImpl get() {
    // Each call yields a new ToggleGuardImpl; it gets the same holder as earlier instances only if
    // the provider returns the same one.
    return newInstance(securityStateHolderProvider.get());
  }

  public static ToggleGuardImpl_Factory create(
      Provider<SecurityStateHolder> securityStateHolderProvider) {
    return new ToggleGuardImpl_Factory(securityStateHolderProvider);
  }

  public static ToggleGuardImpl newInstance(SecurityStateHolder securityStateHolder) {
    return new ToggleGuardImpl(securityStateHolder);
  }
}
