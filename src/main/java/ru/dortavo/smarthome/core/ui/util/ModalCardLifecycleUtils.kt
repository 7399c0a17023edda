/*
 * Fluent helpers that run a callback on a modal card when its lifecycle reaches ON_CREATE or
 * ON_START, then return the same card so calls can be chained.
 */
package ru.dortavo.smarthome.core.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.telvolin.design.BaseMTSModalCard

fun <T : BaseMTSModalCard> T.onCreate(action: (T) -> Unit): T = apply {
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                action(this)
            }
        },
    )
}

/**
 * The action runs again on every start, not only the first.
 */
fun <T : BaseMTSModalCard> T.onStart(action: (T) -> Unit): T = apply {
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                action(this)
            }
        },
    )
}
