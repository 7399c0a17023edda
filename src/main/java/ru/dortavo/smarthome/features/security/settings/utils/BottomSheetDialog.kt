/*
 * Expands a bottom sheet dialog fragment to the window height and pins it in the expanded state,
 * with the height taken from the Activity's display metrics.
 */
package ru.dortavo.smarthome.features.security.settings.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.dortavo.smarthome.R

internal fun BottomSheetDialogFragment.setFullscreen(hideable: Boolean = true) {
    // Must run after the dialog exists and its sheet view is inflated, otherwise the non-null
    // assertion throws.
    val bottomSheet = this.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
    val behavior = BottomSheetBehavior.from(bottomSheet)

    val layoutParams = bottomSheet.layoutParams
    val windowHeight = this.context?.getWindowHeight()
    if (layoutParams != null) {
        // The height stays unchanged only when the fragment has no context.
        layoutParams.height = windowHeight ?: layoutParams.height
    }

    if (hideable) {
        behavior.isHideable = false
        behavior.isDraggable = false
    }

    bottomSheet.layoutParams = layoutParams
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

fun Context.getWindowHeight(): Int {
    val displayMetrics = DisplayMetrics()
    (this as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}
