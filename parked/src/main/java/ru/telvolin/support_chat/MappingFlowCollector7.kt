package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

// wraps every received command into a CommandAction for the downstream collector
class MappingFlowCollector7(val downstream: FlowCollector<NavigationTarget>) :
    FlowCollector<Command> {
    /**
     * Suspends until the downstream collector has handled the wrapped command.
     */
    override suspend fun emit(value: Command) = downstream.emit(CommandAction(value))
}
