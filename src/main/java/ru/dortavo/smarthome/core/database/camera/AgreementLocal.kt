/*
 * One row of the agreements table, keyed by id. Both billing fields may be stored as NULL.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agreements")
data class AgreementLocal(
    @PrimaryKey
    val id: Int,
    val publicId: String,
    val panelId: Int,
    val billingIsDoneByPartner: Boolean?,
    val billingPartner: String?,
)
