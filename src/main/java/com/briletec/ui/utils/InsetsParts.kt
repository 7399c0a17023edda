package com.briletec.ui.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A view laid over the bottom of the window's decor that paints behind the navigation bar; its
 * height follows the navigation bar inset.
 */
class NavigationBackground(window: Window) {
    val vBottom: View = View(window.context).also { view ->
        (window.decorView as? ViewGroup)?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM))
    }

    fun applyInsets(insets: WindowInsetsCompat) {
        val height = insets.navigationBars().bottom
        vBottom.updateLayoutParams<ViewGroup.LayoutParams> { this.height = height }
    }
}

/** Collapses the app bar while the keyboard is shown, and expands it again when it hides. */
class AppBarImeCollapser(private val appBar: AppBarLayout, private val root: View) {
    private var imeShown = false

    fun onInsetsChanged(imeBottom: Int) {
        val shown = imeBottom > 0
        if (shown == imeShown) return
        imeShown = shown
        if (root.isAttachedToWindow) appBar.setExpanded(!shown, true)
    }
}

/** The bottom edge of the view in its window, in pixels. */
fun View.totalBottom(): Int = IntArray(2).also { getLocationInWindow(it) }[1] + height

/** The sheet's container view, once the dialog has its content. */
val BottomSheetDialog.bottomSheet: FrameLayout?
    get() = findViewById(com.google.android.material.R.id.design_bottom_sheet)

fun <V : View> BottomSheetBehavior<V>.addCallback(onSlide: (View, Float) -> Unit, onStateChanged: ((View, Int) -> Unit)? = null) =
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) { onStateChanged?.invoke(bottomSheet, newState) }
        override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide(bottomSheet, slideOffset)
    })
