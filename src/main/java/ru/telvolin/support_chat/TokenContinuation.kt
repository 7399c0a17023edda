/*
 * Calls processStream with no file name and no stream, and wraps a non-null result in a CacheUri.
 */
package ru.telvolin.support_chat

private class TokenContinuation(private val owner: ChatFileUtils) {
    suspend operator fun invoke(): CacheUri? =
        owner.processStream(fileName = null, inputStream = null)
            ?.let { CacheUri(uri = it) }
}
