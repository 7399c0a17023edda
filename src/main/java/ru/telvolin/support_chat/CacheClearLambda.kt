package ru.telvolin.support_chat

class CacheClearLambda(private val repository: ChatRepository) {

    /**
     * Clears text, then image, then file messages (those not delivered stay), each for its own
     * DAO's user and slave id; an exception stops the remaining clears.
     */
    suspend operator fun invoke() {
        val textDao = this.repository.clientTextMessageDao
        textDao.dao.clearExceptNotDelivered(textDao.userKey, textDao.slaveId)
        val imageDao = this.repository.clientImageMessageDao
        imageDao.dao.clearExceptNotDelivered(imageDao.userKey, imageDao.slaveId)
        val fileDao = this.repository.clientFileMessageDao
        fileDao.dao.clearExceptNotDelivered(fileDao.userKey, fileDao.slaveId)
    }
}
