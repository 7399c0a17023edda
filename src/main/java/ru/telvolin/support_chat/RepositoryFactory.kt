/*
 * Creates a new LastMessageChecker on each call from its resolved dependency.
 */
package ru.telvolin.support_chat

object RepositoryFactory : () -> LastMessageChecker {
    override fun invoke(): LastMessageChecker {
        return LastMessageChecker(ConstantsHolder.resolve())
    }
}
