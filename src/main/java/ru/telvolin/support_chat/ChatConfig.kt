package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The chat's router: screens send [NavigationCommand]s to [commands], and the host's
 * [ChatNavigator] carries them out.
 */
class ChatConfig {
    val commands = Channel<NavigationCommand>(Channel.UNLIMITED)

    val events: ReceiveChannel<NavigationCommand> get() = commands

    /** Drops commands nobody has carried out yet. */
    fun clear() {
        while (commands.tryReceive().isSuccess) Unit
    }
}
