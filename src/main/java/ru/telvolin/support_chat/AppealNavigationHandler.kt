/*
 * Opens the appeal details screen for a tapped appeal. It sends a PUSH command, keyed by the
 * appeal's id, to the navigator taken from placeholderLazy.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

class AppealNavigationHandler(
    private val viewModel: AppealsFragment
) : (AppealItem) -> Unit {
    override fun invoke(appeal: AppealItem) {
        val navigator = viewModel.placeholderLazy.value
        val targetScreen = ScreenFragmentFactory("APPEAL_DETAILS", FileDetailsFactory(appeal.id))
        // Blocks the calling thread until the channel accepts the command.
        navigator.commands.trySendBlocking(NavigationCommand(NavigationType.PUSH, targetScreen, null))
    }
}
