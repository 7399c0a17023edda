/*
 * Saves the message to the DAO first, then returns the result of sending it.
 */
package ru.telvolin.support_chat

class SessionInitLambda(
    private val service: ChatRepository,
    private val request: TextMessage,
) {
    suspend operator fun invoke(): Any? {
        service.clientTextMessageDao.save(request)
        return service.sendMessage(request)
    }
}
