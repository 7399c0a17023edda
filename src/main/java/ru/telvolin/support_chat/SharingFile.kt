/*
 * Describes a file to share by its uri, MIME type and whether it comes from cache.
 */
package ru.telvolin.support_chat

data class SharingFile(
    val uri: String,
    val mimeType: String,
    val fromCache: Boolean
) {
    /**
     * The uri goes through ContentUri.formatContent rather than being printed raw.
     */
    override fun toString(): String {
        return "SharingFile(uri=${ContentUri.formatContent(uri)}, mimeType=$mimeType, fromCache=$fromCache)"
    }
}
