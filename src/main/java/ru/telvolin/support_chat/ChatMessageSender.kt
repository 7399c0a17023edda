/*
 * Sends chat text on the IO dispatcher: process casts the repository to ChatRepositoryImpl, so any
 * other ChatRepository throws ClassCastException, then runs SendMessageTask with the text.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessageSender(private val chatRepository: ChatRepository) : ChatProcessor<String, Unit> {
    override suspend fun process(text: String) {
        val repository = chatRepository as ChatRepositoryImpl
        withContext(Dispatchers.IO, SendMessageTask(repository, text))
    }

    /** Makes the survey with this id old. */
    suspend fun makeItem(id: String) = process(id)
}
