/*
 * Callback that triggers the fragment's back-press dispatcher, as a system back press would.
 */
package ru.telvolin.support_chat

class DispatcherBackPressAction(private val fragment: AppealInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.findOnBackPressedDispatcher().onBackPressed()
    }
}
