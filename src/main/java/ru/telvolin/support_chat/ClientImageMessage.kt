/*
 * Holds a client image message and maps it onto the ChatMessage members: text gives id, createdAt
 * gives sendAt, and isClosed gives isNew.
 */
package ru.telvolin.support_chat

data class ClientImageMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: Progress,
) : ChatMessage() {
    override val text: String get() = id
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew

    /**
     * Prints all seven properties under the label Image.
     */
    override fun toString(): String =
        "Image(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, attachment=$attachment, " +
            "status=$status, progress=$progress)"
}
