package ru.dortavo.smarthome.features.rooms.domain

import kotlinx.coroutines.flow.Flow

interface RoomsRepository {

    suspend fun insert(locationId: String, list: List<Room>)

    suspend fun getRoom(id: String): Room?

    /**
     * When the data to which it subscribes changes, a new version of the list is emitted.
     */
    fun trackRooms(locationId: String): Flow<List<Room>>

    /**
     * One-shot read, unlike trackRooms, which keeps emitting.
     */
    suspend fun getRooms(locationId: String): List<Room>

    /**
     * Update [roomName] and [roomOrder] of room with [roomId].
     */
    suspend fun saveRoomById(
        locationId: String,
        roomId: String,
        roomName: String,
        roomOrder: Int?,
    )

    /**
     * Each room is paired with its new order.
     */
    suspend fun saveRoomsOrder(locationId: String, listOrders: List<Pair<Room, Int>>)

    suspend fun createRoom(locationId: String, roomName: String, roomOrder: Int?): Room

    suspend fun deleteRoomById(locationId: String, roomId: String)

    /**
     * Delete all rooms in [locationId].
     */
    suspend fun deleteInLocation(locationId: String)

    /**
     * Clears rooms in every location, unlike deleteInLocation.
     */
    suspend fun deleteAll()
}
