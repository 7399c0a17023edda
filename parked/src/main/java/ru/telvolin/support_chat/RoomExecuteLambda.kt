/*
 * Suspending block that calls the DAO's deleteMessageAndDate with the given key plus the storage's
 * userGuid and slaveId.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class RoomExecuteLambda(private val database: ChatDatabase, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = database.chatStorage
        storage.dao.deleteMessageAndDate(key, storage.userGuid, storage.slaveId)
    }
}
