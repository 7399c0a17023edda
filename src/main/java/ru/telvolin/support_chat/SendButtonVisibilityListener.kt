package ru.telvolin.support_chat

import android.view.View

/**
 * Внутренний класс, контролирующий отображение кнопки отправки сообщения
 * @property host уникальный объект ChatFragment
 */
class SendButtonVisibilityListener(
    private val host: ChatFragment
) : (SendButtonState) -> Unit {
    override fun invoke(buttonState: SendButtonState) {
        when (buttonState) {
            SendButtonState.SHOW -> {
                host.binding.sendBtn.visibility = View.VISIBLE
            }

            SendButtonState.HIDE -> {
                // Uses GONE rather than INVISIBLE, so the hidden button frees its layout space.
                host.binding.sendBtn.visibility = View.GONE
            }
        }
    }
}
