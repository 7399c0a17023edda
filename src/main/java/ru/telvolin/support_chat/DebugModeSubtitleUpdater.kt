/*
 * Sets the chat nav bar's subtitle from the debug mode state: a fixed debug string when enabled,
 * otherwise the current nickname.
 */
package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

class DebugModeSubtitleUpdater(
    private val receiver: ChatFragment
) : Function1<DebugModeState, Unit> {
    override fun invoke(state: DebugModeState) {
        with(receiver.binding as ChatBinding) {
            navBar.subtitle =
                when (state) {
                    DebugModeState.Enabled -> {
                        navBar.resources.getString(R.string.chat_sdk_debug_mode_enabled)
                    }

                    DebugModeState.Idle -> {
                        // A null nickname gives an empty subtitle instead of leaving the old text.
                        receiver.currentNickname().orEmpty()
                    }
                }
        }
    }
}
