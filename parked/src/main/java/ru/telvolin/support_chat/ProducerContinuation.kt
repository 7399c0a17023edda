/*
 * Saves a ChatUploadAction by suspending on persistOnIo with a null argument.
 */
package ru.telvolin.support_chat

internal suspend fun ChatUploadAction.save() = persistOnIo(
    null
)
