/*
 * Invoking it emits the voice-mail-added event into the view model's one-shot event flow.
 */
package ru.telvolin.support_chat

class EmitSignalCoroutine(
    private val owner: ChatViewModel
) {

    suspend operator fun invoke() {
        owner.oneShotEvents.emit(ChatEvent.VoiceMailMessageAddedEvent)
    }
}
