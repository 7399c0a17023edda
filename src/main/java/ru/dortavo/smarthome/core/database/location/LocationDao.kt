/*
 * Room access to the locations table: upserts built from an ignore-on-conflict insert followed by
 * an update, one-shot and Flow-based reads, deletions and single-column updates. The reads filter
 * isRemoved and isTemp in different combinations, so callers must pick the query whose filter
 * matches their need. Queries returning LocationWithRelationsLocal or LocationWithDevicesLocal run
 * in a transaction.
 */
package ru.dortavo.smarthome.core.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.Instant
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnoreOnConflict(locationLocal: LocationLocal): Long

    @Transaction
    suspend fun insertOrUpdate(location: LocationLocal) {
        val id = insertIgnoreOnConflict(location)

        // -1 means the row already exists and was not inserted
        if (id == -1L) {
            update(location)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnoreOnConflict(locations: List<LocationLocal>): List<Long>

    @Transaction
    suspend fun insertOrUpdate(locations: List<LocationLocal>) {
        val ids = insertIgnoreOnConflict(locations)
        // This relies on ids coming back in the same order as locations. For A, B and C returning
        // 5, -1 and 7, only B is updated.
        val nonUpdatedLocations = locations.filterIndexed { i, _ -> ids[i] == -1L }

        if (nonUpdatedLocations.isNotEmpty()) {
            update(nonUpdatedLocations)
        }
    }

    @Update
    suspend fun update(locations: List<LocationLocal>)

    @Update
    suspend fun update(location: LocationLocal)

    /**
     * This is a blocking call, not a suspend one. It returns only rows that are neither removed
     * nor temporary.
     */
    @Query("SELECT * FROM locations WHERE isRemoved = 0 AND isTemp = 0")
    @Transaction
    fun getLocations(): List<LocationLocal>

    /**
     * Unlike getLocations, this includes removed rows, though it still skips temporary ones.
     */
    @Query("SELECT * FROM locations WHERE id = :id AND isTemp = 0")
    @MapInfo(valueColumn = "devices", keyColumn = "id")
    @Transaction
    suspend fun getLocation(id: String): LocationWithRelationsLocal?

    @Query("SELECT * FROM locations WHERE isRemoved = 0")
    @MapInfo(valueColumn = "devices", keyColumn = "id")
    @Transaction
    fun trackLocationsWithDevices(): Flow<List<LocationWithDevicesLocal>>

    /**
     * Includes removed rows and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM locations WHERE isTemp = 0")
    fun trackLocations(): Flow<List<LocationLocal>>

    /**
     * Includes temporary locations, unlike trackLocation below.
     */
    @Query("SELECT * FROM locations WHERE id = :id AND isRemoved = 0")
    @MapInfo(valueColumn = "devices", keyColumn = "id")
    @Transaction
    fun trackLocationWithDevices(id: String): Flow<LocationWithDevicesLocal?>

    @Query("SELECT * FROM locations WHERE id = :id AND isRemoved = 0 AND isTemp = 0")
    fun trackLocation(id: String): Flow<LocationLocal?>

    @Query("DELETE FROM locations")
    suspend fun deleteAll()

    @Query("DELETE FROM locations WHERE id NOT IN (:ids)")
    fun deleteIfNotIn(ids: List<String>)

    @Query("DELETE FROM locations WHERE id = :id")
    suspend fun delete(id: String)

    @Query("UPDATE locations SET lastSyncTime = :time WHERE id = :id")
    suspend fun updateLastSyncTime(id: String, time: Instant)

    @Query("UPDATE locations SET name = :newName WHERE id = :locationId")
    fun changeLocationName(locationId: String, newName: String)
}
