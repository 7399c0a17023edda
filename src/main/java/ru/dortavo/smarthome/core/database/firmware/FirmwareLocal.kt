/*
 * Room entity for the firmwares table, holding one row per device type.
 */
package ru.dortavo.smarthome.core.database.firmware

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "firmwares")
data class FirmwareLocal(
    @PrimaryKey val deviceType: Int,
    val lastFirmwareVersion: String,
    val updatedAt: Long
)
