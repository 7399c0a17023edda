/*
 * Invoking it calls the owner's refreshChat with a null argument and returns whatever that call
 * yields.
 */
package ru.telvolin.support_chat

private class ResumeContinuation(
    private val owner: ChatSearchRepository
) {
    suspend operator fun invoke(): Any? = owner.refreshChat(null)
}
