/*
 * Suspending check that the file stored under key has a known size of at most 25 MB.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class FileSizeCheckCoroutine2(val fileStore: ChatFileUtils, val key: String) :
    suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val maxBytes = 25 * 1024 * 1024L // 25 MB

        val fileSize = fileStore.getFileSize(key)
        // A null size fails; the limit is 26,214,400 bytes, and exactly that size passes.
        return fileSize != null && fileSize <= maxBytes
    }
}
