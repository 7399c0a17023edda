package ru.telvolin.support_chat

/**
 * Request to retry uploading the file of the message with [messageId].
 */
data class RetryUpload(val messageId: String, val isUserFile: Boolean = true) : AbstractBooleanCheck() {
    override fun isAvailable(): Boolean = isUserFile
}
