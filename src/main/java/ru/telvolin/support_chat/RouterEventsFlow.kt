package ru.telvolin.support_chat

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The router's commands as a flow; each command is received once. */
fun RouterEventsFlow(events: ReceiveChannel<NavigationCommand>): Flow<NavigationCommand> = events.receiveAsFlow()
