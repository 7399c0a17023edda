/*
 * Returns a File for the "temp" folder under the chat cache directory.
 */
package ru.telvolin.support_chat

import java.io.File

class TempDirProvider(private val fileSystem: ChatFileUtils) : Function0<Any?> {
    override fun invoke(): Any? {
        val cacheDir = fileSystem.cacheDirectory
        // This only builds the path; the directory is not created here.
        val tempDirectory = File(cacheDir, "temp")
        return tempDirectory
    }
}
