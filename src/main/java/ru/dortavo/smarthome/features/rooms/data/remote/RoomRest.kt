/*
 * Retrofit suspend endpoints for rooms under one location: create one, update many in a single
 * request, update one, and delete one.
 */
package ru.dortavo.smarthome.features.rooms.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.dortavo.smarthome.core.data.remote.model.PostRoomRequest
import ru.dortavo.smarthome.core.data.remote.model.PutRoomItemRequest
import ru.dortavo.smarthome.core.data.remote.model.PutRoomRequest

interface RoomRest {

    /**
     * Returns the created room as RoomRemote, which the mappers can turn into Room or RoomLocal.
     */
    @POST("locations/{locationId}/rooms")
    suspend fun createRoomsByLocationId(
        @Path("locationId") locationId: String,
        @Body body: PostRoomRequest
    ): RoomRemote

    /**
     * Sends the whole list in one PUT and reads no response body.
     */
    @PUT("locations/{locationId}/rooms")
    suspend fun changeRoomsByLocationId(
        @Path("locationId") locationId: String,
        @Body body: List<PutRoomItemRequest>
    )

    /**
     * Has no return value, so success is simply the call completing.
     */
    @PUT("locations/{locationId}/rooms/{roomId}")
    suspend fun saveRoomById(
        @Path("locationId") locationId: String,
        @Path("roomId") roomId: String,
        @Body body: PutRoomRequest
    )

    /**
     * Returns Response, yet an error status still throws: the API's ErrorCastAdapterFactory turns it
     * into an exception, so the caller's local delete is skipped.
     */
    @DELETE("locations/{locationId}/rooms/{roomId}")
    suspend fun deleteRoomById(
        @Path("locationId") locationId: String,
        @Path("roomId") roomId: String
    ): Response<Unit>
}
