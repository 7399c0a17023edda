/*
 * Room insertion adapter that writes a ServiceEntity into the service table. createQuery supplies
 * the insert-or-replace statement, and bind fills its three parameters from the entity, turning
 * the enum into its name and the group into JSON.
 */
package ru.telvolin.support_chat

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson

class ServiceEntityInsertionAdapter(
    private val converters: CommonMessageDao,
    database: RoomDatabase
) : EntityInsertionAdapter<ServiceEntity>(database) {
    /**
     * An id of 0 is bound as NULL through nullif, while a row whose id already exists is replaced.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `service` (`id`,`service_name`,`groupWithFeatures`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ServiceEntity) {
        statement.bindLong(1, entity.id.toLong())
        // Any value not listed throws IllegalArgumentException, so that entity is not written.
        val serviceName: String = when (entity.serviceName) {
            ServiceType.APPEALS -> "APPEALS"
            ServiceType.CALLS -> "CALLS"
            ServiceType.CHAT -> "CHAT"
            ServiceType.SUPPORT -> "SUPPORT"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.serviceName)
        }
        statement.bindString(2, serviceName)
        val groupWithFeatures: GroupWithFeatures? = entity.groupWithFeatures
        // A null group is stored as SQL NULL; otherwise Gson serialises it with the type taken
        // from the DAO's typeHolder.
        val groupWithFeaturesJson: String? = if (groupWithFeatures == null) {
            null
        } else {
            val holder = converters.typeHolder
            Gson().toJson(groupWithFeatures, holder.type)
        }
        if (groupWithFeaturesJson == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, groupWithFeaturesJson)
        }
    }
}
