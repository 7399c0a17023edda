package ru.telvolin.support_chat

/**
 * Passes null to persistOnIo and returns its result.
 */
private suspend fun ChatUploadAction.save() = persistOnIo(
    null
)
