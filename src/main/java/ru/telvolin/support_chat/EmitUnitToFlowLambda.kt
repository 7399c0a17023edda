/*
 * Builds a coroutine block that emits Unit into viewModel.operatorStatusEvents.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

internal fun emitUnitToFlow(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.operatorStatusEvents.emit(Unit) }
