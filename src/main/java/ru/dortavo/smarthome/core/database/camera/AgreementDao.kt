/*
 * Data access for the agreements table: batch insert that throws on a duplicate id, lookup by id,
 * listing ordered by id, full delete, and reInit, which replaces the whole contents.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AgreementDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(agreements: List<AgreementLocal>): List<Long>

    /**
     * The delete and the insert share one transaction, so if the insert fails on a duplicate id
     * the delete is undone and the old rows stay.
     */
    @Transaction
    suspend fun reInit(items: List<AgreementLocal>) {
        deleteAll()
        insert(items)
    }

    @Query("SELECT * FROM agreements WHERE id = :id")
    suspend fun getAgreementById(id: Int): AgreementLocal?

    @Query("SELECT * FROM agreements ORDER by id")
    suspend fun getAgreements(): List<AgreementLocal>

    @Query("DELETE FROM agreements")
    suspend fun deleteAll()
}
