/*
 * Collects the demo receiver's events, cast unchecked to ChatMarker7, into a ChatEventCollector
 * for the demo chat.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class StartChatJob(private val demoSupportChat: DemoSupportChat) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (demoSupportChat.demoTestReceiver.events as Flow<ChatMarker7>).collect(ChatEventCollector(demoSupportChat))
    }
}
