/*
 * Declares Room access to the sos_subscription table: replacing inserts for one row or a list, a
 * full delete, a one-shot read, and a Flow that re-emits whenever the table changes.
 */
package ru.dortavo.smarthome.core.database.sos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface SosSubscriptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sosSubscriptions: List<SosSubscriptionLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sosSubscription: SosSubscriptionLocal)

    @Query("DELETE FROM sos_subscription")
    suspend fun deleteAll()

    @Transaction
    suspend fun update(sosSubscriptions: List<SosSubscriptionLocal>) {
        deleteAll()
        insert(sosSubscriptions)
    }

    @Query("SELECT * FROM sos_subscription")
    fun trackSosSubscriptions(): Flow<List<SosSubscriptionLocal>>

    @Query("SELECT * FROM sos_subscription")
    fun getSosSubscriptions(): List<SosSubscriptionLocal>
}
