/*
 * Creates a new ChatRefresher on every call, resolving its dependency from ConstantsHolder.
 */
package ru.telvolin.support_chat

object ChatRefresherFactory : () -> ChatRefresher {

    override fun invoke(): ChatRefresher = ChatRefresher(ConstantsHolder.INSTANCE.resolve())
}
