/*
 * Declares the partner-table queries; clearAndUpdateEnabledPartners chains the delete and the
 * insert so callers replace the whole set in one call.
 */
package ru.dortavo.smarthome.core.database.partner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface EnabledPartnersDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertEnabledPartners(partners: List<EnabledPartnerLocal>)

    @Transaction
    suspend fun clearAndUpdateEnabledPartners(partners: List<EnabledPartnerLocal>) {
        // Deleting first stops old rows from clashing with new ones on partnerName under ABORT.
        deleteEnabledPartners()
        insertEnabledPartners(partners)
    }

    @Query("SELECT * from partners")
    suspend fun getEnabledPartners(): List<EnabledPartnerLocal>

    @Query("DELETE from partners")
    suspend fun deleteEnabledPartners()
}
