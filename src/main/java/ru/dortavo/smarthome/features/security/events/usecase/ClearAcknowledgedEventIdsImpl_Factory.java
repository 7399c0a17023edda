/*
 * Creates ClearAcknowledgedEventIdsImpl use cases, each wired to the
 * AcknowledgedEventIdsRepository that the provider returns when get() is called. The static create
 * wraps a provider into this factory. newInstance builds directly from a repository the caller
 * already holds.
 */
package ru.dortavo.smarthome.features.security.events.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository;

public final class ClearAcknowledgedEventIdsImpl_Factory implements Factory<ClearAcknowledgedEventIdsImpl> {
  private final Provider<AcknowledgedEventIdsRepository> repositoryProvider;

  public ClearAcknowledgedEventIdsImpl_Factory(
      Provider<AcknowledgedEventIdsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearAcknowledgedEventIdsImpl get() {
    // The provider is asked again on every call, so whether instances share one repository depends
    // only on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static ClearAcknowledgedEventIdsImpl_Factory create(
      Provider<AcknowledgedEventIdsRepository> repositoryProvider) {
    return new ClearAcknowledgedEventIdsImpl_Factory(repositoryProvider);
  }

  public static ClearAcknowledgedEventIdsImpl newInstance(
      AcknowledgedEventIdsRepository repository) {
    return new ClearAcknowledgedEventIdsImpl(repository);
  }
}
