/*
 * Supplies ShowSecurityEventImpl to Dagger from a single provider of the acknowledged-ids
 * repository, building a new instance on every get().
 */
package ru.dortavo.smarthome.features.security.events.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository;

public final class ShowSecurityEventImpl_Factory implements Factory<ShowSecurityEventImpl> {
  /**
   * Typed to the AcknowledgedEventIdsRepository interface, so any binding of that interface can
   * feed this factory, for example the preferences-backed one that the component uses.
   */
  private final Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider;

  public ShowSecurityEventImpl_Factory(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider) {
    this.acknowledgedEventIdsRepositoryProvider = acknowledgedEventIdsRepositoryProvider;
  }

  @Override
  public ShowSecurityEventImpl get() {
    // Requests the repository from the provider on each call, so repeated calls may or may not
    // share one repository, depending on its binding.
    return newInstance(acknowledgedEventIdsRepositoryProvider.get());
  }

  public static ShowSecurityEventImpl_Factory create(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider) {
    return new ShowSecurityEventImpl_Factory(acknowledgedEventIdsRepositoryProvider);
  }

  /**
   * Direct construction path that takes an already resolved repository.
   */
  public static ShowSecurityEventImpl newInstance(
      AcknowledgedEventIdsRepository acknowledgedEventIdsRepository) {
    return new ShowSecurityEventImpl(acknowledgedEventIdsRepository);
  }
}
