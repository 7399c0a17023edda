/*
 * Sends an element to the channel from a new coroutine in the given scope. The caller never waits,
 * even when the channel is full.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

fun Channel<Any?>.sendToChannel(scope: CoroutineScope, element: Any?) {
    scope.launch { send(element) }
}
