package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one more page of the user's appeals from the network source (page numbers as the appeals
 * screen counts them). A failed load gives [ChatResult.Error] with the source's exception.
 */
class LoadNextAppealsPageUseCase(private val appealsRepository: ChatCallbackMarker) {

    suspend fun loadAppeals(page: IntValueHolder): ChatResult<Any?> {
        val source = (appealsRepository as AppealRepository).networkSource
        return when (val result = withContext(Dispatchers.IO) { source.getById(page.value) }) {
            is ErrorResult -> ChatResult.Error(result.exception)
            is SuccessResult -> ChatResult.Success(result.data)
            else -> ChatResult.Success(result)
        }
    }
}
