/*
 * Declares the Room data-access contract for the rooms table: inserts that overwrite conflicting
 * rows, a replace-all operation and a reorder operation built on simpler queries, lookups and a
 * live query sorted by the order column, and partial updates and deletes scoped by room id and
 * location.
 */
package ru.dortavo.smarthome.core.database.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rooms: List<RoomLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(room: RoomLocal)


    /**
     * Removes every room in every location before inserting. For example, a table holding rooms of
     * locations A and B, updated with two rooms of A, ends with just those two. The transaction
     * makes the delete and the insert commit together.
     */
    @Transaction
    suspend fun update(rooms: List<RoomLocal>) {
        deleteAll()
        insert(rooms)
    }

    /**
     * Each pair's order is written through the id-and-location update. The room's own locationId
     * is ignored, so a room that is not stored under locationId stays unchanged.
     */
    @Transaction
    suspend fun updateRoomsOrder(locationId: String, listOrders: List<Pair<RoomLocal, Int>>) {
        listOrders.forEach { (room, order) ->
            update(room.id, locationId, order)
        }
    }

    @Query("SELECT * FROM rooms WHERE id = :id")
    suspend fun getRoom(id: String): RoomLocal?

    @Query("SELECT * FROM rooms WHERE locationId = :locationId ORDER BY [order]")
    suspend fun getRoomsByLocationId(locationId: String): List<RoomLocal>

    @Query("SELECT * FROM rooms WHERE locationId = :locationId ORDER BY [order]")
    fun trackRoomsByLocationId(locationId: String): Flow<MutableList<RoomLocal>>

    @Query("UPDATE rooms SET name = :name, [order] = :order WHERE id = :id AND locationId = :locationId")
    suspend fun update(id: String, locationId: String, name: String, order: Int?)

    @Query("UPDATE rooms SET [order] = :order WHERE id = :id AND locationId = :locationId")
    suspend fun update(id: String, locationId: String, order: Int?)

    @Query("DELETE FROM rooms")
    fun clearRooms()

    @Query("DELETE FROM rooms")
    suspend fun deleteAll()

    @Query("DELETE FROM rooms WHERE locationId = :locationId")
    suspend fun deleteInLocation(locationId: String)

    @Query("DELETE FROM rooms WHERE id = :id AND locationId = :locationId")
    suspend fun delete(id: String, locationId: String)
}
