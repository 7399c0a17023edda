/*
 * Holds a room's id and name, with order and location id optional and null by default.
 */
package ru.dortavo.smarthome.core.database.room

data class RoomLocal(
    val id: String,
    val name: String,
    val order: Int? = null,
    val locationId: String? = null,
)
