package ru.telvolin.support_chat

/** Whether the send button of the chat input panel is shown. */
enum class SendButtonState { SHOW, HIDE }

/** Whether the send button of the chat input panel takes taps. */
enum class InputButtonState { SEND_BUTTON_ACTIVE, SEND_BUTTON_DISABLED }

/** What the chat screen shows under the input panel. */
interface ChatContentState

/** The chat content while sending is not possible. */
object DisabledChatContentState : ChatContentState
