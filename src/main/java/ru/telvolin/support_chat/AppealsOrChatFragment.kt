package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

/** Start screen of the appeals entry: the appeals list, or straight into the online chat. */
class AppealsOrChatFragment(private val openChat: Boolean) : () -> Fragment {
    override fun invoke(): Fragment = if (openChat) ChatFragmentFactory(null)() else AppealsFragment()
}
