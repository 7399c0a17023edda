/*
 * A click forwards the bound button to the owner's current clickHandler and does nothing when
 * there is none.
 */
package ru.telvolin.support_chat

import android.view.View

class ItemClickListener(
    private val owner: BotKeyboardStyle,
    private val item: BotButton
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.clickHandler?.invoke(item)
    }
}
