/*
 * A constraint layout that rejects a touch when another window fully or partially covers this one,
 * on top of the default security filter.
 */
package ru.dortavo.smarthome.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class NotObscuredConstraintLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFilterTouchEventForSecurity(event: MotionEvent?): Boolean {
        // A null event fails both checks, so it is always rejected.
        val notObscured = event != null && ((event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) == 0)
        val securityCheck = event != null && ((event.flags and MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) == 0)
        return super.onFilterTouchEventForSecurity(event) && notObscured && securityCheck
    }
}
