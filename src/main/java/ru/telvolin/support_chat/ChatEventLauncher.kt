/*
 * Takes chat markers as a flow collector and handles each one by running an EventCommandRunner
 * against the repository in a new coroutine.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
* Chat event launcher
* */
class ChatEventLauncher(
    private val scope: CoroutineScope,
    private val repository: ChatRepositoryImpl,
) : FlowCollector<ChatMarker> {
    override suspend fun emit(value: ChatMarker) {
        // emit returns once the coroutine is launched, so the upstream flow does not wait for the
        // command to finish.
        scope.launch {
            EventCommandRunner(
                repository = repository,
                command = value,
            ).run()
        }
    }
}
