/*
 * Room access to the banners table: one-off or streamed reads, bulk insert, full clear and
 * closedAt stamping for a single banner.
 */
package ru.dortavo.smarthome.core.database.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BannersDao {

  // Keeps the closedAt value of banners that are already stored
  @Transaction
  suspend fun replaceBanners(banners: List<BannerLocal>) {
    // The old values are read before the delete because the rows are gone afterwards; stored ids
    // absent from the new list are simply dropped.
    val closedAtById = getBanners()?.associate { it.id to it.closedAt }
    deleteBanners()
    // Any incoming closedAt is overwritten: stored A(closedAt=5) plus new A and B(closedAt=7)
    // gives A=5 and B=null.
    saveBanners(banners.map { it.copy(closedAt = closedAtById?.get(it.id)) })
  }

  @Insert
  suspend fun saveBanners(banners: List<BannerLocal>)

  @Query("SELECT * from banners")
  fun trackBanners(): Flow<List<BannerLocal>>

  @Query("SELECT * from banners")
  suspend fun getBanners(): List<BannerLocal>?

  @Query("DELETE from banners")
  suspend fun deleteBanners()

  @Query("UPDATE banners SET closedAt = :closedAt WHERE id = :id")
  suspend fun updateClosedAt(id: String, closedAt: Long)
}
