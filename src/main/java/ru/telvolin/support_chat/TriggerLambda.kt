/*
 * Calls fetchConfig on the owning AppealsViewModel's loadSupportConfigUseCase, suspending until it
 * returns.
 */
package ru.telvolin.support_chat

class TriggerLambda(private val owner: AppealsViewModel) {
    suspend fun invoke() {
        owner.loadSupportConfigUseCase.fetchConfig()
    }
}
