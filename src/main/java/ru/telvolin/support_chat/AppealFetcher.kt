package ru.telvolin.support_chat

class AppealFetcher(
    private val appealsRepository: ChatCallbackMarker,
    private val appealsMapper: AppealMapper2,
) : ChatProcessor<AppealIdHolder, ResultWrapper> {
    override suspend fun process(appealId: AppealIdHolder): ResultWrapper {
        // A missing appeal yields ErrorResult2 instead of throwing.
        val appeal = (appealsRepository as AppealRepository).appealDaoDelegate.findAppeal(appealId.appealId)
            ?: return ErrorResult2(WrappedException(Exception("no appeal ${appealId.appealId}")))
        return SuccessResult2(appealsMapper.mapAppeal(appeal))
    }
}
