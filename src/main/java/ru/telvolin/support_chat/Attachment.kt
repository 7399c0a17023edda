package ru.telvolin.support_chat

/**
 * An attached file
 *
 * @param fileUrl URL of the attached file
 * @param fileName name of the attached file
 * @param fileSize size of the attached file
 */
data class Attachment(
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long
) {
    /**
     * Returns a changed copy and leaves this attachment as it was; null is accepted.
     */
    fun withFileUrl(newUrl: String?) = copy(fileUrl = newUrl)
}
