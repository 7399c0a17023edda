package ru.telvolin.sso.view.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Actions the dialog's small adapters wrap. */
internal typealias CancelDeleteAction = () -> Unit
internal typealias AccountDialogAction = () -> Unit

/**
 * The SDK's bottom sheet: opened expanded in the theme from its arguments; collapsing it hides it.
 */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    /** Fills the view created by onCreateView. */
    abstract fun createView(view: View, savedInstanceState: Bundle?)

    override fun getTheme(): Int = DialogThemeProvider(this).invoke()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.addBottomSheetCallback(BottomSheetHideCallback(this@BaseBottomDialog))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createView(view, savedInstanceState)
    }

    /** Closes the dialog if it is shown. */
    fun hide() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
