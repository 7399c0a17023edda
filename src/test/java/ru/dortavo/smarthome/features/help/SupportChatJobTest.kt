package ru.dortavo.smarthome.features.help

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFragment
import ru.telvolin.support_chat.ChatFragment

// Job 64: the profile_support link opens help with the support chat (SUPPORT_CHAT is on). The chat server is a host
// that the setting supportchat.host can rename but not move off https:443, so here no chat server answers: the chat
// shows its error state with a retry.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SupportChatJobTest {

    @Test
    fun supportLinkOpensTheChat_withoutItsServerTheChatOffersRetry() {
        System.setProperty("supportchat.host", "localhost")
        AppJob.server { null }
        AppJob.signIn()
        val activity = AppJob.launch(Intent(Intent.ACTION_VIEW, Uri.parse("navigate:profile_support")))
        val host = AppJob.screen(activity) as SupportChatFragment
        val chat = host.childFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("chat_online") as ChatFragment
        val deadline = System.currentTimeMillis() + 4000
        while (chat.binding.genericErrorView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); AppJob.idle()
        }
        assertEquals(View.VISIBLE, chat.binding.genericErrorView.visibility)
        assertEquals(chat.getString(ru_telvolin.chat_domain.R.string.chat_sdk_generic_error_title), chat.binding.errorLayout.title.text)
        assertEquals(View.GONE, chat.binding.inputPanel.visibility)
        assertEquals(View.VISIBLE, chat.binding.errorLayout.retryButton.visibility)
    }
}
