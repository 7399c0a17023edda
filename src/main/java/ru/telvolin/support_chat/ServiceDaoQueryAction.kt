package ru.telvolin.support_chat

/*
* Runs a DAO query in a Room transaction: deletes the bot buttons of this user and slave id
*/
class ServiceDaoQueryAction(private val repository: ChatRepository) {
    suspend operator fun invoke() {
        val source = repository.botButtonsMessageDao
        source.dao.clear(source.userKey, source.slaveId)
    }
}
