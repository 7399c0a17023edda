/*
 * A no-argument callback that asks the fragment's chat config to push an online chat screen. It
 * does this by sending a PUSH command into that config's command channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

class ChatNavigationAction(
    private val viewModelHolder: ChatFragment
) : () -> Unit {

    override fun invoke() {
        // The cast throws if chatProvider holds anything other than a ChatConfig.
        val router = viewModelHolder.chatProvider.value as ChatConfig
        val targetScreen = ScreenFragmentFactory(
            screenKey = "${ChatScreenNames.CHAT}_online",
            factory = ChatFragmentFactory(null)
        )
        // trySendBlocking blocks the calling thread while the channel is full and reports failure
        // through its result instead of throwing.
        router.commands.trySendBlocking(
            NavigationCommand(NavigationCommandType.PUSH, targetScreen, null)
        )
    }
}
