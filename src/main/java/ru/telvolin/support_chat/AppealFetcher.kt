/*
 * Fetches one appeal by id through the repository's DAO delegate and maps it with AppealMapper2.
 * The result is SuccessResult with the mapped appeal, or ErrorResult naming the id when the DAO
 * finds nothing.
 */
package ru.telvolin.support_chat

class AppealFetcher(
    private val appealsRepository: ChatCallbackMarker,
    private val appealsMapper: AppealMapper2,
) : ChatProcessor<AppealIdHolder, ResultWrapper> {
    override suspend fun process(appealId: AppealIdHolder): ResultWrapper {
        // A missing appeal yields ErrorResult instead of throwing.
        val appeal = (appealsRepository as AppealRepository).appealDaoDelegate.findAppeal(appealId.appealId)
            ?: return ErrorResult(WrappedException(Exception("no appeal ${appealId.appealId}")))
        return SuccessResult(appealsMapper.mapAppeal(appeal))
    }
}
