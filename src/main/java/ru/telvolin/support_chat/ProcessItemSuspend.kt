/*
 * Suspend action that inserts the given file message through the repository's operator file DAO.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ProcessItemSuspend(
    private val repository: ChatRepository,
    private val message: FileMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.operatorFileMessageDao.insertFile(message)
    }
}
