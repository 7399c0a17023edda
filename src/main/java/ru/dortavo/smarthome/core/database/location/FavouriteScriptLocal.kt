/*
 * Room entity for the scripts table, keyed by script id. locationId defaults to null.
 */
package ru.dortavo.smarthome.core.database.location

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scripts")
data class FavouriteScriptLocal(
    @PrimaryKey val id: String,
    val name: String,
    val iconId: String?,
    val locationId: String? = null,
)
