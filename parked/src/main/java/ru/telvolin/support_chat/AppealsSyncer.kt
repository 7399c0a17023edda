package ru.telvolin.support_chat

/**
 * Only the interface method exists, and calling it always throws.
 */
class AppealsSyncer(
    private val appealsRepository: AppealsRepository
) : ChatProcessor<Any?, Any?> {

    // Calls through the interface are not supported.
    override suspend fun process(params: Any?): Any? = throw NullPointerException()
}
