package ru.telvolin.support_chat

/**
 * Сообщение с изображением в ленте чата.
 */
data class ImageMessage2(
    private val id: String,
    private val timestamp: Long,
    private val date: ChatLocalDate,
    private val isNew: Boolean,
    val attachmentInfo: OperatorMessageInfo,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Agent?,
) : BaseComponent() {

    /**
     * The id is exposed as the title.
     */
    override fun getTitle(): String = id

    override fun getState(): ChatLocalDate = date

    override fun getTimestamp(): Long = timestamp

    /**
     * isEnabled reports isNew, so only new messages are enabled.
     */
    override fun isEnabled(): Boolean = isNew

    /**
     * Prints "Image" instead of the class name, with the private fields included.
     */
    override fun toString(): String =
        "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", isCompact=$isCompact, isWithName=$isWithName, isWithAvatar=$isWithAvatar, agent=$agent)"
}
