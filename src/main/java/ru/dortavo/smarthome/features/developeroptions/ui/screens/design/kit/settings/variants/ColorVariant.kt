/*
 * Pairs an optional color resource with its label's string resource.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class ColorVariant(
    @ColorRes val colorResId: Int?,
    @StringRes val textResId: Int
)
