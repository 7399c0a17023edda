/*
 * A chat event holding a file's uri and name; equality compares both.
 */
package ru.telvolin.support_chat

data class UnsupportedFileType(
    val uri: FileUri,
    val fileName: String
) : ChatEventBase()
