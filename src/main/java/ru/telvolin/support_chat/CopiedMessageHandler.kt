/*
 * Forwards copied text to the view model's one-shot events, wrapped as TextContent.
 */
package ru.telvolin.support_chat

class CopiedMessageHandler(private val host: ChatFragment) : (String) -> Unit {
    override fun invoke(copiedMessage: String) {
        host.viewModel.oneShotEvents.tryEmit(TextContent(copiedMessage))
    }
}
