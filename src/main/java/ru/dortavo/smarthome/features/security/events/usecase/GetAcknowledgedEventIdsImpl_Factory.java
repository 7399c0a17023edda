/*
 * Produces GetAcknowledgedEventIdsImpl instances backed by an AcknowledgedEventIdsRepository, the
 * same repository type taken by the clear-ids and interactor factories. get() resolves the
 * provider on each call and builds a new use case. The two static methods offer construction from
 * a provider or directly from a repository.
 */
package ru.dortavo.smarthome.features.security.events.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository;

public final class GetAcknowledgedEventIdsImpl_Factory implements Factory<GetAcknowledgedEventIdsImpl> {
  private final Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider;

  public GetAcknowledgedEventIdsImpl_Factory(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider) {
    this.acknowledgedEventIdsRepositoryProvider = acknowledgedEventIdsRepositoryProvider;
  }

  @Override
  public GetAcknowledgedEventIdsImpl get() {
    // Nothing is cached here. Two get() calls give two distinct use-case objects, which share a
    // repository only if the provider returns the same one both times.
    return newInstance(acknowledgedEventIdsRepositoryProvider.get());
  }

  public static GetAcknowledgedEventIdsImpl_Factory create(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider) {
    return new GetAcknowledgedEventIdsImpl_Factory(acknowledgedEventIdsRepositoryProvider);
  }

  public static GetAcknowledgedEventIdsImpl newInstance(
      AcknowledgedEventIdsRepository acknowledgedEventIdsRepository) {
    return new GetAcknowledgedEventIdsImpl(acknowledgedEventIdsRepository);
  }
}
