/*
 * Runs connectivity-change side effects for the view model: when connectivity flips, it clears the
 * no-message error and tells every internet connection listener. runningFold pairs each status
 * with the one before it, so repeated statuses with the same isConnected value do nothing.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.runningFold

class ObserveStateCoroutine(
    private val viewModel: ChatViewModel,
) {

    suspend fun run() {
        with(viewModel) {
            // The seed pair (null, INITIAL) is emitted first, and null never equals a Boolean, so
            // the listeners fire once for INITIAL before any real status arrives.
            connectionState
                .runningFold<NetworkStatus, Pair<NetworkStatus?, NetworkStatus>>(null to NetworkStatus.INITIAL) { (_, lastState), newState ->
                    lastState to newState
                }
                .collect { (previousState, currentState) ->
                    if (previousState?.isConnected != currentState.isConnected) {
                        clearNoMessageErrorUseCase.clear()
                        if (currentState.isConnected) {
                            internetConnectionListeners.forEach { it.onConnect() }
                        } else {
                            internetConnectionListeners.forEach { it.onDisconnect() }
                        }
                    }
                }
        }
    }
}
