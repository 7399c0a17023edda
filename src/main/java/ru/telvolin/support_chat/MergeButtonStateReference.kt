package ru.telvolin.support_chat

/**
 * Stands for the two-argument reference ChatViewModel::mergeButtonState.
 */
class MergeButtonStateReference(@Suppress("unused") private val receiver: Any?) :
    (InputUiState, ChatContentState) -> InputButtonState {

    /** Кнопка отправки активна только при непустом вводе и доступном содержимом чата. */
    override fun invoke(inputState: InputUiState, contentState: ChatContentState): InputButtonState {
        // Whitespace-only text counts as empty. A disabled chat content state disables sending
        // even when text is typed.
        return if (contentState !is DisabledChatContentState && !inputState.input.isBlank()) {
            InputButtonState.SEND_BUTTON_ACTIVE
        } else {
            InputButtonState.SEND_BUTTON_DISABLED
        }
    }
}
