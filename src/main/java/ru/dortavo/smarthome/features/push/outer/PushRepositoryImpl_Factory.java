/*
 * Supplies PushRepositoryImpl to Dagger from six providers: the current-location change use case,
 * FirebaseMessaging, a PushRest, a teaser PushHandler, the camera AgreementRepository and the
 * SosApi. get resolves all six on every call and passes them to newInstance, which calls the
 * constructor in the same order. The repository therefore depends on location, camera agreement
 * and SOS types as well as push ones.
 */
package ru.dortavo.smarthome.features.push.outer;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.sos.SosApi;

public final class PushRepositoryImpl_Factory implements Factory<PushRepositoryImpl> {
  private final Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

  /**
   * FirebaseMessaging arrives through a provider rather than a static lookup, so the binding
   * decides which instance the repository gets.
   */
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<PushRest> pushRestProvider;

  private final Provider<PushHandler> teaserPushHandlerProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<SosApi> sosApiProvider;

  public PushRepositoryImpl_Factory(
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<PushRest> pushRestProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SosApi> sosApiProvider) {
    this.changeCurrentLocationUseCaseProvider = changeCurrentLocationUseCaseProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.pushRestProvider = pushRestProvider;
    this.teaserPushHandlerProvider = teaserPushHandlerProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.sosApiProvider = sosApiProvider;
  }

  @Override
  public PushRepositoryImpl get() {
    // Providers are resolved left to right. If one throws, no repository is built, and the objects
    // resolved before it are left to their own bindings.
    return newInstance(changeCurrentLocationUseCaseProvider.get(), firebaseMessagingProvider.get(), pushRestProvider.get(), teaserPushHandlerProvider.get(), agreementRepositoryProvider.get(), sosApiProvider.get());
  }

  public static PushRepositoryImpl_Factory create(
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider, Provider<PushRest> pushRestProvider,
      Provider<PushHandler> teaserPushHandlerProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<SosApi> sosApiProvider) {
    return new PushRepositoryImpl_Factory(changeCurrentLocationUseCaseProvider, firebaseMessagingProvider, pushRestProvider, teaserPushHandlerProvider, agreementRepositoryProvider, sosApiProvider);
  }

  /**
   * Parameter order here is the constructor's order. The six parameter types are distinct, so
   * swapping two arguments fails to compile instead of silently crossing dependencies.
   */
  public static PushRepositoryImpl newInstance(
      ChangeCurrentLocationUseCase changeCurrentLocationUseCase,
      FirebaseMessaging firebaseMessaging, PushRest pushRest, PushHandler teaserPushHandler,
      AgreementRepository agreementRepository, SosApi sosApi) {
    return new PushRepositoryImpl(changeCurrentLocationUseCase, firebaseMessaging, pushRest, teaserPushHandler, agreementRepository, sosApi);
  }
}
