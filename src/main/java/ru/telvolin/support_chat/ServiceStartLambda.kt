/*
 * Clears the saved draft through the owner's local chat source, cast to DraftStorage.
 */
package ru.telvolin.support_chat

public class ServiceStartLambda(
    private val owner: ChatRepositoryImpl,
) {

    public suspend fun invoke() {
        (owner.chatLocalSource as DraftStorage).clearDraft()
    }

}
