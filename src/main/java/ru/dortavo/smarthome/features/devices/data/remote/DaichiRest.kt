/*
 * Retrofit calls made straight to a device over HTTP: list the Wi-Fi access points it sees, send
 * it home network credentials, and read its firmware info. Each path starts with a slash, so it
 * resolves against the host root of the base URL.
 */
package ru.dortavo.smarthome.features.devices.data.remote

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.dortavo.smarthome.features.devices.data.remote.model.DaichiFirmwareInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.PointsRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.SaveHomeWifiResultRemote

interface DaichiRest {

    @GET("/aps")
    suspend fun getWifiPoints(): PointsRemote

    /**
     * The network name and password go as the query parameters s and p of a POST, not in a request
     * body.
     */
    @POST("/wifisave")
    suspend fun setConnection(
        @Query("s") name: String,
        @Query("p") password: String
    ): SaveHomeWifiResultRemote


    @GET("/firmware-info")
    suspend fun getFirmwareInfo(): DaichiFirmwareInfoRemote

}
