package ru.telvolin.support_chat

/** Whether the chat runs in the debug (demo) mode, as the chat screen's subtitle shows it. */
sealed interface DebugModeState {
    data object Enabled : DebugModeState
    data object Idle : DebugModeState
}
