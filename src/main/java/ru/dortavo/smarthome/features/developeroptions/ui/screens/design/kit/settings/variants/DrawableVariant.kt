/*
 * Pairs an optional drawable icon resource with its label's string resource.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DrawableVariant(
    @DrawableRes val iconResId: Int?,
    @StringRes val textResId: Int
)
