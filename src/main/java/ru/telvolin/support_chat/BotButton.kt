package ru.telvolin.support_chat

data class BotButton(
    internal val text: String,
    internal val link: String?,
) {
    /**
     * Prints the name Button, not BotButton; link may be null.
     */
    override fun toString(): String = "Button(text=$text, link=$link)"
}
