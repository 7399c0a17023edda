package ru.dortavo.smarthome.features.camera.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.features.camera.domain.AddCameraResult
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository

import timber.log.Timber

/**
 * [AddCameraUseCase] is a use case to add a camera to one of the user's agreements.
 *
 * Key actions
 * - sync all agreements
 * - if there is no agreement -> create a new agreement and commit the camera to it
 * - otherwise try to add the camera to the first agreement
 *     - on a convergent add error -> retry with the first convergent agreement, if any
 *     - on a non-convergent add error -> retry with the first non-convergent agreement, if any
 *     - on any other convergent/non-convergent error, unless both kinds of agreements exist ->
 *         create a new agreement and commit the camera to it
 * - any failure except cancellation gives [AddCameraResult.UNKNOWN_ERROR]
 */
public class AddCameraUseCase @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val camerasRepository: CamerasRepository,
    private val identityTokenRepository: IdentityTokenRepository,
    private val appConfig: AppConfig
) {
    /**
     * Every path inside runCatching returns from addCamera directly, since runCatching is inline,
     * so the code after it runs only when the block threw.
     */
    public suspend fun addCamera(manufacturerId: String?): AddCameraResult {
        runCatching {
            val agreements = agreementRepository.syncAgreements()
            val convergentAgreement = agreements.firstOrNull()
            if (convergentAgreement == null) {
                // A null manufacturerId throws here, before any agreement is created, and ends as
                // UNKNOWN_ERROR.
                return createNewAgreement(manufacturerId!!)
            }
            // The first attempt uses the first synced agreement, whatever its kind.
            val result = camerasRepository.addCameraToAgreement(convergentAgreement.panelId, manufacturerId!!)
            val convergent = agreements.firstOrNull { it.isConvergent() }
            val nonConvergent = agreements.firstOrNull { it.isNonConvergent() }
            // True only when both a convergent and a non-convergent agreement exist; then a failed
            // add never creates a new agreement.
            val convergenceCriteria = convergent != null && nonConvergent != null
            return when {
                // Branch order matters: the targeted retries are tried before a new agreement is
                // created. A retry's result is returned as is, with no further fallback.
                result == AddCameraResult.CONVERGENT_ADD_ERROR && convergent != null -> {
                    camerasRepository.addCameraToAgreement(convergent.panelId, manufacturerId)
                }

                result == AddCameraResult.NON_CONVERGENT_ADD_ERROR && nonConvergent != null -> {
                    camerasRepository.addCameraToAgreement(nonConvergent.panelId, manufacturerId)
                }

                result.isConvergentOrNonConvergentError && !convergenceCriteria -> {
                    createNewAgreement(manufacturerId)
                }

                else -> result
            }
        }.onFailure { e ->
            Timber.e(e)
            // Cancellation must propagate so the calling coroutine stops; every other failure is
            // logged and mapped to UNKNOWN_ERROR.
            if (e is CancellationException) {
                throw e
            }
        }
        return AddCameraResult.UNKNOWN_ERROR
    }

    /**
     * Creates a new agreement for the current account's phone number and commits the camera to it.
     */
    private suspend fun createNewAgreement(manufacturerId: String?): AddCameraResult {
        // With no current account or msisdn, an empty string is passed on instead of failing.
        val newAgreementID = camerasRepository.createNewAgreement(
            identityTokenRepository.getCurrentAccount()?.msisdn.orEmpty(),
            appConfig.landedexCameraVideoMonitoringId
        )
        // Must follow creation, since it commits the camera to the id just returned.
        return camerasRepository.commitNewAgreement(
            requestId = newAgreementID,
            manufacturerId = manufacturerId!!
        )
    }
}
