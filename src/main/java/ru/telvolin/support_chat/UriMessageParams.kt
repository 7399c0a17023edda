/*
 * Pairs a URI with its message and formats the URI in toString.
 */
package ru.telvolin.support_chat

data class UriMessageParams(val uri: String, val message: UriMessage) {
    override fun toString(): String {
        return "Params(uri=${ContentUri.formatContent(uri)}, message=$message)"
    }
}
