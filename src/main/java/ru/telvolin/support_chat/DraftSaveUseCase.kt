package ru.telvolin.support_chat

/** Saves the chat input's draft text (an empty text clears it) through the draft repository. */
class DraftSaveUseCase(private val draftRepository: ChatMarker2) {
    suspend fun update(text: String) = (draftRepository as DraftRepository).saveMessageDraft(text)
}
