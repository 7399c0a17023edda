package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

// wraps every received command into a CommandAction for the downstream collector
class MappingFlowCollector7(val downstream: FlowCollector<CommandAction>) :
    FlowCollector<NavigationTarget> {
    /**
     * Suspends until the downstream collector has handled the wrapped command.
     */
    override suspend fun emit(value: NavigationTarget) = downstream.emit(CommandAction(value))
}
