package ru.telvolin.paysdk.presentation.common

import android.view.View

/** Calls [onHeightChanged] whenever a layout pass changes the view's height. */
internal class OnHeightChangeListener(private val onHeightChanged: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (bottom - top != oldBottom - oldTop) onHeightChanged()
    }
}
