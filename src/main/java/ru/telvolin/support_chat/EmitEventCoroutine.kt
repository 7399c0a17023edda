/*
 * Emits the idle state once on the view model's one-shot event stream.
 */
package ru.telvolin.support_chat

class EmitEventCoroutine(
    private val viewModel: ChatViewModel,
) {

    suspend fun run() {
        with(viewModel) {
            oneShotEvents.emit(IdleState.INSTANCE)
        }
    }
}
