/*
 * Supplies camera agreements from a local database table or the network, and runs a caller's
 * action with the agreement linked to a given camera. A camera row's agreementId selects the
 * agreement; each network fetch rewrites the agreement table through reInit and returns the same
 * list in domain form. Both withAgreementHandling overloads try the cached agreement first. On an
 * HTTP failure they clear the table and retry once with sync set, which forces a network fetch. A
 * missing cache entry or a null action result also leads to a network fetch and a further run of
 * the action.
 */
package ru.dortavo.smarthome.features.camera.data

import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException
import ru.dortavo.smarthome.core.database.camera.AgreementDao
import ru.dortavo.smarthome.core.database.camera.AgreementLocal
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest
import ru.dortavo.smarthome.features.camera.data.remote.agreement.AgreementRemote
import ru.dortavo.smarthome.features.camera.domain.Agreement
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository

class AgreementRepositoryImpl @Inject constructor(
    private val agreementRest: AgreementRest,
    private val agreementDao: AgreementDao,
    private val cameraDao: CameraDao,
) : AgreementRepository {

    /**
     * With lookInCache false the network is always queried; with true, an empty table triggers a
     * fetch, so an account with zero agreements hits the network on every call.
     */
    override suspend fun getAgreements(lookInCache: Boolean): List<Agreement> {
        if (lookInCache.not()) return requestAgreements()
        return getLocalAgreements().ifEmpty { requestAgreements() }
    }

    private suspend fun getLocalAgreements(): List<Agreement> {
        return agreementDao.getAgreements().map(AgreementLocal::toDomain)
    }

    override suspend fun <T> withAgreementHandling(
        cameraId: Int,
        sync: Boolean,
        action: suspend (agreement: Agreement) -> T,
    ): T? {
        // sync true skips the cache. Any exception while reading the cache clears the agreement
        // table and is treated as a cache miss.
        var agreement: Agreement? = try {
            if (sync) null else getAgreementByCameraId(cameraId)
        } catch (e: Throwable) {
            agreementDao.deleteAll()
            null
        }
        if (agreement != null) {
            // A non-null result is returned at once. A null result falls through to the network
            // fetch below, so the action runs a second time.
            runCatching { action(agreement) }
                .onSuccess { result -> if (result != null) return result }
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    // Only HTTP failures lead to a cache reset and a retry with fresh agreements
                    if (error !is HttpException && error.cause !is HttpException) throw error
                    agreementDao.deleteAll()
                    // Example: camera 5 maps to agreementId 12 in the cache and the action throws
                    // HttpException. The table is cleared, and the nested sync call fetches the
                    // list, finds 12 and reruns the action. The nested call skips this block, so
                    // recursion is at most one level. If it returns null, control reaches the
                    // fetch below and the network is queried again.
                    withAgreementHandling(cameraId, true, action)?.let { result -> return result }
                }
        }
        // Null, without running the action, when the camera row is missing or the fetched list
        // lacks its agreementId.
        agreement = requestAgreementByCameraId(cameraId) ?: return null
        return action(agreement)
    }

    /**
     * Same flow as the overload above, with cameras looked up by public id instead of numeric id.
     */
    override suspend fun <T> withAgreementHandling(
        cameraPublicId: String,
        sync: Boolean,
        action: suspend (agreement: Agreement) -> T,
    ): T? {
        var agreement: Agreement? = try {
            if (sync) null else getAgreementByCameraPublicId(cameraPublicId)
        } catch (e: Throwable) {
            agreementDao.deleteAll()
            null
        }
        if (agreement != null) {
            runCatching { action(agreement) }
                .onSuccess { result -> if (result != null) return result }
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    // Only HTTP failures lead to a cache reset and a retry with fresh agreements
                    if (error !is HttpException && error.cause !is HttpException) throw error
                    agreementDao.deleteAll()
                    withAgreementHandling(cameraPublicId, true, action)?.let { result -> return result }
                }
        }
        agreement = requestAgreementByCameraPublicId(cameraPublicId) ?: return null
        return action(agreement)
    }

    private suspend fun getAgreementIdByCameraId(cameraId: Int): Int? {
        return cameraDao.get(cameraId)?.agreementId
    }

    private suspend fun getAgreementIdByCameraPublicId(cameraPublicId: String): Int? {
        return cameraDao.getByPublicId(cameraPublicId)?.agreementId
    }

    private suspend fun getAgreementByCameraId(cameraId: Int): Agreement? {
        val agreementId = getAgreementIdByCameraId(cameraId) ?: return null
        return agreementDao.getAgreementById(agreementId)?.toDomain()
    }

    private suspend fun getAgreementByCameraPublicId(cameraPublicId: String): Agreement? {
        val agreementId = getAgreementIdByCameraPublicId(cameraPublicId) ?: return null
        return agreementDao.getAgreementById(agreementId)?.toDomain()
    }

    private suspend fun requestAgreements(): List<Agreement> {
        // A null agreements field becomes an empty list, which is still passed to reInit.
        val remoteList = agreementRest.getAgreements().agreements.orEmpty()
        val localList = remoteList.map { remote -> remote.toLocal() }
        agreementDao.reInit(localList)
        return localList.map(AgreementLocal::toDomain)
    }

    private suspend fun requestAgreementByCameraId(cameraId: Int): Agreement? {
        val agreementId = cameraDao.get(cameraId)?.agreementId ?: return null
        return requestAgreement(agreementId)
    }

    private suspend fun requestAgreementByCameraPublicId(cameraPublicId: String): Agreement? {
        val agreementId = cameraDao.getByPublicId(cameraPublicId)?.agreementId ?: return null
        return requestAgreement(agreementId)
    }

    private suspend fun requestAgreement(agreementId: Int): Agreement? {
        // Each lookup downloads and stores the full agreement list, then searches it by id.
        val agreements = requestAgreements()
        return agreements.find { agreement -> agreement.id == agreementId }
    }

    private fun AgreementRemote.toLocal(): AgreementLocal {
        return AgreementLocal(
            id = id,
            publicId = publicId,
            panelId = panelId,
            billingIsDoneByPartner = billingIsDoneByPartner,
            billingPartner = billingPartner
        )
    }
}
