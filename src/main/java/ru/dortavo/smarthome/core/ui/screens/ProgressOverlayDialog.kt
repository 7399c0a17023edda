/*
 * Shows a full-screen progress overlay as a dialog fragment that the user cannot dismiss, using
 * the core UI layout and the OverlayDialog style. Callers get instances through create() and can
 * use TAG when adding it to a fragment manager.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.databinding.DialogProgressOverlayBinding

class ProgressOverlayDialog : DialogFragment(R.layout.dialog_progress_overlay) {

    private val binding by viewBinding(DialogProgressOverlayBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OverlayDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // consume the click event so it does not propagate beyond the dialog
            root.setOnClickListener { }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set before the dialog is built, so back presses and outside touches cannot
        // dismiss the overlay.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {

        const val TAG = "ProgressOverlayDialog"

        fun create(): ProgressOverlayDialog {
            return ProgressOverlayDialog()
        }
    }
}
