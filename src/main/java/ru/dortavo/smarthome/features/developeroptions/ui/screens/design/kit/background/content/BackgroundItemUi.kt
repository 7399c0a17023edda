/*
 * Describes one background entry: its display label, its drawable resource, and whether it is
 * shown unstretched (stretching is on by default).
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.content

import androidx.annotation.DrawableRes

data class BackgroundItemUi(
    val name: String,
    @DrawableRes val imageRes: Int,
    val withoutStretch: Boolean = false,
)
