/*
 * Room access to cached firmware records: an insert that replaces any row with the same device
 * type, and a lookup by that type.
 */
package ru.dortavo.smarthome.core.database.firmware

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FirmwareDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(firmware: FirmwareLocal)

    @Query("SELECT * FROM firmwares WHERE deviceType = :deviceType")
    suspend fun getFirmware(deviceType: Int): FirmwareLocal?
}
