/*
 * Passes a survey answer to the chat network source's message-event handler.
 */
package ru.telvolin.support_chat

class SendDraftAction(
    private val manager: ChatRepository,
    private val request: ClientSurveyAnswer
) {

    suspend fun send() {
        manager.chatNetworkSource.handleMessageEvent(request)
    }
}
