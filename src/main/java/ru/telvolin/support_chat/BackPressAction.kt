/*
 * Each call triggers onBackPressed on the dispatcher the owner returns.
 */
package ru.telvolin.support_chat

class BackPressAction(private val owner: CallsFragment) : () -> Unit {
    override fun invoke() =
        owner.findOnBackPressedDispatcher().onBackPressed()
}
