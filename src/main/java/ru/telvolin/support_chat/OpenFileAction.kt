/*
 * Describes opening a message's file. The action is available only when the file is the user's
 * own, and toString prints it in the form Open(...).
 */
package ru.telvolin.support_chat

data class OpenFileAction(
    val messageId: String,
    val fileName: String,
    val isUserFile: Boolean
) : AbstractBooleanCheck() {

    override fun isAvailable(): Boolean = isUserFile

    override fun toString(): String =
        "Open(messageId=$messageId, fileName=$fileName, isUserFile=$isUserFile)"
}
