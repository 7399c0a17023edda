/*
 * Exposes the repository's network source call as a suspending function object.
 */
package ru.telvolin.support_chat

class ConnectionCheckLambda(private val connectionHolder: SupportRepository) {
    suspend operator fun invoke(): Any = connectionHolder.networkSource.provideResult()
}
