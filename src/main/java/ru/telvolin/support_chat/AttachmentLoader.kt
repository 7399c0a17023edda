/*
 * Sends a stored operator file from its cache location through the chat network source's
 * sendAudio.
 */
package ru.telvolin.support_chat

class AttachmentLoader(
    private val manager: ChatRepository,
    private val fileId: String,
) {

    suspend fun load() {
        val socket = manager.chatNetworkSource
        // An unknown file id returns quietly and sends nothing.
        val file = manager.operatorFileMessageDao.findById(id = fileId) ?: return
        val uri = manager.chatFileUtils.createCacheFile(file.id).second.uri
        socket.sendAudio(file, java.io.File(android.net.Uri.parse(uri).path!!))
    }
}
