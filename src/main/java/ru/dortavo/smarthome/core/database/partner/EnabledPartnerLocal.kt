/*
 * One row of the partners table, keyed by partnerName; the two list fields cannot be stored as
 * columns directly and pass through converters on every write and read.
 */
package ru.dortavo.smarthome.core.database.partner

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "partners")
class EnabledPartnerLocal(
    @PrimaryKey @ColumnInfo(name = "partnerName")
    val partnerName: String,

    @ColumnInfo(name = "order")
    val order: Int,

    @ColumnInfo(name = "appName")
    val appName: String,

    @ColumnInfo(name = "icon")
    val icon: String,

    @ColumnInfo(name = "searchSynonyms")
    val searchSynonyms: List<String>,

    @ColumnInfo(name = "instruction")
    val instruction: String,

    @ColumnInfo(name = "appDeepLink")
    val appDeepLink: String?,

    @ColumnInfo(name = "eshopLink")
    val eshopLink: String?,

    @ColumnInfo(name = "link")
    val link: String,

    @ColumnInfo(name = "supportedDeviceType")
    val supportedDeviceType: List<SupportedDeviceType>
) {
        /**
         * A value nested inside the supportedDeviceType column, with no table of its own; it is
         * saved only as part of its partner row.
         */
        data class SupportedDeviceType(
        val deviceTypeId: Int,
        val title: String,
        val icon: String,
    )
}
