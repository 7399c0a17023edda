/*
 * Looks up a text-message entity whose id is the given file name and returns it untyped.
 */
package ru.telvolin.support_chat

class FileLookupLambda(private val repository: ChatRepository, private val fileName: String) {

    suspend operator fun invoke(): Any? {
        val entity = this.repository.clientTextMessageDao.findById(this.fileName)
        return entity
    }
}
