package ru.telvolin.support_chat

/**
 * Only the interface method exists, and calling it always throws.
 */
class AppealsSyncer(
    private val appealsRepository: AppealsRepository
) : ChatProcessor<Any?, Any?> {

    // Calls through the interface are not supported.
    override suspend fun process(params: Any?): Any? = throw NullPointerException()

    /** Closes the appeal with this number for the repository's user; the answer is the source's ChatResult. */
    fun closeAppeal(number: String): Any? =
        appealsRepository.networkSource.getByKeys(number, appealsRepository.appealDaoDelegate.userKey)
}
