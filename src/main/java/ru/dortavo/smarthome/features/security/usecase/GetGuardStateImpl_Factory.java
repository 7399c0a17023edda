/*
 * Supplies GetGuardStateImpl instances through Dagger's Factory interface. The factory holds a
 * SecurityStateHolder provider, and each get() call asks that provider for a holder and hands it
 * to newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.security.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder;

public final class GetGuardStateImpl_Factory implements Factory<GetGuardStateImpl> {
  private final Provider<SecurityStateHolder> securityStateHolderProvider;

  public GetGuardStateImpl_Factory(Provider<SecurityStateHolder> securityStateHolderProvider) {
    this.securityStateHolderProvider = securityStateHolderProvider;
  }

  @Override
  public GetGuardStateImpl get() {
    // A fresh GetGuardStateImpl is built on every call; only the provider decides whether the
    // holder is shared between them.
    return newInstance(securityStateHolderProvider.get());
  }

  public static GetGuardStateImpl_Factory create(
      Provider<SecurityStateHolder> securityStateHolderProvider) {
    return new GetGuardStateImpl_Factory(securityStateHolderProvider);
  }

  public static GetGuardStateImpl newInstance(SecurityStateHolder securityStateHolder) {
    return new GetGuardStateImpl(securityStateHolder);
  }
}
