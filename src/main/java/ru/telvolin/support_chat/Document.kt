/*
 * Immutable value type holding uploaded-file info and a compact flag beside the overridden id,
 * time and status fields.
 */
package ru.telvolin.support_chat

data class Document(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: UploadedFileInfo,
    override val status: MessageStatus,
    val isCompact: Boolean
) : BaseStatusProvider()
