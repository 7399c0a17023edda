package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

class MockAppealsRepository(
    private val mockDataSource: MockAppealsProvider,
    private val mapper: AppealMapper,
    private val settings: ChatDebugSettings?
) : ChatDataSource2 {

    override fun observeAll(): ResultWrapper {
        // Without debug settings the mock returns an empty list, not an error.
        if (settings == null) return SuccessResult(listOf<Appeal>())
        // The error flag is checked before the empty flag, so it wins when both are set.
        if (settings.isAppealsLoadingError) return ErrorResult(WrappedException(null, 3))
        if (settings.isAppealsEmpty) return SuccessResult(listOf<Appeal>())
        return SuccessResult(mapper.mapAppeals(mockDataSource.getAppeals(null).filterNotNull()))
    }

    override fun getById(id: Int): ResultWrapper {
        return SuccessResult(mapper.mapAppeals(mockDataSource.getAppeals(id).filterNotNull()))
    }

    /**
     * Always fails here.
     */
    override fun getByKeys(userKey: String?, slaveId: String?): ResultWrapper {
        return ErrorResult(WrappedException(null, 3))
    }
}
