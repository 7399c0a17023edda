/*
 * Resolves the chat cache directory as a File under the app cache dir, or null when
 * ChatFileProvider.cachePath is null.
 */
package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.helpers.ChatFileProvider
import java.io.File

class ChatCacheFileProvider(
    private val fileProvider: ChatFileUtils
) : () -> File? {

    override fun invoke(): File? {
        val context: Context = fileProvider.context
        return ChatFileProvider.cachePath
                ?.let { File(context.cacheDir, it) }
    }

}
