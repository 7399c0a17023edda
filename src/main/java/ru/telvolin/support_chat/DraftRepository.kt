package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

/**
 * The chat input's draft: kept in the local draft storage, read and written on the IO dispatcher
 * (SupportSdk registers it as [ChatMarker2]).
 */
class DraftRepository(
    private val localSource: ChatCallback,
    private val dispatchers: DispatchersProvider
) : ChatMarker2 {
    private val storage get() = localSource as DraftStorage

    suspend fun getDraft(): String? = withContext(dispatchers.getIO()) { storage.getDraft() }

    /** An empty text clears the draft instead of storing it. */
    suspend fun saveMessageDraft(text: String) = withContext(dispatchers.getIO()) {
        if (text.isEmpty()) storage.clearDraft() else storage.saveDraft(text)
    }
}
