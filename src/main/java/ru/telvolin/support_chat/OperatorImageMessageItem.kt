/*
 * Holds one operator image row of the chat feed: BaseComponent's id, timestamp, date and new flag,
 * plus the uploaded file, layout flags and optional agent.
 */
package ru.telvolin.support_chat

/**
 * Сообщение с изображением в ленте чата.
 */
data class OperatorImageMessageItem(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: UploadedFileInfo,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Agent?,
) : BaseComponent() {





    /**
     * The text starts with Image instead of the class name, so logs show that label.
     */
    override fun toString(): String =
        "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", isCompact=$isCompact, isWithName=$isWithName, isWithAvatar=$isWithAvatar, agent=$agent)"
}
