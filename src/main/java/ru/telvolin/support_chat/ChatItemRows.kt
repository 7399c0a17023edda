package ru.telvolin.support_chat

/**
 * Turns the stored messages into the chat list's rows, newest first (the list is laid out from
 * the bottom and scrolls to position 0 for the latest message). Messages of one author (the
 * client, or one operator or bot) sent within ten minutes of each other form a run: every row but
 * the newest of a run is compact, the newest one shows the avatar, the oldest one the name.
 */
fun MessageTimeChecker.checkTimeMessage(messages: List<ChatMessage>): List<ChatItem> {
    val sorted = messages.sortedWith(DescendingByKeyComparator())
    return sorted.mapIndexed { i, message ->
        val newer = sorted.getOrNull(i - 1)
        val older = sorted.getOrNull(i + 1)
        val compact = sameRun(message, newer)
        toRow(message, compact, withName = !sameRun(message, older), withAvatar = !compact)
    }
}

private const val RUN_WINDOW_MILLIS = 10 * 60 * 1000L

/** The author of a message that can join a run: "client", or the agent's id; null for any other. */
private fun authorOf(message: ChatMessage): String? = when (message) {
    is TextMessage, is ClientImageMessage, is FileItem -> "client"
    is OperatorTextEvent -> "operator:" + message.agent?.id
    is OperatorFileMessage -> "operator:" + message.agent?.id
    is FileMessage -> "operator:" + message.agent?.id
    is BotText -> "bot:" + message.agent?.id
    else -> null
}

private fun sameRun(message: ChatMessage, other: ChatMessage?): Boolean {
    if (other == null) return false
    val author = authorOf(message) ?: return false
    return author == authorOf(other) && Math.abs(message.createdAt - other.createdAt) <= RUN_WINDOW_MILLIS
}

private fun Attachment.uploaded(progress: Int) = UploadedFileInfo(fileUrl, fileName, progress, fileSize)

private fun toRow(m: ChatMessage, compact: Boolean, withName: Boolean, withAvatar: Boolean): ChatItem {
    val date = ChatDateTimeHelper.toDateParts(m.createdAt)
    return when (m) {
        is SystemMessage3 -> SystemMessageItem(m.id, m.sendAt, date, m.isNew, m.commandType)
        is TextMessage -> ClientTextMessage(m.id, m.sendAt, date, m.isNew, m.text, m.status, compact)
        is OperatorTextEvent ->
            OperatorTextMessage(m.messageId, m.sendAt, date, m.isNew, m.text, compact, withName, withAvatar, m.agent)
        is ClientImageMessage ->
            ImageMessage(m.id, m.sendAt, date, m.isNew, m.attachment.uploaded(m.progress.value), m.status, compact)
        is FileItem -> Document(m.id, m.sendAt, date, m.isNew, m.attachment.uploaded(m.progress), m.status, compact)
        is OperatorFileMessage -> OperatorImageMessageItem(
            m.id, m.sendAt, date, m.isNew, m.attachment.uploaded(m.progress), compact, withName, withAvatar, m.agent
        )
        is FileMessage -> OperatorFileMessageItem(
            m.id, m.sendAt, date, m.isNew, m.attachment.uploaded(m.progress), compact, withName, withAvatar, m.agent
        )
        is BotText -> BotTextMessage(m.id, m.sendAt, date, m.isNew, m.text, compact, withName, withAvatar, m.agent)
        is BotButtons -> BotButtonsMessage(m.id, m.sendAt, date, m.isNew, m.buttons)
        is Survey2 -> Survey(
            m.id, m.sendAt, date, m.isNew, m.questionType, m.question, m.answers, m.dateEnd, m.questionNumber,
            m.questionQuantity
        )
        is UnsupportedChatItem -> UnsupportedItem(m.id, m.sendAt, date)
        // Any other stored kind has no row of its own and shows as unsupported.
        else -> UnsupportedItem(m.text.orEmpty(), m.createdAt, date)
    }
}
