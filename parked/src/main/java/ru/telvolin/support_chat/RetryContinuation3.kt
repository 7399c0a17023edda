/*
 * Calls delete on the owning use case with a null message id.
 */
package ru.telvolin.support_chat

class RetryContinuation3(private val owner: DeleteImageMessageUseCase) {

    suspend fun run() = owner.delete(messageId = null)
}
