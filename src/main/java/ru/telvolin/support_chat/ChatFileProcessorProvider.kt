/*
 * Each call builds a new ChatFileProcessor from four dependencies taken from ConstantsHolder.
 */
package ru.telvolin.support_chat

object ChatFileProcessorProvider : () -> ChatFileProcessor {
    override fun invoke(): ChatFileProcessor {
        return ChatFileProcessor(
            context = ConstantsHolder.inject(),
            dispatchers = ConstantsHolder.inject(),
            chatFileUtils = ConstantsHolder.inject(),
            dateTimeHelper = ConstantsHolder.inject()
        )
    }
}
