/*
 * Passes each call on to the host fragment's back-press dispatcher.
 */
package ru.telvolin.support_chat

class BackPressedAction(private val host: androidx.fragment.app.Fragment) : () -> Unit {

    override fun invoke() {
        host.findOnBackPressedDispatcher().onBackPressed()
    }

}
