/*
 * Extension helpers that let a fragment act on its host activity's window and on fragment
 * managers: hiding the keyboard, switching fullscreen orientation, setting screen brightness,
 * dismissing modals, showing single-instance dialogs and opening app settings. Calls made through
 * requireActivity throw when the fragment is not attached, while those made through activity or
 * context do nothing.
 */
package ru.dortavo.smarthome.core.ui.base

import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.design.MTSModalCard
import ru.dortavo.smarthome.core.ui.screens.AppSettingsScreen
import ru.dortavo.smarthome.core.utils.android.hideKeyboard
import ru.dortavo.smarthome.core.utils.lang.asWeakRef

fun Fragment.adjustResize() {
    // Uses viewLifecycleOwner, so it must be called while the fragment's view exists; the fragment
    // is held only through a weak reference.
    viewLifecycleOwner.lifecycle.addObserver(AdjustResizeLifecycleObserver(asWeakRef()))
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.dismissChildManagerMtsModalCard() {
    childFragmentManager.findFragmentByTag(MTSModalCard.TAG)?.let { dialogFragment ->
        (dialogFragment as DialogFragment).dismiss()
    }
}

fun Fragment.setLandscapeOrientation() {
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
}

fun Fragment.setPortraitOrientation() {
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun DialogFragment.showSingleInstance(fragmentManager: FragmentManager, tag: String? = null) {
    // Skipped when a fragment of the same class is already in the manager, whatever its tag, or
    // when state is saved, since showing then would throw.
    if (!fragmentManager.fragments.any { fragment: Fragment ->
            fragment.javaClass.name == javaClass.name
        } && !fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}

fun Fragment.openAppSettings() {
    context?.let { context ->
        AppSettingsScreen().getActivityIntent(context)?.let { intent -> startActivity(intent) }
    }
}

/**
 * Maps 0..100 to 0.0..1.0, so 75 becomes 0.75f; no clamping is applied.
 */
fun Fragment.setBrightness(percent: Int) = setBrightness(percent.toFloat() / 100)

/**
 * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
 */
fun Fragment.resetBrightness() = setBrightness(brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

private fun Fragment.setBrightness(brightness: Float) {
    activity?.window?.let { window: Window ->
        window.attributes = window.attributes.apply {
            screenBrightness = brightness
        }
    }
}
