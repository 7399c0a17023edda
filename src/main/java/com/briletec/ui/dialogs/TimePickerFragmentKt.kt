/*
 * Registers listeners for time picker results under REQ_TIME_PICK. The Fragment variant listens on
 * parentFragmentManager, so it hears a picker that posts to that same manager.
 */
@file:JvmName("TimePickerFragmentKt")

package com.briletec.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setDateResultListener(listener: (DateResult) -> Unit) {
    // The listener is skipped whenever DateResult.fromBundle returns null.
    supportFragmentManager.setFragmentResultListener(TimePickerFragment.REQ_TIME_PICK, this) { _, bundle ->
        DateResult.fromBundle(bundle)?.let(listener)
    }
}

fun Fragment.setDateResultListener(listener: (DateResult) -> Unit) {
    parentFragmentManager.setFragmentResultListener(TimePickerFragment.REQ_TIME_PICK, this) { _, bundle ->
        DateResult.fromBundle(bundle)?.let(listener)
    }
}
