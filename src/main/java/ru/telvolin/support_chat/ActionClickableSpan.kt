/*
 * A text span that runs the given callback when clicked and draws its text in the given color,
 * with no underline.
 */
package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(
    private val onClick: () -> Unit,
    private val color: Int
) : ClickableSpan() {

    private val underlined: Boolean = false

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Calling super first lets the color and underline settings below override the defaults.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underlined
    }
}
