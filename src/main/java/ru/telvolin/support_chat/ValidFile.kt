package ru.telvolin.support_chat

data class ValidFile(
    val uri: FileUri,
    val fileName: String
) : ChatEventBase() {
    /**
     * Prints as Valid(...) instead of the default ValidFile(...) form.
     */
    override fun toString(): String = "Valid(uri=$uri, fileName=$fileName)"
}
