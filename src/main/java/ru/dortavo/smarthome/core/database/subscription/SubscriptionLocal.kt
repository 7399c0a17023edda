/*
 * Describes one stored tariff row, with optional nested scope data.
 */
package ru.dortavo.smarthome.core.database.subscription

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscriptions_tariffs")
data class SubscriptionLocal(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val name: String,
    val description: String?,
    val subscriptionType: String,
    val amount: Float,
    val scope: String,
    val slug: String,
    val scopeData: ScopeDataLocal?
)
