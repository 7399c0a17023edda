/*
 * Holds one audio message record (id, dialog, send time, newness, delivery status, agent,
 * attachment, upload progress) and serves it through the AbstractRequest members, each of which
 * returns one of these fields.
 */
package ru.telvolin.support_chat

data class AudioMessage(
    /**
     * id записи.
     */
    val id: String,
    val dialogId: String?,
    /**
     * Время отправки сообщения
     */
    val sendAt: Long,
    /**
     * Является ли сообщение новым.
     */
    val isNew: Boolean,
    /**
     * Статус доставки данного сообщения.
     */
    val status: MessageStatus,
    val agent: Agent?,
    /**
     * Вложение сообщения.
     */
    val attachment: Attachment,
    /**
     * Прогресс загрузки.
     */
    val progress: UploadProgress
) : AbstractRequest() {

    override val text: String get() = id

    override val createdAt: Long = sendAt

    /**
     * isClosed takes the message's isNew flag, fixed at construction.
     */
    override val isClosed = isNew

    /**
     * Returns the stored agent, which may be null.
     */
    override fun createRequest(): Agent? = agent

    /**
     * Labels the output File and lists all eight constructor fields in declaration order.
     */
    override fun toString(): String =
        "File(id=" + id + ", dialogId=" + dialogId + ", sendAt=" + sendAt + ", isNew=" + isNew +
            ", status=" + status + ", agent=" + agent + ", attachment=" + attachment +
            ", progress=" + progress + ")"
}
