/*
 * Two parcelable singleton cases, InHome and OutHome, so the chosen type can be passed in a Bundle
 * or Intent.
 */
package ru.dortavo.smarthome.features.scripts.inouthome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ScriptType : Parcelable {
    @Parcelize
    data object InHome : ScriptType

    @Parcelize
    data object OutHome : ScriptType
}
