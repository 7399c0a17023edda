package ru.telvolin.support_chat

/**
 * Loads a stored message and sends it through the network source.
 */
class RemoteAttachmentFetcher(
    private val repository: ChatRepository,
    private val fileKey: String
) {
    /**
     * Loads the stored message by [fileKey] and sends it to the network layer.
     */
    suspend fun fetch() {
        val networkSource = repository.chatNetworkSource
        val message = repository.botTextMessageDao.findMessage(fileKey) ?: return
        networkSource.sendText(message)
    }
}
