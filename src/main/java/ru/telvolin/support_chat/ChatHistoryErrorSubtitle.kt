/*
 * Shows a history error text as the nav bar subtitle for five seconds, then restores the current
 * nickname.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

class ChatHistoryErrorSubtitle(
    private val navBar: NavBar,
    private val viewModelState: ChatFragment
) {
    suspend fun show() {
        navBar.subtitle = viewModelState.getString(R.string.chat_sdk_history_error_navbar_subtitle)
        delay(5000L)
        // Without a nickname the subtitle becomes empty instead of keeping the error text.
        navBar.subtitle = viewModelState.currentNickname() ?: ""
    }
}
