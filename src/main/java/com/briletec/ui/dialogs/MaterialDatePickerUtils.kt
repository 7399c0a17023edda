/*
 * Shows MaterialDatePicker dialogs and attaches listeners so that every positive, negative or
 * cancel outcome is reported twice: once as a fragment result under REQ_MATERIAL_DATE_PICK on the
 * picker's parent fragment manager, and once as a local broadcast with ACTION_MATERIAL_DATE_PICK.
 * show merges the caller's arguments, attaches the callbacks, then shows the dialog. The public
 * prepareCallbacks re-attaches listeners to pickers already held by a fragment manager. Both
 * channels carry the picker's arguments as extras.
 */
package com.briletec.ui.dialogs

import android.os.Bundle
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.briletec.ui.utils.sendLocalBroadcast

object MaterialDatePickerUtils {

    const val REQ_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.REQ_MATERIAL_DATE_PICK"

    const val ACTION_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.ACTION_DATE_PICK"

    /**
     * Displays a material dialog.
     *
     * @param args arguments that will be in the parameters [MaterialDatePicker.getArguments]
     * @param tag material dialog tag
     */
    fun show(fragmentManager: FragmentManager, picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null) {
        // With no existing arguments, args becomes the bundle as is; otherwise its entries are
        // added, replacing any equal keys.
        if (picker.arguments == null) {
            picker.arguments = args
        } else args?.let { picker.arguments?.putAll(args) }
        prepareCallbacks(picker)
        // Without a tag the action string is used, and that tag is copied into every result this
        // picker sends.
        picker.show(fragmentManager, tag ?: ACTION_MATERIAL_DATE_PICK)
    }

    /**
     * Find all MaterialDatePicker fragments and assign them the correct callbacks.
     */
    fun prepareCallbacks(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach { if(it is MaterialDatePicker<*>) {
            prepareCallbacks(it)
        } }
    }

    // Result ids: -1 positive, -2 negative button, -3 cancelled
    private fun prepareCallbacks(picker: MaterialDatePicker<*>) {
        // A single date arrives as a Long and gets id -1; a range arrives as a Pair and keeps id
        // null, so callers tell ranges apart by id and end.
        picker.addOnPositiveButtonClickListener { selection ->
            if (selection is Long) {
                setResult(picker, MaterialDateResult(start = selection, tag = picker.tag.toString(), id = -1))
            } else if(selection is Pair<*, *>) {
                setResult(picker, MaterialDateResult(start = selection.first as Long, end = selection.second as Long, tag = picker.tag.toString()))
            }
        }
        picker.addOnCancelListener { setResult(picker, MaterialDateResult(tag = picker.tag.toString(), id = -3)) }
        picker.addOnNegativeButtonClickListener { setResult(picker, MaterialDateResult(tag = picker.tag.toString(), id = -2)) }
    }

    /**
     * The fragment result always goes out, but the broadcast is skipped when the picker has no
     * context.
     */
    private fun setResult(picker: MaterialDatePicker<*>, result: MaterialDateResult) {
        picker.parentFragmentManager.setFragmentResult(REQ_MATERIAL_DATE_PICK, result.toBundle(picker.arguments))
        picker.context?.let {
                it.sendLocalBroadcast(result.toIntent(ACTION_MATERIAL_DATE_PICK, picker.arguments))
        }
    }
}
