package ru.telvolin.support_chat

/**
 * An operator's document in the chat list; the operator-side twin of [Document], with the name and
 * avatar flags of [OperatorImageMessageItem].
 */
data class OperatorFileMessageItem(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: UploadedFileInfo,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Agent?,
) : BaseComponent()
