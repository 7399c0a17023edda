/*
 * Maps a boolean progress flag onto the Button's loader state, switching the loader only when the
 * value actually changes.
 */
package ru.dortavo.smarthome.core.utils.android.views

import ru.telvolin.design.Button
import ru.telvolin.design.ButtonLoaderState

var Button.isInProgress: Boolean
    get() = loaderState == ButtonLoaderState.ENABLED
    set(value) {
        if (isInProgress != value) {
            if (value) {
                enableLoader()
            } else {
                disableLoader()
            }
        }
    }

/**
 * Renamed on the JVM because the property setter already compiles to setInProgress.
 */
@JvmName("setInProgressValue")
fun Button.setInProgress(inProgress: Boolean) {
    isInProgress = inProgress
}
