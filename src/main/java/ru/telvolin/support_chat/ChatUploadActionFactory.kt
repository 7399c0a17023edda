/*
 * Creates a ChatUploadAction on each call, using the ChatRepository held by ConstantsHolder.
 */
package ru.telvolin.support_chat

object ChatUploadActionFactory : () -> ChatUploadAction {
    override fun invoke(): ChatUploadAction =
        ChatUploadAction(chatRepository = ConstantsHolder.get<ChatRepository>())
}
