/*
 * Hides the bottom sheet once a drag pulls it below 0.4 of its slide offset, and ignores state
 * changes.
 */
package ru.telvolin.profile.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetHider(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so a sheet at
        // 0.3 or lower is hidden.
        if (slideOffset < 0.4f) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
