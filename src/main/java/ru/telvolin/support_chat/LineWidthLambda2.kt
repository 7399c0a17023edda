/*
 * Wraps a static text layout as a function that maps a line index to that line's width.
 */
package ru.telvolin.support_chat

import android.text.StaticLayout

class LineWidthLambda2(
    private val layout: StaticLayout,
) : (Int) -> Float {

    override fun invoke(line: Int): Float {
        return layout.getLineWidth(line)
    }
}
