/*
 * Pairs a content URI with a file message; toString formats the URI through
 * ContentUri.formatContent.
 */
package ru.telvolin.support_chat

private data class SendParams(val uri: String, val message: ClientFileMessage) {
    override fun toString(): String {
        return "Params(uri=${ContentUri.formatContent(uri)}, message=$message)"
    }
}
