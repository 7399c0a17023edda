/*
 * Accepts the content at a URI string when its size is at most 26214400 bytes or the owner cannot
 * stream it directly. For example, a 30 MiB file passes only when canStreamDirectly returns false.
 */
package ru.telvolin.support_chat

import android.net.Uri

class FileSizeCheckCoroutine(
    private val uriString: String,
    private val owner: ChatFileUtils,
) {

    suspend operator fun invoke(): Boolean {
        val uri = Uri.parse(uriString)
        val fileSize = owner.context.contentResolver.getFileSize(uri)
        // 25 MiB
        return fileSize <= 26214400L || !owner.canStreamDirectly(uri)
    }
}
