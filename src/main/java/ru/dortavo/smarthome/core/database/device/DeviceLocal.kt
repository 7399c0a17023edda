/*
 * One row of the devices table, keyed by id, with nullable columns for data a device may lack.
 */
package ru.dortavo.smarthome.core.database.device

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null locationId puts the device in every location's list in DeviceDao; order, default 0, sorts
 * those lists, and parentId is what getChildren matches.
 */
@Entity(tableName = "devices")
data class DeviceLocal(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "external_id")
    val externalId: String? = null,

    val type: Int,
    @ColumnInfo(name = "group_type")
    val groupType: String?,
    val categories: List<String>?,
    val name: String?,
    @ColumnInfo(name = "serial_number")
    val serialNumber: String?,
    @ColumnInfo(name = "is_online")
    val isOnline: Boolean,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean?,
    val properties: List<PropertyLocal>,

    @ColumnInfo(name = "gateway_id")
    val gatewayId: String?,
    @ColumnInfo(name = "room_id")
    val roomId: String?,
    @ColumnInfo(name = "room_name")
    val roomName: String?,
    @ColumnInfo(name = "icon_id")
    val iconId: String? = null,
    @ColumnInfo(name = "location_id")
    val locationId: String?,

    @ColumnInfo(name = "parent_id")
    val parentId: String?,

    val order: Int = 0
)
