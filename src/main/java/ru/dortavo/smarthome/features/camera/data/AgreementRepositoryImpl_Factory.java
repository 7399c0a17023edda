/*
 * Dagger factory that constructs AgreementRepositoryImpl from its remote API, its agreement DAO
 * and the camera DAO. The three providers are kept and resolved only when get() runs. They are
 * then passed to newInstance, which calls the constructor and is also usable when the component
 * already has the dependencies.
 */
package ru.dortavo.smarthome.features.camera.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest;

/**
 * Builds a new AgreementRepositoryImpl on every get().
 */
public final class AgreementRepositoryImpl_Factory implements Factory<AgreementRepositoryImpl> {
  private final Provider<AgreementRest> agreementRestProvider;

  private final Provider<AgreementDao> agreementDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  public AgreementRepositoryImpl_Factory(Provider<AgreementRest> agreementRestProvider, Provider<AgreementDao> agreementDaoProvider, Provider<CameraDao> cameraDaoProvider) {
    this.agreementRestProvider = agreementRestProvider;
    this.agreementDaoProvider = agreementDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  @Override
  public AgreementRepositoryImpl get() {
    // Argument order must match the constructor: rest, agreement DAO, then camera DAO.
    return newInstance(agreementRestProvider.get(), agreementDaoProvider.get(), cameraDaoProvider.get());
  }

  public static AgreementRepositoryImpl_Factory create(Provider<AgreementRest> agreementRestProvider, Provider<AgreementDao> agreementDaoProvider, Provider<CameraDao> cameraDaoProvider) {
    return new AgreementRepositoryImpl_Factory(agreementRestProvider, agreementDaoProvider, cameraDaoProvider);
  }

  public static AgreementRepositoryImpl newInstance(AgreementRest agreementRest, AgreementDao agreementDao, CameraDao cameraDao) {
    // A plain constructor call with no null check, unlike the module-provided factories.
    return new AgreementRepositoryImpl(agreementRest, agreementDao, cameraDao);
  }
}
