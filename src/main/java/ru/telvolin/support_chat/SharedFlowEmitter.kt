package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Adapts a MutableSharedFlow to a plain (AppealItem) -> Unit callback for code outside coroutines.
 */
class SharedFlowEmitter(private val flow: MutableSharedFlow<AppealItem>) : Function1<AppealItem, Unit> {
    override fun invoke(chatState: AppealItem) {
        // tryEmit never suspends, so this can be called from any thread; whether the state is kept
        // depends on the flow's buffer settings, since the Boolean result is ignored.
        flow.tryEmit(chatState)
    }
}
