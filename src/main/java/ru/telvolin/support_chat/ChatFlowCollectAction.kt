/*
 * Collects the navigator's event flow with a ChatFlowCollector bound to that same navigator.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.yield

/*
* Actions for chat event collector coroutine
*/
class ChatFlowCollectAction internal constructor(
    private val navigator: ChatNavigator,
) {
    suspend operator fun invoke() {
        // Gives other coroutines a turn and checks for cancellation before collecting.
        yield()
        navigator.eventFlow.collect(ChatFlowCollector(navigator))
    }
}
