/*
 * Retrofit service with one suspending GET call that fetches the agreements list as
 * AgreementsResponse.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import retrofit2.http.GET
import ru.dortavo.smarthome.features.camera.data.remote.agreement.AgreementsResponse

interface AgreementRest {
    @GET("v11/agreements")
    suspend fun getAgreements(): AgreementsResponse
}
