/*
 * Returns a fresh ChatDateTimeHelper on every call, sharing no state.
 */
package ru.telvolin.support_chat

object ChatStateHolderProvider : () -> ChatDateTimeHelper {
    override fun invoke(): ChatDateTimeHelper =
        ChatDateTimeHelper()
}
