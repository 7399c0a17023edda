package ru.telvolin.support_chat

class CacheClearLambda(private val repository: ChatRepository) {

    /**
     * Clears text, then image, then file messages, each for its own DAO's user and product; an
     * exception stops the remaining clears.
     */
    suspend operator fun invoke() {
        val textDao = this.repository.clientTextMessageDao
        textDao.dao.clear(textDao.userId, textDao.productId)
        val imageDao = this.repository.clientImageMessageDao
        imageDao.dao.clear(imageDao.userId, imageDao.productId)
        val fileDao = this.repository.clientFileMessageDao
        fileDao.dao.clear(fileDao.userId, fileDao.productId)
    }
}
