/*
 * A file message with its attachment, send status and upload progress, exposed through
 * BaseViewHolder2's text, createdAt and isClosed members.
 */
package ru.telvolin.support_chat

data class FileItem(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: UploadProgress
) : BaseViewHolder2() {

    /**
     * text reports the message id, not any message body.
     */
    override val text: String
        get() = id

    override val createdAt: Long
        get() = sendAt

    override val isClosed: Boolean
        get() = isNew

    override fun toString(): String =
        "File(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, attachment=$attachment, status=$status, progress=$progress)"

}
