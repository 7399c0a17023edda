/*
 * Room entity for device_categories, keyed by deviceType, so each device type holds at most one
 * category row.
 */
package ru.dortavo.smarthome.core.database.device

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_categories")
data class DeviceCategoryLocal(
    @ColumnInfo(name = "order") val order: Int,
    @ColumnInfo(name = "isTop") val isTop: Boolean,
    @PrimaryKey val deviceType: Int,
    @ColumnInfo(name = "icon") val icon: String,
    @ColumnInfo(name = "name") val name: String,
)
