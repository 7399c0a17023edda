package com.briletec.ui.utils

import android.view.View
import androidx.core.view.ViewCompat

/** Moves a view up or down from where its layout put it (layoutTop) by an offset that survives no layout. */
class ViewOffsetHelper(private val view: View) {
    var layoutTop: Int = view.top
        private set
    private var offsetTop = 0

    /** Records the laid-out position again and re-applies the offset. */
    fun onViewLayout() {
        layoutTop = view.top
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.top - layoutTop))
    }

    /** False when the offset is already the given one. */
    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (offsetTop == offset) return false
        offsetTop = offset
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.top - layoutTop))
        return true
    }
}
