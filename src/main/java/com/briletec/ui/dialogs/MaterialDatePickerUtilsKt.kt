@file:JvmName("MaterialDatePickerUtilsKt")

package com.briletec.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Displays a material dialog.
 *
 * @param args arguments that will be in the parameters [MaterialDatePicker.getArguments]
 * @param tag material dialog tag
 */
fun FragmentActivity.showMaterialDatePicker(picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null) {
    MaterialDatePickerUtils.show(supportFragmentManager, picker, args, tag)
}

/**
 * Displays a material dialog.
 *
 * @param args arguments that will be in the parameters [MaterialDatePicker.getArguments]
 * @param tag material dialog tag
 */
fun Fragment.showMaterialDatePicker(picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null) {
    // A fragment shows the picker in its parent manager, which is the one its result listener
    // watches.
    MaterialDatePickerUtils.show(parentFragmentManager, picker, args, tag)
}

/**
 * Set date result listener.
 */
fun FragmentActivity.setMaterialDateResultListener(listener: (result: MaterialDateResult) -> Unit) {
    // Pickers restored with the activity need their callbacks before results can arrive.
    MaterialDatePickerUtils.prepareCallbacks(supportFragmentManager)
    // One listener per request key per manager: a later call replaces this one. Results arrive
    // only while this owner is started, and the listener is dropped when it is destroyed.
    supportFragmentManager.setFragmentResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, this) { _, bundle ->
        MaterialDateResult.fromBundle(bundle)?.let(listener)
    }
}

/**
 * Set date result listener.
 */
fun Fragment.setMaterialDateResultListener(listener: (result: MaterialDateResult) -> Unit) {
    MaterialDatePickerUtils.prepareCallbacks(parentFragmentManager)
    parentFragmentManager.setFragmentResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, this) { _, bundle ->
        MaterialDateResult.fromBundle(bundle)?.let(listener)
    }
}
