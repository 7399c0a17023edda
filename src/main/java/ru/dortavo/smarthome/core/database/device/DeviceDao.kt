/*
 * Reads and writes the devices table through Room, either as one-time suspend snapshots or as
 * Flows that emit again when the table changes. Location queries also return devices with a null
 * location, but deleteInLocation leaves those rows. insertOrUpdate builds an upsert from an
 * ignoring insert followed by an update.
 */
package ru.dortavo.smarthome.core.database.device

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {

    @Transaction
    @Query("select * from devices where id = :id")
    suspend fun getDevice(id: String): DeviceLocal?

    @Transaction
    @Query("select * from devices where id = :id")
    fun trackDevice(id: String): Flow<DeviceLocal?>

    /**
     * If several rows share a serial number, limit 1 returns just one of them, with no defined
     * choice; null when none match.
     */
    @Transaction
    @Query("select * from devices where serial_number = :serialNumber limit 1")
    suspend fun getDeviceBySerialNumber(serialNumber: String): DeviceLocal?

    @Transaction
    @Query("select * from devices where location_id = :locationId or location_id is null order by `order`")
    suspend fun getDevices(locationId: String): List<DeviceLocal>

    /**
     * Emits the location's devices plus every device with no location, sorted by the order column.
     */
    @Transaction
    @Query("select * from devices where location_id = :locationId or location_id is null order by `order`")
    fun trackDevices(locationId: String): Flow<List<DeviceLocal>>

    @Transaction
    @Query("select * from devices where location_id is null order by `order`")
    fun trackNoLocationDevices(): Flow<List<DeviceLocal>>

    @Transaction
    @Query("select * from devices order by type, `order`")
    suspend fun getAllDevices(): List<DeviceLocal>

    /**
     * Sorts only by type, unlike getAllDevices, so order within a type is not fixed.
     */
    @Transaction
    @Query("select * from devices order by type")
    fun trackAllDevices(): Flow<List<DeviceLocal>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(devices: List<DeviceLocal>)

    @Query("update devices set properties = :properties where id = :id")
    suspend fun updateProperties(id: String, properties: List<PropertyLocal>)

    @Query("update devices set name = :name where external_id = :externalId")
    suspend fun updateNameByExternalId(externalId: String, name: String)

    @Query("delete from devices where location_id = :locationId")
    suspend fun deleteInLocation(locationId: String)

    @Query("select * from devices where parent_id = :parentId")
    suspend fun getChildren(parentId: String): List<DeviceLocal>

    /**
     * Room returns the new rowid, or -1 when a row with this id already exists and the insert is
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnoreOnConflict(device: DeviceLocal): Long

    @Update
    suspend fun update(device: DeviceLocal)

    /**
     * Runs as one transaction; a -1 from the ignoring insert means the id exists, so update
     * rewrites every column of that row from device.
     */
    @Transaction
    suspend fun insertOrUpdate(device: DeviceLocal) {
        val id = insertIgnoreOnConflict(device)
        if (id == -1L) {
            update(device)
        }
    }

    @Query("delete from devices where id = :id")
    suspend fun delete(id: String)

    @Query("delete from devices")
    suspend fun deleteAll()
}
