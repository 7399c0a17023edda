/*
 * Reads, saves and clears service rows through the dialog store's DAO. Each method casts the DAO
 * to CommonMessageDao to reach its database and statements. ServiceType values are stored as fixed
 * upper-case strings. The groupWithFeatures column holds JSON, which Gson parses on read.
 * findByServiceName blocks the calling thread, saveService suspends, and clearService runs its
 * delete inside an explicit transaction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.gson.Gson

class ServiceLocalSource(database: ChatDatabaseWrapper) {
    internal val dao: OperatorTextMessageDao = database.getDialogStore()

    fun findByServiceName(serviceName: ServiceType): ServiceGroupKey? {
        val daoImpl = dao as CommonMessageDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM service WHERE service_name = ?", 1)
        // This mapping must stay the inverse of the text-to-enum mapping below, or a stored row
        // could not be read back.
        val serviceNameValue = when (serviceName) {
            ServiceType.APPEALS -> "APPEALS"
            ServiceType.CALLS -> "CALLS"
            ServiceType.CHAT -> "CHAT"
            ServiceType.SUPPORT -> "SUPPORT"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $serviceName")
        }
        query.bindString(1, serviceNameValue)
        // Room's check that this blocking query is not running inside a suspending transaction.
        daoImpl.database.assertNotSuspendingTransaction()
        val cursor = query(daoImpl.database, query, false, null)
        val entity = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val serviceNameIndex = getColumnIndexOrThrow(cursor, "service_name")
            val groupWithFeaturesIndex = getColumnIndexOrThrow(cursor, "groupWithFeatures")
            // Only the first matching row is used. When no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIndex)
                val storedServiceName: String = cursor.getString(serviceNameIndex)
                val storedServiceType = when (storedServiceName) {
                    "SUPPORT" -> ServiceType.SUPPORT
                    "APPEALS" -> ServiceType.APPEALS
                    "CHAT" -> ServiceType.CHAT
                    "CALLS" -> ServiceType.CALLS
                    else -> throw IllegalArgumentException(
                        "Can't convert value to enum, unknown value: $storedServiceName"
                    )
                }
                // A NULL column gives a null group, and any other value is parsed as JSON.
                val groupWithFeaturesString =
                    if (cursor.isNull(groupWithFeaturesIndex)) null else cursor.getString(groupWithFeaturesIndex)
                val groupWithFeatures = if (groupWithFeaturesString == null) {
                    null
                } else {
                    val parsed: GroupWithFeatures =
                        Gson().fromJson(groupWithFeaturesString, daoImpl.typeHolder.type)
                    parsed
                }
                ServiceEntity(id, storedServiceType, groupWithFeatures)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        // The row id is dropped, and only the service name and group reach the caller.
        return entity?.let {
            ServiceGroupKey(
                serviceName = it.serviceName,
                groupWithFeatures = it.groupWithFeatures
            )
        }
    }

    suspend fun saveService(serviceInfo: ServiceGroupKey) {
        ServiceEntity(
            id = 0,
            serviceName = serviceInfo.serviceName ?: return,
            groupWithFeatures = serviceInfo.groupWithFeatures
        ).run {
            val daoImpl = dao as CommonMessageDao
            // Passing true runs the insert callable inside a Room transaction on Room's coroutine
            // executor.
            CoroutinesRoom.execute(daoImpl.database, true, InsertServiceCallable(daoImpl, this))
        }
    }

    /** Deletes every stored service row (on the chat's disposal). */
    fun clearService() {
        val daoImpl = dao as CommonMessageDao
        val statement = daoImpl.clearStatement.acquire()
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // The statement goes back to the shared pool either way.
        daoImpl.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            daoImpl.database.setTransactionSuccessful()
        } finally {
            daoImpl.database.endTransaction()
            daoImpl.clearStatement.release(statement)
        }
    }
}
