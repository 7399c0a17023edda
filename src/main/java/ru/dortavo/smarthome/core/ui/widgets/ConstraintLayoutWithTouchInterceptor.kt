/*
 * A ConstraintLayout that reports taps and raw touches while its children still receive the
 * events. Each dispatched event first goes to touchListener. The intercept step then feeds a
 * GestureDetector, whose confirmed single tap calls clickListener, without taking the gesture from
 * the children.
 */
package ru.dortavo.smarthome.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutWithTouchInterceptor @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    attrs: Int = 0,
    style: Int = 0
) : ConstraintLayout(context, attr, attrs, style) {
    private val gestureDetector: GestureDetector
    /**
     * The setter also installs or clears the view's own click listener, using the same callback.
     */
    var clickListener: (() -> Unit)? = null
        set(value) {
            if (value == null) {
                setOnClickListener(null)
            } else {
                setOnClickListener { value.invoke() }
            }
            field = value
        }
    var touchListener: ((MotionEvent) -> Unit)? = null

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                clickListener?.invoke()
                return true
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        // The result comes from super, so the detector only observes the event and never decides
        // interception.
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
