/*
 * Extension that makes a bottom sheet dialog open fully expanded once shown, skipping the
 * collapsed state.
 */
@file:JvmName("BaseBottomSheetDialogFragmentKt")

package ru.dortavo.smarthome.core.ui.base

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.dortavo.smarthome.core.ui.R

fun Dialog.expand(): Dialog {
    // This replaces any existing show listener; if no design_bottom_sheet view is found, nothing
    // changes.
    this@expand.setOnShowListener {
        val bottomSheet = findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it)?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    return this
}
