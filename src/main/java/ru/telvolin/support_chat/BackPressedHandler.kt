/*
 * Forwards a back press to the host's dispatcher only when handled is true.
 */
package ru.telvolin.support_chat

private class BackPressedHandler(private val host: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(handled: Boolean) {
        if (handled) host.findOnBackPressedDispatcher().onBackPressed()
    }
}
