package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

class AppealNavigationHandler(
    private val viewModel: AppealsFragment
) : (AppealItem) -> Unit {
    override fun invoke(appeal: AppealItem) {
        val navigator = viewModel.placeholderLazy.value as ChatEventQueue
        val targetScreen = TargetScreen("APPEAL_DETAILS", AppealDetailsParams(appeal.appealId))
        // trySendBlocking blocks the calling thread until the channel accepts the command or
        // closes.
        navigator.commands.trySendBlocking(NavigationCommand(NavigationType.PUSH, targetScreen, null))
    }
}
