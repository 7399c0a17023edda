/*
 * Describes an integer slider range and converts between a slider position, counted in steps from
 * min, and the percent value it stands for. resolveMaxValue gives the number of steps; mapFrom
 * builds the preset ranges and can attach hint text to chosen values.
 */
package ru.dortavo.smarthome.features.devices.ui.common.slider

import kotlin.math.roundToInt

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

data class SliderConfig(
    val step: Int,
    val min: Int,
    val max: Int,
    val hintValuesMap: Map<Int, String> = emptyMap(),
) {
    enum class SupportedConfigs {
        HUMIDIFIER,
        HUMIDIFIER_POLARIS
    }

    /**
     * Rounds the position to whole steps: with the HUMIDIFIER preset (step 5, min 35), 3.4 rounds
     * to 3 and gives 35 + 15 = 50. The result is not capped at max.
     */
    fun scaleToPercent(progress: Float): Int {
        return when {
            // Any position below 1, including 0.6, maps straight to min and is not rounded up.
            progress < 1 -> min
            else -> min + (progress.roundToInt() * step) // min + offset
        }
    }

    fun percentToScale(percent: Int): Float {
        // Integer division drops partial steps: 52 with min 35 and step 5 gives 17 / 5 = 3. Values
        // below min come out as 0.
        return ((percent - min) / step)
            .coerceAtLeast(0)
            .toFloat()
    }

    fun getValidatedPercent(percent: Int?): Int? {
        return percent?.coerceAtLeast(min)?.coerceAtMost(max)
    }

    fun resolveMaxValue(): Float {
        // For HUMIDIFIER this is (80 - 35) / 5 = 9 steps.
        return ((max - min) / step).toFloat()
    }

    fun isBorderValue(percent: Int): Boolean {
        return percent == max || percent == min
    }

    companion object {
        fun mapFrom(type: SupportedConfigs, resourcesProvider: ResourcesProvider) = when (type) {
            SupportedConfigs.HUMIDIFIER_POLARIS -> SliderConfig(5, 30, 75)
            SupportedConfigs.HUMIDIFIER -> SliderConfig(
                5, 35, 80,
                hintValuesMap = mapOf(
                    35 to resourcesProvider.getString(R.string.device_humidifier_hint_without_humidity_control),
                )
            )
        }
    }
}
