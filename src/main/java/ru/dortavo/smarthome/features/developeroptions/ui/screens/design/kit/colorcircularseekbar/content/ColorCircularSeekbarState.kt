package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content

import android.graphics.Color

data class ColorCircularSeekbarState(
    val isDisabled: Boolean = false,
    val isOn: Boolean = false,
    val startGradientColor: Int = Color.argb(153, 255, 255, 255),
    val endGradientColor: Int = Color.argb(153, 0, 133, 255),
    val showSpinner: Boolean = false,
    val errorResId: Int? = null,
    val whitePoint: Int = 0
) {
    /**
     * Lowercase ARGB hex padded to eight digits, so leading zero digits are kept. The default start color
     * gives "#99ffffff".
     */
    fun startGradientColorString(): String = Integer.toHexString(startGradientColor).padStart(8, '0').let { "#$it" }
    fun endGradientColorString(): String = Integer.toHexString(endGradientColor).padStart(8, '0').let { "#$it" }
}
