/*
 * A request to open a message attachment. isAvailable is true only when isUserFile is set.
 */
package ru.telvolin.support_chat

data class OpenAttachment(
    val messageId: String,
    val fileName: String,
    val isUserFile: Boolean,
) : AbstractBooleanCheck() {
    override fun isAvailable(): Boolean = isUserFile

    override fun toString(): String =
        "Open(messageId=$messageId, fileName=$fileName, isUserFile=$isUserFile)"
}
