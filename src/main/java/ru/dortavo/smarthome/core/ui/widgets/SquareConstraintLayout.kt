/*
 * Makes a ConstraintLayout square by measuring it with its width spec for both sides.
 */
package ru.dortavo.smarthome.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout as tall as it is wide. */
class SquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is dropped; an exact width of 300 px gives a 300 by 300 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
