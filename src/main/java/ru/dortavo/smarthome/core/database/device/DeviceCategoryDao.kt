/*
 * Room DAO for device categories: reads them as a live Flow or one by device type, and replaces
 * the whole table at once.
 */
package ru.dortavo.smarthome.core.database.device

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceCategoryDao {

    @Query(value = "DELETE from device_categories")
    suspend fun deleteDeviceCategories()

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertDeviceCategories(categories: List<DeviceCategoryLocal>)

    /**
     * Delete and insert share one transaction; with ABORT, a duplicate deviceType fails the insert
     * and rolls back the delete.
     */
    @Transaction
    suspend fun clearAndUpdateCategories(categories: List<DeviceCategoryLocal>) {
        deleteDeviceCategories()
        insertDeviceCategories(categories)
    }

    @Query(value = "SELECT * from device_categories")
    fun trackDeviceCategories(): Flow<List<DeviceCategoryLocal>>

    /**
     * Blocking call that throws when no row matches, because the return type is non-null.
     */
    @Query(value = "SELECT * FROM device_categories WHERE deviceType == :deviceType")
    fun getDeviceCategory(deviceType: Int): DeviceCategoryLocal
}
