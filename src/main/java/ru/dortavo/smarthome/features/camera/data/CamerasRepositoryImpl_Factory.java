/*
 * Dagger factory that assembles CamerasRepositoryImpl from the cameras REST API, the camera DAO
 * and an AgreementRepository. The providers are captured at construction and resolved on each
 * get(), which delegates to the static newInstance.
 */
package ru.dortavo.smarthome.features.camera.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;

/**
 * Builds a new CamerasRepositoryImpl on every get().
 */
public final class CamerasRepositoryImpl_Factory implements Factory<CamerasRepositoryImpl> {
  private final Provider<CamerasRest> camerasRestProvider;

  /**
   * The field is named camerasDao although its type is CameraDao. It feeds the repository's second
   * constructor argument.
   */
  private final Provider<CameraDao> camerasDaoProvider;

  /**
   * Depends on the AgreementRepository interface rather than AgreementRepositoryImpl, so whichever
   * implementation the graph binds is used.
   */
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public CamerasRepositoryImpl_Factory(Provider<CamerasRest> camerasRestProvider, Provider<CameraDao> camerasDaoProvider, Provider<AgreementRepository> agreementRepositoryProvider) {
    this.camerasRestProvider = camerasRestProvider;
    this.camerasDaoProvider = camerasDaoProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public CamerasRepositoryImpl get() {
    // Providers are resolved in constructor order. A throwing provider makes get() throw before
    // any repository is built.
    return newInstance(camerasRestProvider.get(), camerasDaoProvider.get(), agreementRepositoryProvider.get());
  }

  public static CamerasRepositoryImpl_Factory create(Provider<CamerasRest> camerasRestProvider, Provider<CameraDao> camerasDaoProvider, Provider<AgreementRepository> agreementRepositoryProvider) {
    return new CamerasRepositoryImpl_Factory(camerasRestProvider, camerasDaoProvider, agreementRepositoryProvider);
  }

  public static CamerasRepositoryImpl newInstance(CamerasRest camerasRest, CameraDao camerasDao, AgreementRepository agreementRepository) {
    return new CamerasRepositoryImpl(camerasRest, camerasDao, agreementRepository);
  }
}
