package ru.dortavo.smarthome.core.utils.android.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The activity this context belongs to, unwrapping context wrappers; null when there is none. */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** A Group has no area of its own: the listener goes on every view the group references. */
fun Group.addOnClickListener(listener: (View) -> Unit) {
    val root = rootView
    referencedIds.forEach { id -> root.findViewById<View>(id)?.setOnClickListener(listener) }
}

/** Clicks that come within [debounceMs] of the last handled one are dropped. */
fun View.setOnClickListenerWithDebounce(debounceMs: Long = 500L, listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= debounceMs) {
            lastClick = now
            listener(view)
        }
    }
}

/** Calls [onClick] when a touch ends on the right compound drawable (the end drawable in LTR). */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setRightCompoundDrawableClickListener(onClick: () -> Unit) {
    setOnTouchListener { view, event ->
        val drawable = (view as TextView).compoundDrawables[2] ?: return@setOnTouchListener false
        val onDrawable = event.x >= view.width - view.paddingRight - drawable.bounds.width()
        if (onDrawable && event.action == MotionEvent.ACTION_UP) {
            onClick()
            true
        } else {
            onDrawable
        }
    }
}

/** Pins the view to all four sides of its parent with any size, in [constraintSet]. */
fun View.matchParent(constraintSet: ConstraintSet) {
    constraintSet.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
    constraintSet.constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
    constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
}

/** Full parent width less [horizontalMargin] each side, [bottomMargin] above the parent's bottom, no top constraint. */
fun View.matchWidthAlignBottom(constraintSet: ConstraintSet, horizontalMargin: Int, bottomMargin: Int) {
    constraintSet.clear(id, ConstraintSet.TOP)
    constraintSet.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
    constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
    constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
    constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin)
}

fun View.getActivity(): Activity? = context.getActivity()
