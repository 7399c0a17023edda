/*
 * Hides the dialog once its bottom sheet settles into the hidden or collapsed state. Slide
 * progress is ignored, so dragging alone never hides it.
 */
package ru.telvolin.sso.view.bottomdialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetHideCallback(
    private val dialog: BaseBottomDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState in arrayOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED)) {
            dialog.hide()
        }
    }

}
