/*
 * Maps each description state to color and text style resource ids for both the description and
 * title lines. Only ARMED gives the description the large H3 wide style and dims the title. The
 * two default entries keep a compact description under a white medium title.
 */
package ru.dortavo.smarthome.features.security.main_widget.params

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import ru.dortavo.smarthome.R

enum class WidgetDescriptionStyles(
    @ColorRes
    val descriptionColor: Int,
    @StyleRes
    val descriptionStyle: Int,
    @ColorRes
    val titleColor: Int,
    @StyleRes
    val titleStyle: Int
) {
    ARMED(
        descriptionColor = R.color.text_always_white,
        descriptionStyle = R.style.MTS_Typography2_H3_Wide,
        titleColor = R.color.text_inactive_white,
        titleStyle = R.style.MTS_Typography2_P4_RegularCompact
    ),
    DEFAULT_ON(
        descriptionColor = R.color.text_secondary,
        descriptionStyle = R.style.MTS_Typography2_P4_RegularCompact,
        titleColor = R.color.text_always_white,
        titleStyle = R.style.MTS_Typography2_P3_MediumCompact
    ),
    /**
     * Matches DEFAULT_ON in every resource except descriptionColor.
     */
    DEFAULT_OFF(
        descriptionColor = R.color.text_inactive_white,
        descriptionStyle = R.style.MTS_Typography2_P4_RegularCompact,
        titleColor = R.color.text_always_white,
        titleStyle = R.style.MTS_Typography2_P3_MediumCompact
    )
}
