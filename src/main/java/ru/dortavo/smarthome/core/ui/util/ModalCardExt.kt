package ru.dortavo.smarthome.core.ui.util

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.extensions.hideDim

/**
 * Configures existing modal card
 * Breaks abstraction in that it hardcodes removing dim in lifecycle, unless the status bar is transparent
 */
fun BaseMTSModalCard.configure(isCancellable: Boolean) {
    // Adds a new observer on every call, so calling this twice on one card runs both observers.
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->

            if (event == Lifecycle.Event.ON_START) {
                // Applied on each ON_START, so the setting holds again whenever the card restarts.
                setCancelable(isCancellable)
            }

            if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy the activity dim is removed, except when the status bar is
                // transparent. Nothing happens if the card has no activity.
                if (activity?.window?.statusBarColor == Color.TRANSPARENT) {
                    return@LifecycleEventObserver
                }

                activity?.hideDim(0)
            }
        },
    )
}
