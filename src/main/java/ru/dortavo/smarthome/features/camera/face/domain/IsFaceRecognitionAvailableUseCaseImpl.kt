/*
 * Decides face-recognition availability in two steps. It first rejects camera types that are not
 * Landedex types. It then resolves the camera's agreement through AgreementRepository and asks
 * FacesRepository using the agreement's public id. The nullable overload only chooses which of the
 * two concrete overloads to call.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.utils.isLandedexType

/**
 * Проверка возможности использовать функцию распознавания лиц на GF камерах
 */
class IsFaceRecognitionAvailableUseCaseImpl @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val facesRepository: FacesRepository,
) : IsFaceRecognitionAvailableUseCase {

    /**
     * A null type returns false. When both ids are present the numeric one wins, so (type, 5,
     * "abc") goes through the Int overload.
     */
    override suspend operator fun invoke(cameraType: CameraType?, cameraId: Int?, cameraPublicId: String?): Boolean {
        if (cameraType == null) return false
        return if (cameraId != null) {
            invoke(cameraType, cameraId)
        } else if (cameraPublicId != null) {
            invoke(cameraType, cameraPublicId)
        } else {
            false
        }
    }

    override suspend operator fun invoke(cameraType: CameraType, cameraId: Int): Boolean {
        // Only Landedex camera types qualify; others return before any repository call.
        if (!cameraType.isLandedexType()) return false
        // The block's result may come back as null, so comparing with true turns both null and
        // false into false.
        return agreementRepository.withAgreementHandling(cameraId) { agreement ->
            facesRepository.isFeatureAvailable(
                cameraType = cameraType,
                agreementPublicId = agreement.publicId,
            )
        } == true
    }

    /**
     * Same flow as the Int overload, except that the agreement is found by the camera's public id.
     */
    override suspend operator fun invoke(cameraType: CameraType, cameraPublicId: String): Boolean {
        if (!cameraType.isLandedexType()) return false
        return agreementRepository.withAgreementHandling(cameraPublicId) { agreement ->
            facesRepository.isFeatureAvailable(
                cameraType = cameraType,
                agreementPublicId = agreement.publicId,
            )
        } == true
    }
}
