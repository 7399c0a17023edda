/*
 * Loads the support config on the IO dispatcher and turns the result into a chat-availability
 * signal. The owner's listener, if set, gets true only when the config's services include CHAT,
 * and a matching metrics event is sent either way.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

public class ChatAvailabilityLambda(
    private val owner: ChatAvailabilityChecker
) {

    /** Обновляет состояние доступности чата */
    public suspend fun invoke() {
        val loadResult: ResultWrapper = withContext(Dispatchers.IO) {
            owner.configRepository.loadConfig()
        }

        if (loadResult is SuccessResult) {
            val isChatSupportedAtServer: Boolean =
                (loadResult.data as SupportConfig).services.map { it.serviceName }.contains(ServiceType.CHAT)
            owner.chatAvailableListener?.onChatAvailableState(isChatSupportedAtServer)
            if (isChatSupportedAtServer) {
                owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ChatAvailable)
            } else {
                owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ChatNotAvailable)
            }
        }

        // A load error counts as unavailable, so the listener and metrics report exactly what a
        // config without CHAT would.
        if (loadResult is ErrorResult) {
            owner.chatAvailableListener?.onChatAvailableState(false)
            owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ChatNotAvailable)
        }
    }

}
