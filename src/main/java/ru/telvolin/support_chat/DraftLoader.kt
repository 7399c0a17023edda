/*
 * Reads the saved draft on the IO dispatcher and returns it as text, giving an empty string when
 * the repository returns null.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftLoader(
    private val draftRepository: DraftRepository
) : UseCase<Unit, String> {
    override suspend fun execute(params: Unit) : String {
        val data = withContext(Dispatchers.IO) {
            draftRepository.getDraft()
        }
        return data ?: ""
    }
}
