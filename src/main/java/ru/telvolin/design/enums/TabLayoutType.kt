/*
 * Maps each of two tab layout styles to the style, colour, dimension and drawable resources used
 * to draw its text and selection indicator. The companion lookup turns a stored integer back into
 * a style by declaration order.
 */
package ru.telvolin.design.enums

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ru.telvolin.design.tablayout.R

/**
 * The indicatorGravity values are raw integers, not resource ids like the other properties, so
 * they are read as they are.
 */
enum class TabLayoutType(
    @StyleRes val textAppearance: Int,
    @ColorRes val textColor: Int,
    @DimenRes val paddingTabsHorizontal: Int,
    @ColorRes val indicatorColor: Int,
    @DimenRes val indicatorHeight: Int,
    @DrawableRes val indicatorDrawable: Int,
    val indicatorGravity: Int
) {
    STROKE(
        textAppearance = R.style.MTS_Typography2_P3_MediumCompact,
        textColor = R.color.mts_tab_layout_stroke_text_selector,
        indicatorColor = R.color.control_primary_active,
        indicatorGravity = 0,
        indicatorDrawable = R.drawable.mts_tab_layout_indicator_stroke,
        paddingTabsHorizontal = R.dimen.mts_tab_layout_stroke_horizontal_padding,
        indicatorHeight = R.dimen.mts_tab_layout_indicator_stroke_height
    ),
    BUTTONS(
        textAppearance = R.style.MTS_Typography2_P4_MediumCompact,
        textColor = R.color.mts_tab_layout_button_text_selector,
        indicatorColor = R.color.control_secondary_active,
        indicatorGravity = 1,
        indicatorDrawable = R.drawable.mts_tab_layout_indicator_button,
        paddingTabsHorizontal = R.dimen.mts_tab_layout_button_horizontal_padding,
        indicatorHeight = R.dimen.mts_tab_layout_indicator_button_height
    );

    companion object {
        /**
         * Matches by ordinal, so the number depends on declaration order. For example, 0 gives
         * STROKE and 1 gives BUTTONS. Any other number, such as -1 or 5, quietly falls back to
         * STROKE instead of throwing as the generated valueOf(String) does.
         */
        fun valueOf(value: Int): TabLayoutType {
            return values().find {
                it.ordinal == value
            } ?: STROKE
        }
    }
}
