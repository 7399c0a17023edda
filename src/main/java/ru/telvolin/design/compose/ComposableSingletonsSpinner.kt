/*
 * Wraps Spinners.LargeAccent in a stored composable lambda so it can be reused as a sample.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSpinner {
    val largeAccentSpinnerSample: @Composable () -> Unit = {
        Spinners.LargeAccent()
    }
}
