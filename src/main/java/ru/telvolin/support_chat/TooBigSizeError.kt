/*
 * A chat item carrying the uri and file name of an oversized file.
 */
package ru.telvolin.support_chat

data class TooBigSizeError(val uri: ContentUri, val fileName: String) : AbstractChatBase()
