/*
 * Settings for the seekbar demo: value range, step, trailing text, an active flag and an optional
 * drawable icon, where null means no icon.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content

import androidx.annotation.DrawableRes

data class AnimatedHorizontalSeekbarState(
    val minValue: Float = 0f,
    val maxValue: Float = 100f,
    val stepSize: Int = 1,
    val rightText: String = "",
    val isActive: Boolean = true,
    @DrawableRes val icon: Int? = null
)
