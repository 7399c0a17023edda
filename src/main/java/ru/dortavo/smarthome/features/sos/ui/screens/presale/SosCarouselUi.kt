/*
 * Holds the display data for one carousel card: a number plus image and text resource ids.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.presale

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SosCarouselUi(
    val number: String,
    @DrawableRes
    val image: Int,
    @StringRes
    val text: Int,
)
