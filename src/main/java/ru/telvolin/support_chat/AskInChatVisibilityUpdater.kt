/*
 * Shows the ask-in-chat button only while appeal info is shown and the appeal is not resolved; a
 * null appeal counts as unresolved.
 */
package ru.telvolin.support_chat

import android.view.View

class AskInChatVisibilityUpdater(
    private val binding: AppealInfoBinding,
    private val appeal: AppealItem?,
) : (Boolean) -> Unit {
    override fun invoke(showAppealInfo: Boolean) {
        binding.askInChatButton.visibility = if (showAppealInfo && appeal?.status != AppealStatus.RESOLVED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
