/*
 * Declares the Retrofit API for partner integrations. It lists supported and linked partners,
 * sends an authorization code, unlinks accounts, syncs partner devices and checks one device's
 * online status. It also fetches a Zentarix token and the latest firmware versions. Most paths are
 * composed from the companion constants, so every partner call shares the section prefix, and all
 * calls are suspend functions.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dortavo.smarthome.features.devices.data.remote.model.DeviceStatusResponse
import ru.dortavo.smarthome.features.devices.data.remote.model.ExternalDeviceAuthorizationRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.ZentarixAccessTokenResponse
import ru.dortavo.smarthome.features.devices.data.remote.model.LinkedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.PartnerDevicesSync
import ru.dortavo.smarthome.features.devices.data.remote.model.SupportedPartnerInfoRemote

public interface IntegrationRest {
    public companion object {
        /**
         * Shared prefix for partner routes; the token and firmware paths repeat this text
         * literally, so changing it does not move them.
         */
        public const val INTEGRATION_SERVICE_SECTION: String =
            "integration/api/v1"
        public const val PARTNERS_SECTION: String = "partners"
    }

    @GET("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION")
    public suspend fun getSupportedPartners(@Query("isExternal") isExternal: Boolean): List<SupportedPartnerInfoRemote>

    @GET("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION/linked")
    public suspend fun getLinkedPartners(@Query("locationId") locationId: String): List<LinkedPartnerInfoRemote>

    /**
     * The body is a raw String, and how it is serialized depends on the converters registered with
     * Retrofit.
     */
    @POST("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION/{partnerId}/unlink")
    public suspend fun unlinkPartnerAccount(@Path("partnerId") partnerId: String, @Body data: String)

    @GET("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION/{partnerId}/devices/online")
    public suspend fun getDeviceStatus(
        @Path("partnerId") partnerId: String,
        @Query("serialNumber") serialNumber: String
    ): DeviceStatusResponse

    @GET("integration/api/v1/zentarix/token")
    public suspend fun getZentarixToken(): ZentarixAccessTokenResponse

    @POST("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION/{partnerId}/authorization")
    public suspend fun sendExternalDeviceAuthorizationCode(
        @Path("partnerId") partnerId: String,
        @Body data: ExternalDeviceAuthorizationRequest
    )

    @POST("$INTEGRATION_SERVICE_SECTION/$PARTNERS_SECTION/{partnerId}/sync")
    public suspend fun syncPartnerDevices(
        @Path("partnerId") partnerId: String,
        @Body body: PartnerDevicesSync.Request
    ): PartnerDevicesSync.Response

    /**
     * The type id is sent as an Int, while each returned FirmwareVersionRemote carries its typeId
     * as a String.
     */
    @GET("integration/api/v1/firmwares/versions")
    public suspend fun getLastFirmwareVersion(@Query("typeId") typeId: Int): List<FirmwareVersionRemote>
}
