package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/*
* Runs a DAO query for the given key in a Room transaction
*/
class ServiceDaoInsertAction internal constructor(
    internal val repository: ChatRepositoryImpl,
    internal val key: String,
) {
    suspend operator fun invoke() {
        val source = repository.systemMessageDao
        // The cast requires SystemMessageDaoImpl, whose database the transaction uses.
        val dao = source.dao as SystemMessageDaoImpl
        // Runs in a transaction; the given key precedes the source's own two keys.
        CoroutinesRoom.execute(
            dao.database,
            true,
            SystemMessageCallable(dao, key, source.firstKey, source.secondKey)
        )
    }
}
