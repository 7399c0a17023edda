/*
 * Loads appeals in three IO-dispatcher steps: prepare, fetch, then save on success. A successful
 * list is mapped before it is returned, and any other result is passed back untouched.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppealsLoader(
    private val appealsRepository: ChatCallbackMarker,
    private val appealsMapper: AppealMapper2
) : ChatProcessor<Any, ResultWrapper> {

    override suspend fun process(item: Any): ResultWrapper {
        return loadAppeals()
    }

    internal suspend fun loadAppeals(): ResultWrapper {
        // The constructor takes a ChatCallbackMarker, but this method needs an AppealRepository,
        // so the cast throws for any other implementation.
        val appealsRepository = appealsRepository as AppealRepository
        withContext(Dispatchers.IO) {
            appealsRepository.prepareAppeals()
        }
        val result = withContext(Dispatchers.IO) {
            appealsRepository.getAppeals()
        }
        return when (result) {
            is SuccessResult -> {
                // Saving runs before mapping, so the repository stores the raw Appeal list rather
                // than the mapped one.
                withContext(Dispatchers.IO) {
                    appealsRepository.saveItems(result.data as List<Appeal>)
                }
                SuccessResult(appealsMapper.mapAppeals(result.data as List<Appeal>))
            }
            else -> result
        }
    }
}
