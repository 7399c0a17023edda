/*
 * Saves the captured string as a draft through the repository's local source.
 */
package ru.telvolin.support_chat

class StoreStringLambda(
    private val owner: ChatRepositoryImpl,
    private val value: String
) {
    operator fun invoke() {
        (owner.chatLocalSource as DraftStorage).saveDraft(value)
    }
}
