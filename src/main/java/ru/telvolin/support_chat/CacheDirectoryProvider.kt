/*
 * Returns a File for a "cache" subdirectory of storage.cacheDir, reading cacheDir again on every
 * call.
 */
package ru.telvolin.support_chat

import java.io.File

/**
 * Провайдер директории кэша `<cacheRoot>/cache`.
 */
class CacheDirectoryProvider(
    private val storage: ChatFileUtils
) : () -> File {
    override fun invoke(): File = File(storage.cacheDir, "cache")
}
