/*
 * Forwards each bot button click into the owner's botButtonClickFlow through tryEmit.
 */
package ru.telvolin.support_chat

class ButtonEmitter(
    private val owner: BotKeyboardViewHolder,
) : (BotButtonData) -> Unit {

    override fun invoke(button: BotButtonData) {
        owner.botButtonClickFlow.tryEmit(button)
    }
}
