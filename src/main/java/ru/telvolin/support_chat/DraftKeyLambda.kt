/*
 * Supplies the draft storage key for the session's current user.
 */
package ru.telvolin.support_chat

class DraftKeyLambda(private val session: DraftStorage) : () -> String {
    override fun invoke(): String = "chat_draft-${session.userGuid}"
}
