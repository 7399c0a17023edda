/*
 * Sends a tapped bot suggestion as a chat message. It first logs the tap with the text
 * transliterated and calls refreshChat on the bot-button use case. It then sends the suggestion
 * text and logs success or failure according to the result type.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString

class SendMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val suggestion: BotButtonData,
) {

    suspend fun run() {
        with(viewModel) {
            supportAppMetrica.sendEvent(
                ChatMetricaEvent.TapSuggest(
                    text = TransliteratedString(suggestion.text).toString()
                )
            )

            clearBotButtonsUseCase.refreshChat()

            // Only NO_INTERNET counts as offline, so INITIAL or any other status sends with the
            // flag set to true.
            val isConnected = connectionState.value != NetworkStatus.NO_INTERNET

            val result = sendNewMessageUseCase.process(TextWithFlag(suggestion.text, isConnected))
            if (result is SuccessResult) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.SendMessageSuccess)
            }
            // A result that is neither a success nor an error logs nothing.
            if (result is ErrorResult) {
                supportAppMetrica.sendEvent(ChatMetricaEvent.SendMessageFailure(result.exception.message.toString()))
            }
        }
    }
}
