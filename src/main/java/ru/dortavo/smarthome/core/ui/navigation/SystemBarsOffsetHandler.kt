/*
 * Pads a view so its content clears the system bars: implementers call offsetViewByInsets on a
 * view, and the installed listener sets top and bottom insets as padding whenever insets are
 * dispatched.
 */
package ru.dortavo.smarthome.core.ui.navigation

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import timber.log.Timber

internal interface SystemBarsOffsetHandler {
    val fitsSystemBars: Boolean
        get() = true

    fun offsetViewByInsets(candidate: View, insetsType: Int = WindowInsetsCompat.Type.systemBars()) {
        if (fitsSystemBars.not()) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { view, insets ->
            val systemBars = insets.getInsets(insetsType)
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
            Timber.d("view offsets with top ${systemBars.top} and bottom ${systemBars.bottom}")
            // Returning CONSUMED stops the insets from reaching child views, so they are not
            // padded again.
            WindowInsetsCompat.CONSUMED
        }
    }
}
