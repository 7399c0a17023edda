package ru.telvolin.support_chat

/**
 * Support [ChatFragment] creation.
 *
 * @param appeal [ChatAppeal] with appeal to communicate.
 */
class ChatFragmentFactory(
    private val appeal: Appeal?,
) : () -> ChatFragment {
    /**
     * Each call creates a new fragment with the appeal under "ChatFragment:appeal".
     */
    override fun invoke(): ChatFragment = ChatFragment().withArguments("ChatFragment:appeal" to appeal)
}
