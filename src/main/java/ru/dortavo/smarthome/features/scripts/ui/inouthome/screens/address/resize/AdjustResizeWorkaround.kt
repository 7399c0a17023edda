@file:JvmName("AdjustResizeLifecycleObserverWorkaroundKt")

package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.resize

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.dortavo.smarthome.core.utils.lang.asWeakRef

/**
 * Keeps the bottom sheet content above the keyboard while the view lifecycle is started.
 */
fun BottomSheetDialogFragment.adjustResizeWorkaround() {
    // Must run once the view exists, since viewLifecycleOwner throws outside the view's lifetime;
    // the observer then follows that view lifecycle.
    viewLifecycleOwner.lifecycle.addObserver(AdjustResizeLifecycleObserverWorkaround(this.asWeakRef()))
}
