package ru.telvolin.support_chat

class FileLookupLambda(private val repository: ChatRepository, private val fileName: String) {

    /**
     * Returns the client text message found by fileName, or null.
     */
    suspend operator fun invoke(): TextMessage? {
        val entity = this.repository.clientTextMessageDao.findById(this.fileName)
        return entity
    }
}
