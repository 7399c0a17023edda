/*
 * Room table row for one banner, keyed by id, with an optional closing time and a timeout.
 */
package ru.dortavo.smarthome.core.database.banner

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banners")
data class BannerLocal(
  @PrimaryKey val id: String,
  val closedAt: Long?,
  val timeout: Int,
)
