/*
 * Room queries for the tariff table; clearAndInsert swaps the whole set in one transaction.
 */
package ru.dortavo.smarthome.core.database.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SubscriptionsDao {
    @Query("SELECT * FROM subscriptions_tariffs")
    suspend fun getSubscriptions(): List<SubscriptionLocal>

    /**
     * A row whose id already exists is replaced; returns the new row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscriptions: List<SubscriptionLocal>): List<Long>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM subscriptions_tariffs WHERE id = :id")
    suspend fun getSubscriptionById(id: String): SubscriptionLocal?

    @Query("DELETE FROM subscriptions_tariffs")
    suspend fun deleteAll()

    @Transaction
    suspend fun clearAndInsert(subscriptions: List<SubscriptionLocal>) {
        // A failed insert rolls back this delete, and an empty list leaves the table empty.
        deleteAll()
        insert(subscriptions)
    }
}
