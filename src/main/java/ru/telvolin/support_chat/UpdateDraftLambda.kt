/*
 * Passes the stored text to the view model's updateDraftUseCase when invoked.
 */
package ru.telvolin.support_chat

class UpdateDraftLambda(
    private val owner: ChatViewModel,
    private val text: String,
) {

    suspend fun invoke() {
        owner.updateDraftUseCase.update(text)
    }
}
