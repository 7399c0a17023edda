package ru.telvolin.support_chat

import android.view.MotionEvent
import android.view.View

/** A touch on the message list takes the focus off the input and hides the keyboard; the list still scrolls. */
class ChatListTouchListener(private val fragment: ChatFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.binding.messageInput.clearFocus()
            ScreenUtils.hideKeyboard(fragment.activity)
        }
        return false
    }
}
