/*
 * Wraps a raw uri string in a ContentUri, exposed as uri.
 */
package ru.telvolin.support_chat

class FileUri(uri: String) {
    val uri = ContentUri(uri)
}
