/*
 * Posts configuration requests to an address the caller supplies: each method takes the full
 * target as a @Url, so no fixed path applies. All three send a DsrHubLocalRequest, and only
 * scanning returns a different response type.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubLocalRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubLocalResponse
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubScanLocalResponse

interface DsrHubConfigurationRest {

    @POST
    suspend fun switchToWifiClientMode(@Url url: String, @Body body: DsrHubLocalRequest): DsrHubLocalResponse

    @POST
    suspend fun scanNetwork(@Url url: String, @Body body: DsrHubLocalRequest): DsrHubScanLocalResponse

    @POST
    suspend fun connectToWifi(@Url url: String, @Body body: DsrHubLocalRequest): DsrHubLocalResponse
}
