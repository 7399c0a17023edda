/*
 * Produces IsFaceRecognitionAvailableUseCaseImpl for Dagger from an AgreementRepository and a
 * FacesRepository. get() reads both providers, agreement first, and passes the results to
 * newInstance, which calls the use case constructor. create() builds the factory from the same two
 * providers.
 */
package ru.dortavo.smarthome.features.camera.face.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;

public final class IsFaceRecognitionAvailableUseCaseImpl_Factory implements Factory<IsFaceRecognitionAvailableUseCaseImpl> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  public IsFaceRecognitionAvailableUseCaseImpl_Factory(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
  }

  @Override
  public IsFaceRecognitionAvailableUseCaseImpl get() {
    // There is no caching here: every get() builds a new use case, and any reuse of the
    // repositories comes from the providers' own scoping.
    return newInstance(agreementRepositoryProvider.get(), facesRepositoryProvider.get());
  }

  public static IsFaceRecognitionAvailableUseCaseImpl_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    return new IsFaceRecognitionAvailableUseCaseImpl_Factory(agreementRepositoryProvider, facesRepositoryProvider);
  }

  public static IsFaceRecognitionAvailableUseCaseImpl newInstance(
      AgreementRepository agreementRepository, FacesRepository facesRepository) {
    // Works without Dagger when both repositories are already at hand.
    return new IsFaceRecognitionAvailableUseCaseImpl(agreementRepository, facesRepository);
  }
}
