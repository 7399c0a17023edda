/*
 * Declares the Retrofit suspend calls for reading, creating, renaming, deleting and leaving
 * locations; each call must run from a coroutine.
 */
package ru.dortavo.smarthome.features.location.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.dortavo.smarthome.core.data.remote.model.ChangeLocationNameRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateLocationRemote
import ru.dortavo.smarthome.core.data.remote.model.CreateLocationRequest

interface LocationRest {

    /**
     * Returns the parsed body directly, so under Retrofit a non-2xx reply is raised as an
     * exception rather than returned.
     */
    @GET("locations/{locationId}")
    suspend fun getLocationById(
        @Path("locationId") locationId: String,
    ): LocationRemote

    /**
     * Yields every location together with the memberships list in a single LocationsResponse.
     */
    @GET("locations")
    suspend fun getLocations(): LocationsResponse


    @POST("locations")
    suspend fun createLocation(@Body body: CreateLocationRequest): CreateLocationRemote

    /**
     * Renaming is a PUT on the same location path, and the server's updated location comes back.
     */
    @PUT("locations/{locationId}")
    suspend fun changeLocationName(
        @Path("locationId") locationId: String,
        @Body request: ChangeLocationNameRequest
    ): LocationRemote

    /**
     * Completes with Unit once the delete request succeeds.
     */
    @HTTP(method = "DELETE", path = "locations/{locationId}")
    suspend fun deleteLocation(
        @Path("locationId") locationId: String,
    )

    /**
     * Wrapping the result in Response lets the caller read the HTTP status itself rather than
     * catching an exception.
     */
    @DELETE("memberships/{membershipId}/{locationId}")
    suspend fun leaveLocation(
        @Path("membershipId") memberShipId: String?,
        @Path("locationId") locationId: String?,
    ): Response<Unit>

}
