/*
 * Sends its text through the repository's filterAndSend, passing NotHiddenFilter.
 */
package ru.telvolin.support_chat

class ChatSendCoroutine(
    val repository: ChatFileUtils,
    val text: String,
) {
    suspend fun send() = repository.filterAndSend(text, NotHiddenFilter)
}
