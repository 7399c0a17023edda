/*
 * Fetches the chat service configuration and emits its auth features as a one-shot FeatureList
 * event; nothing is emitted if any link is null.
 */
package ru.telvolin.support_chat

class ChatSessionLoader(private val owner: ChatViewModel) {
    suspend fun load() {
        val result = owner.supportConfigUseCase.repository.sendRequest(ServiceType.CHAT)
        val auth = result?.groupWithFeatures?.authFeatures
        if (auth != null) {
            owner.oneShotEvents.tryEmit(FeatureList(auth))
        }
    }
}
