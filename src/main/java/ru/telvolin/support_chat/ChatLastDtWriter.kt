/*
 * Suspending function object that deletes client messages through Room. It takes the dao, userKey
 * and slaveId from the repository's clientImageMessageDao and passes them with the key given at
 * construction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope

class ChatLastDtWriter(
    private val repository: ChatRepository,
    private val userkey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val storage = repository.clientImageMessageDao
        // Throws ClassCastException unless the dao is a ChatRepositoryImpl2.
        val dao = storage.dao as ChatRepositoryImpl2
        // The true argument makes Room run the callable inside a database transaction.
        CoroutinesRoom.execute(
            dao.database,
            true,
            DeleteClientMessagesCallable(dao, storage.userKey, userkey, storage.slaveId)
        )
    }
}
