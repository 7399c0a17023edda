/*
 * Callable that moves the FAQ fragment's web view one page back in its history.
 */
package ru.telvolin.support_chat

class GoBackAction(
    private val host: FaqFragment
) : () -> Unit {
    override fun invoke() {
        host.binding.webView.goBack()
    }
}
