package ru.telvolin.support_chat

/**
 * Inline value class: at runtime it is a plain String, but signatures treat it as a distinct type.
 */
@JvmInline
value class ContentUri(val content: String) {
    companion object {
        /** Text of a content uri as the value class prints it. */
        @JvmStatic
        fun formatContent(content: String): String = "ContentUri(content=$content)"
    }
}
