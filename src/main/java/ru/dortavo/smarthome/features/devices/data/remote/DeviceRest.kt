/*
 * Retrofit interface to the backend's device API. Most calls address one device by its numeric
 * type and id in the path. The Zigbee pairing calls reuse the properties PUT with a default body
 * that toggles the joining property. Paths without a leading slash resolve under the base URL's
 * path. createMtsDevice starts with a slash, so it resolves against the host root.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.dortavo.smarthome.core.data.remote.model.CreateDsrHubRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRemote
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRequest
import ru.dortavo.smarthome.core.data.remote.model.DeviceChangeInfoRequestSet
import ru.dortavo.smarthome.core.data.remote.model.DeviceRoomRemote
import ru.dortavo.smarthome.core.data.remote.model.DeviceTypeDictionaryRemote
import ru.dortavo.smarthome.core.data.remote.model.NewCameraRequest
import ru.dortavo.smarthome.core.data.remote.model.VirtualDeviceRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.CreateDeviceResponse
import ru.dortavo.smarthome.features.devices.data.remote.model.DeviceUpdateItemRemote
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

interface DeviceRest {

    @GET("locations/{locationId}/devices")
    suspend fun getDevices(
        @Path("locationId") locationId: String
    ): List<DeviceRemote>

    /**
     * Same endpoint as getDevices. Retrofit expands the list into one query parameter per item, so
     * a and b become category=a&category=b. isTrigger is sent as true unless the caller passes a
     * value.
     */
    @GET("locations/{locationId}/devices")
    suspend fun getDevicesByCategory(
        @Path("locationId") locationId: String,
        @Query("category") categories: List<String>,
        @Query("isTrigger") isTrigger: Boolean = true
    ): List<DeviceRemote>

    /**
     * Callers usually pass only the type and id. The default body then sets JOINING to true on
     * that device.
     */
    @PUT("devices/{deviceType}/{deviceId}/properties")
    suspend fun startZigbeePairing(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String,
        @Body properties: List<PropertyRemote> = listOf(
            PropertyRemote(PropertyNames.JOINING.key, true)
        )
    )

    /**
     * Same endpoint as startZigbeePairing, with JOINING set to false.
     */
    @PUT("devices/{deviceType}/{deviceId}/properties")
    suspend fun stopZigbeePairing(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String,
        @Body properties: List<PropertyRemote> = listOf(
            PropertyRemote(PropertyNames.JOINING.key, false)
        )
    )

    /**
     * With a Unit return the response body is ignored, and a non-2xx status throws HttpException
     * from the suspend call.
     */
    @PUT("devices/{deviceType}/{deviceId}/properties")
    suspend fun putDeviceProperties(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String,
        @Body properties: List<PropertyRemote>
    )

    @GET("devices/{deviceType}/{deviceId}")
    suspend fun getDeviceInfo(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String
    ): DeviceRemote

    /**
     * A partial update that returns the device as the server holds it afterwards.
     */
    @PATCH("devices/{deviceType}/{deviceId}")
    suspend fun putDeviceInfo(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String,
        @Body body: DeviceChangeInfoRequestSet
    ): DeviceRemote

    /**
     * Returning Response<Unit> means a non-2xx status does not throw, so the caller must check
     * isSuccessful.
     */
    @DELETE("devices/{deviceType}/{deviceId}")
    suspend fun removeDevice(
        @Path("deviceType") deviceType: Int,
        @Path("deviceId") deviceId: String,
    ): Response<Unit>


    /**
     * Updates several devices in one request, each item carrying its own target.
     */
    @PATCH("devices")
    suspend fun setDevicesProperties(
        @Body body: List<DeviceUpdateItemRemote>
    )

    /**
     * Also returns Response<Unit>, so failures come back as a status instead of an exception.
     */
    @PUT("devices/router/{deviceId}/gateway")
    suspend fun createRouterGateway(
        @Path("deviceId") deviceId: String
    ): Response<Unit>

    @GET("device_types")
    suspend fun getDeviceTypes(): List<DeviceTypeDictionaryRemote>

    /**
     * Moves devices between rooms as one batch PUT on the devices collection.
     */
    @PUT("devices")
    suspend fun changeRooms(
        @Body rooms: List<DeviceRoomRemote>
    )

    /**
     * The leading slash drops any path prefix in the base URL. The result is a
     * CreateDeviceResponse, not a DeviceRemote.
     */
    @POST("/inventory/api/v1/devices")
    suspend fun createMtsDevice(
        @Body data: CreateDeviceRequest
    ): CreateDeviceResponse

    @POST("devices/gateway")
    suspend fun createDsrHub(
        @Body body: CreateDsrHubRequest
    ): DsrHubRemote

    /**
     * Shares its endpoint with createCamera. Only the body type tells the two requests apart.
     */
    @POST("devices/{deviceType}")
    suspend fun createDevice(
        @Path("deviceType") deviceType: Int,
        @Body body: VirtualDeviceRequest
    ): DeviceRemote

    @POST("devices/{deviceType}")
    suspend fun createCamera(
        @Path("deviceType") deviceType: Int,
        @Body body: NewCameraRequest
    ): DeviceRemote

    /**
     * Returns a router-specific model rather than a DeviceRemote.
     */
    @POST("devices/router")
    suspend fun createRouter(
        @Body body: CreateRouterRequest
    ): CreateRouterRemote
}
