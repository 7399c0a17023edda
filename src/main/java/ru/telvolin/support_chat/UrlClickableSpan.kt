/*
 * A text span that passes its URL to a callback when clicked and draws its text without an
 * underline.
 */
package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

class UrlClickableSpan(
    private val url: String,
    onClicked: StringCallback
) : ClickableSpan() {
    /**
     * Held weakly so the span does not keep the callback alive. Once the callback is collected,
     * clicks do nothing.
     */
    private val onClicked = WeakReference(onClicked)

    override fun onClick(widget: View) {
        onClicked.get()?.onValue(url)
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        drawState.isUnderlineText = false
    }
}
