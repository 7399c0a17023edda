/*
 * Extension predicates decide whether a previous chat message is close enough in time, and of the
 * right kind or author, to be grouped with another message. All three use a ten-minute window and
 * return false for a null receiver.
 */
package ru.telvolin.support_chat

class MessageTimeChecker(
    private val dateTimeHelper: ChatDateTimeHelper
) {

    companion object {

        private const val TEN_MINUTES_IN_MILLIS = 10 * 60 * 1000L

        /**
         * True only for a client message (BaseViewHolder2: Text, FileItem) whose createdAt is at most 600 000 ms past
         * desiredCreatedAt; a null receiver gives false.
         */
        fun ChatMessage?.isRecentMessageOfType(
            desiredCreatedAt: Long
        ) = this?.let { previousMessage ->
            val timeDiff = previousMessage.createdAt - desiredCreatedAt <= TEN_MINUTES_IN_MILLIS
            timeDiff && previousMessage is BaseViewHolder2
        } ?: false

        /**
         * The time test is message minus previous. For example, previous at 0 and message at 600
         * 000 ms passes, but 600 001 fails. A message older than the previous one always passes
         * the time test. The authors match when both createRequest ids are equal, which includes
         * both being null.
         */
        fun ChatMessage?.isSameAuthorRecentNullSafe(message: AbstractRequest): Boolean {
            return this?.let { previousMessage ->
                val timeDiff = message.createdAt - previousMessage.createdAt <= TEN_MINUTES_IN_MILLIS
                timeDiff && previousMessage is AbstractRequest &&
                    message.createRequest()?.id == previousMessage.createRequest()?.id
            } ?: false
        }

        /**
         * This is the same check with the difference reversed (previous minus message), so a
         * previous message up to ten minutes newer, or older by any amount, passes.
         */
        fun ChatMessage?.isSameAuthorRecent(message: AbstractRequest): Boolean {
            return this?.let { previousMessage ->
                val timeDiff = previousMessage.createdAt - message.createdAt <= TEN_MINUTES_IN_MILLIS
                timeDiff && previousMessage is AbstractRequest &&
                    message.createRequest()?.id == previousMessage.createRequest()?.id
            } ?: false
        }
    }
}
