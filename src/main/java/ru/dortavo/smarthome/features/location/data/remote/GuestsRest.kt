package ru.dortavo.smarthome.features.location.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.dortavo.smarthome.core.data.remote.model.GuestRemote

interface GuestsRest {

    @GET("guests")
    suspend fun getGuests(): List<GuestRemote>

    @GET("locations/{locationId}/guests")
    suspend fun getGuestsByLocationId(@Path("locationId") locationId: String): List<GuestRemote>

    @POST("guests")
    suspend fun postGuest(@Body body: GuestBodyRequest): GuestBodyRemote

    /**
     * Accepting and declining hit the same membership path; only the HTTP method, POST or DELETE,
     * tells them apart.
     */
    @POST("memberships/{membershipId}")
    suspend fun acceptInvite(@Path("membershipId") memberShipId: String)

    @DELETE("memberships/{membershipId}")
    suspend fun declineInvite(@Path("membershipId") memberShipId: String)

    @PUT("guests")
    suspend fun renameGuest(@Body body: GuestBodyRequest): GuestBodyRemote

    /**
     * Returns Response so a non-2xx status reaches the caller to inspect instead of being thrown.
     */
    @DELETE("guests/{membershipId}/{locationId}")
    suspend fun removeGuestFromLocation(
        @Path("membershipId") memberShipId: String,
        @Path("locationId") locationId: String,
    ): Response<Unit>
}
