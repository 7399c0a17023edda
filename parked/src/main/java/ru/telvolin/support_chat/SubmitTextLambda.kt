/*
 * Suspending call that submits the held text through repository.submitText with MessageIdSelector.
 */
package ru.telvolin.support_chat

class SubmitTextLambda(
    private val repository: ChatFileUtils,
    private val text: String
) {

    suspend operator fun invoke() = repository.submitText(text, MessageIdSelector)
}
