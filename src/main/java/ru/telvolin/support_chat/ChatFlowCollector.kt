package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** Carries out what reaches the navigator: router commands, and back presses (NullaryFunction). */
class ChatFlowCollector(private val navigator: ChatNavigator) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is NavigationCommand -> navigator.navigate(value)
            is NullaryFunction -> navigator.back()
        }
    }
}
