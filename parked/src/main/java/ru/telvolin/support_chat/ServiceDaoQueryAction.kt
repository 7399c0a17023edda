package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

/*
* Runs a DAO query in a Room transaction
*/
class ServiceDaoQueryAction(private val repository: ChatRepositoryImpl) {
    suspend operator fun invoke() {
        val source = repository.botButtonsMessageDao
        // Casting fails at runtime unless the DAO is BotButtonsDaoImpl.
        val dao = source.dao as BotButtonsDaoImpl
        // true runs the callable inside a transaction.
        CoroutinesRoom.execute(dao.database, true, BotButtonsCallable(dao, source.firstKey, source.secondKey))
    }
}
