/*
 * Parcelable alignment choices that applyAlignment maps onto a TextView; Justify is the only one
 * that needs a step after layout.
 */
package ru.dortavo.smarthome.core.ui.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TextAlignment : Parcelable {
    @Parcelize
    data object Left : TextAlignment()

    @Parcelize
    data object Center : TextAlignment()

    @Parcelize
    data object Right : TextAlignment()

    @Parcelize
    data object Justify : TextAlignment()
}
