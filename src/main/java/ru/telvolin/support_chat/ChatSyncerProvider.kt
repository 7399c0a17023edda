/*
 * Creates a new ChatSyncer on each call with its dependency resolved from ConstantsHolder.
 */
package ru.telvolin.support_chat

object ChatSyncerProvider : () -> ChatSyncer {
    override fun invoke(): ChatSyncer {
        return ChatSyncer(ConstantsHolder.resolve())
    }
}
