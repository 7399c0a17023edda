/*
 * Declares the Retrofit API for door opener devices, each call a suspend function. Paths hang off
 * one version prefix. Connecting and Wi-Fi changes both return DoorOpenerConnectRemote, and their
 * status lookups both return InstallationRemote, so both flows share models. The other calls act
 * on one opener by id: fetch, rename, delete, open, call control, silent mode, volume and paged
 * events.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerCallVolumeLandedexRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerConnectRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerEventLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerNameRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerValueRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerWiFiRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.GulfFirebasePrefixRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.InstallationRemote

/**
 * Changing this moves every door opener and installation path at once, but not the device-info
 * path, which spells out its own prefix.
 */
private const val VERSION = "v1"

private const val PATH_DOOR_OPENER = "$VERSION/doorOpener"
private const val PATH_INSTALLATION = "$VERSION/installation"

interface DoorOpenerLandedexRest {

    /**
     * The same root path serves POST to connect and GET to list all openers; only the HTTP method
     * tells them apart.
     */
    @POST(PATH_DOOR_OPENER)
    suspend fun connect(@Body nameRequest: DoorOpenerNameRequest): DoorOpenerConnectRemote

    @GET(PATH_INSTALLATION + "/{installationId}")
    suspend fun installationStatus(@Path("installationId") installationId: String): InstallationRemote

    @GET(PATH_DOOR_OPENER)
    suspend fun getAllOpeners(): List<DoorOpenerLandedexRemote>

    @GET("$PATH_DOOR_OPENER/{deviceId}")
    suspend fun getOpener(@Path("deviceId") deviceId: String): DoorOpenerLandedexRemote

    @DELETE("$PATH_DOOR_OPENER/{deviceId}")
    suspend fun deleteDoorOpener(@Path("deviceId") deviceId: String)

    @PUT("$PATH_DOOR_OPENER/{id}/name")
    suspend fun rename(@Path("id") id: String, @Body body: DoorOpenerValueRequest)

    /**
     * Unlike the other per-opener calls, this one takes the id as an Int, which Retrofit writes
     * into the path in its string form.
     */
    @PUT("$PATH_DOOR_OPENER/{id}/wifi")
    suspend fun changeWiFi(
        @Path("id") id: Int,
        @Body ssidRequest: DoorOpenerWiFiRequest,
    ): DoorOpenerConnectRemote

    @GET("$PATH_DOOR_OPENER/wifi/changes/{changeWiFiId}")
    suspend fun wiFiChangeStatus(@Path("changeWiFiId") changeWiFiId: String): InstallationRemote

    /**
     * Retrofit leaves out a null query value, so a null callId sends the request with no callId
     * parameter.
     */
    @PUT("$PATH_DOOR_OPENER/{id}/open")
    suspend fun openDoor(@Path("id") id: String, @Query("callId") callId: String?)

    @PUT("$PATH_DOOR_OPENER/{id}/calls/{callId}/accept")
    suspend fun acceptCall(@Path("id") id: String, @Path("callId") callId: String)

    @PUT("$PATH_DOOR_OPENER/{id}/calls/{callId}/reject")
    suspend fun rejectCall(@Path("id") id: String, @Path("callId") callId: String)

    @PUT("$PATH_DOOR_OPENER/{id}/calls/{callId}/hangup")
    suspend fun hangup(@Path("id") id: String, @Path("callId") callId: String)

    /**
     * The value goes into a path segment rather than a body, so Retrofit URL-encodes it as part of
     * the path.
     */
    @PUT("$PATH_DOOR_OPENER/{id}/silentMode/{value}")
    suspend fun setSilentMode(@Path("id") id: String, @Path("value") value: String)

    @PUT("$PATH_DOOR_OPENER/{id}/volume")
    suspend fun setVolume(
        @Path("id") id: String,
        @Body volumeRequest: DoorOpenerCallVolumeLandedexRequest,
    )

    /**
     * Paging is passed as query parameters, and the response is a plain list with no total count.
     */
    @GET("$PATH_DOOR_OPENER/{id}/events")
    suspend fun getDoorOpenerEvents(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): List<DoorOpenerEventLandedexRemote>

    /**
     * Uses a literal path outside the door opener root and sends the push request body to the
     * device-info utility endpoint.
     */
    @POST("v1/utils/device-info")
    suspend fun updatePushToken(@Body pushRequest: GulfFirebasePrefixRequest)
}
