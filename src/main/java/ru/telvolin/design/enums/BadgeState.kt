/*
 * Pairs each badge state with a background drawable and a text colour resource, and decodes an
 * integer to a state by ordinal.
 */
package ru.telvolin.design.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.tablayout.R

internal enum class BadgeState(@DrawableRes val background: Int, @ColorRes val textColor: Int) {
    PRIMARY(background = R.drawable.mts_counter_primary_background, textColor = R.color.greyscale_0),
    SECONDARY(background = R.drawable.mts_counter_secondary_background, textColor = R.color.text_primary),
    SECONDARY_ALTERNATIVE(background = R.drawable.mts_counter_secondary_alternative_background, textColor = R.color.text_primary);

    companion object {
        fun valueOf(value: Int): BadgeState {
            // Any value without a matching ordinal, such as 5, falls back to PRIMARY.
            return BadgeState.values().firstOrNull { state ->
                state.ordinal == value
            } ?: PRIMARY
        }
    }
}
