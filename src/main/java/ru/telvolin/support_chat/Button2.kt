package ru.telvolin.support_chat

data class Button2(
    internal val text: String,
    internal val link: String?,
) {
    /**
     * Prints the name Button, not Button2; link may be null.
     */
    override fun toString(): String = "Button(text=$text, link=$link)"
}
