/*
 * Lets a screen pad its root by the bottom system bar inset and its toolbar by the top inset each
 * time window insets are applied.
 */
package ru.dortavo.smarthome.features.security.settings.utils.toolbar

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import timber.log.Timber

interface SystemBarsOffsetWithToolbarHandler {
    fun offsetScreenBySystemBarsInset(root: View, toolbar: View) {
        // Replaces any inset listener already set on root.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBarsInsets.bottom)
            toolbar.setPadding(
                toolbar.paddingLeft,
                systemBarsInsets.top,
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
            Timber.d("view offsets with bottom ${systemBarsInsets.bottom} and $toolbar with top ${systemBarsInsets.top}")
            // Returning CONSUMED stops the insets from being dispatched further down to child
            // views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
