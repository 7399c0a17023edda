/*
 * Declares the Retrofit endpoints for scripts. One suspend call lists the scripts of a location,
 * and the others run, replace, toggle or patch a single script by id. The listing returns the
 * parsed body, while the mutating calls return Response<Unit>, so callers must read the status
 * code themselves.
 */
package ru.dortavo.smarthome.features.scripts.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.ChangeScriptStateRequest
import ru.dortavo.smarthome.features.scripts.data.remote.model.ScriptRemote

interface ScriptRest {

    /**
     * Because the body is decoded directly, a non-2xx status surfaces as a thrown HttpException
     * rather than a value.
     */
    @GET("scripts")
    suspend fun getScriptsByLocationId(
        @Query("locationIds") locationId: String
    ): List<ScriptRemote>

    @POST("scripts/{scriptId}/run")
    suspend fun runScript(@Path("scriptId") id: String): Response<Unit>

    /**
     * PUT replaces the script, so the full ScriptRemote is sent, not only the changed fields.
     */
    @PUT("scripts/{scriptId}")
    suspend fun updateScript(
        @Path("scriptId") id: String,
        @Body updateScriptRequest: ScriptRemote
    ): Response<Unit>

    @PATCH("scripts/{scriptId}")
    suspend fun changeScriptState(
        @Path("scriptId") id: String,
        @Body changeScriptStateRequest: ChangeScriptStateRequest
    ): Response<Unit>

    @PATCH("scripts/{scriptId}/properties")
    suspend fun patchProperties(
        @Path("scriptId") id: String,
        @Body properties: List<PropertyRemote>
    ): Response<Unit>

}
