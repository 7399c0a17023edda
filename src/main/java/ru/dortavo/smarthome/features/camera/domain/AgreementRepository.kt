package ru.dortavo.smarthome.features.camera.domain

/**
 * syncAgreements and withPanelIdHandling are built on the other members, so implementations need
 * not override them.
 */
interface AgreementRepository {

    /**
     * Get agreements from server or cache
     * @param lookInCache look in cache for agreements, if false — don't look in cache
     */
    suspend fun getAgreements(lookInCache: Boolean = true): List<Agreement>

    /**
     * Get agreements from server, bypass cache
     */
    suspend fun syncAgreements(): List<Agreement> {
        // This is the same call as getAgreements with the cache always skipped.
        return getAgreements(lookInCache = false)
    }

    /**
     * Handle agreement with specific camera
     * @param cameraId camera id
     * @param action some action on agreement object
     * @return result of [action]
     */
    suspend fun <T> withAgreementHandling(
        cameraId: Int,
        sync: Boolean = false,
        action: suspend (agreement: Agreement) -> T,
    ): T?

    /**
     * Handle agreement with specific camera
     * @param cameraPublicId camera publicId
     * @param action some action on agreement object
     * @return result of [action]
     */
    suspend fun <T> withAgreementHandling(
        cameraPublicId: String,
        sync: Boolean = false,
        action: suspend (agreement: Agreement) -> T,
    ): T?

    /**
     * Handle panel id of agreement with specific camera
     * @param cameraId camera id
     * @param action some action on agreement panel id
     * @return result of [action]
     */
    suspend fun <T> withPanelIdHandling(cameraId: Int, action: suspend (panelId: Int) -> T): T? {
        // No sync argument is passed, so the default false applies, and action receives only
        // panelId.
        return withAgreementHandling(cameraId) { action(it.panelId) }
    }
}
