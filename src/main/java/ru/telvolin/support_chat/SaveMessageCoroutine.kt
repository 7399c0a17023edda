/*
 * Saves the message locally, reads it back by id and sends that stored copy, returning the
 * repository's send result.
 */
package ru.telvolin.support_chat

import java.sql.SQLException

class SaveMessageCoroutine(
    private val repository: ChatRepository,
    private val message: TextMessage
) {
    suspend fun run(): Any? {
        val localSource = repository.clientTextMessageDao
        localSource.save(message)

        val updated = localSource.findById(message.id)

        // A row missing right after saving is raised as SQLException, so nothing is sent.
        if (updated == null) {
            throw SQLException("Something wrong with db")
        } else {
            return repository.sendMessage(updated)
        }
    }
}
