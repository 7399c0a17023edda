/*
 * Supplies RequestSecurityCheckImpl instances through Dagger's Factory interface, wiring each one
 * to a ManualCheckRequestsRepository taken from the stored provider at call time.
 */
package ru.dortavo.smarthome.features.security.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository;

public final class RequestSecurityCheckImpl_Factory implements Factory<RequestSecurityCheckImpl> {
  private final Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider;

  public RequestSecurityCheckImpl_Factory(
      Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider) {
    this.manualCheckRequestsRepositoryProvider = manualCheckRequestsRepositoryProvider;
  }

  @Override
  public RequestSecurityCheckImpl get() {
    // Every call builds a new RequestSecurityCheckImpl; the repository it receives is whatever the
    // provider returns at that moment.
    return newInstance(manualCheckRequestsRepositoryProvider.get());
  }

  public static RequestSecurityCheckImpl_Factory create(
      Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider) {
    return new RequestSecurityCheckImpl_Factory(manualCheckRequestsRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a repository.
   */
  public static RequestSecurityCheckImpl newInstance(
      ManualCheckRequestsRepository manualCheckRequestsRepository) {
    return new RequestSecurityCheckImpl(manualCheckRequestsRepository);
  }
}
