package ru.telvolin.support_chat

class StartChatJob(private val demoSupportChat: DemoSupportChat) {
    suspend operator fun invoke() {
        // collect suspends until eventFlow completes, so this job lasts as long as the flow.
        demoSupportChat.demoTestReceiver.eventFlow.collect(ChatEventCollector(demoSupportChat))
    }
}
