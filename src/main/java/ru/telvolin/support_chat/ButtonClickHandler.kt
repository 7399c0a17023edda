package ru.telvolin.support_chat

private class ButtonClickHandler(private val host: ChatFragment) : (BotButtonData) -> Unit {
    override fun invoke(button: BotButtonData) {
        // Each tap starts a separate send through the view model.
        host.viewModel.launchInViewModel { SendMessageCoroutine(host.viewModel, button).run() }
    }
}
