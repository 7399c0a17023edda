/*
 * Updates the chat screen's nav bar from an appeal's status. A new appeal shows the generic chat
 * title and the current nickname. A registered appeal shows its number in the title and its status
 * text below it.
 */
package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

class AppealInfoUpdater(private val receiver: ChatFragment) : Function1<ChatAppeal, Unit> {
    public override operator fun invoke(appeal: ChatAppeal) {
        with(receiver.binding.navBar) {
            when (appeal.status) {
                AppealStatus.NEW -> {
                    title = receiver.getString(R.string.chat_sdk_chat)
                    // The subtitle is replaced only when a nickname exists; otherwise it keeps its
                    // previous text.
                    receiver.currentNickname()?.let { subtitle = it }
                }
                AppealStatus.REGISTERED -> {
                    title = receiver.getString(R.string.chat_sdk_appeal_number_navbar_title, appeal.number)
                    subtitle = receiver.getString(appeal.status.textRes)
                }
                // Other statuses leave the nav bar as it is.
                else -> Unit
            }
        }
    }
}
