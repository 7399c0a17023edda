/*
 * Builds a per-user key by appending the storage's userGuid to a fixed prefix.
 */
package ru.telvolin.support_chat

class ChatLastDtKeyProvider(private val source: DraftStorage) : Function0<String> {
    override fun invoke(): String = "chat_last_dt-${source.userGuid}"
}
