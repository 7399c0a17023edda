package ru.telvolin.support_chat

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument reference bound to ChatViewModel.mergeButtonState. The signature string must match
 * that method.
 */
class MergeButtonStateReference(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, ChatViewModel::class.java, "mergeButtonState", "mergeButtonState(Lru/telvolin/support_chat/ui/chat/InputUiState;Lru/telvolin/support_chat/ui/ChatContentState;)Lru/telvolin/support_chat/ui/chat/InputButtonState;", 0),
    (InputUiState, ChatContentState) -> InputButtonState {

    /** Кнопка отправки активна только при непустом вводе и доступном содержимом чата. */
    override fun invoke(p0: InputUiState, p1: ChatContentState): InputButtonState {
        // Whitespace-only text counts as empty. A disabled chat content state disables sending
        // even when text is typed.
        return if (p1 !is DisabledChatContentState && !p0.input.isBlank()) {
            InputButtonState.SEND_BUTTON_ACTIVE
        } else {
            InputButtonState.SEND_BUTTON_DISABLED
        }
    }
}
