/*
 * Each avatar size bundles four resource ids: a dimension for the diameter, a dimension for the
 * corner radius, a text style and a premium background drawable. Callers read the values they need
 * directly off the constant. An integer is turned into a size through the companion valueOf.
 */
package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ru.telvolin.design.avatar.R

/**
 * Size for Avatar
 *
 * [EXTRA_SMALL] - extra small size
 *
 * [SMALL] - small size
 *
 * [MEDIUM] - medium size
 *
 * [LARGE] - large size
 *
 * [EXTRA_LARGE] - extra large size
 *
 */
internal enum class AvatarSize(
    @DimenRes val diameter: Int,
    @DimenRes val cornerRadius: Int,
    @StyleRes val textStyle: Int,
    @DrawableRes val premiumDrawable: Int
) {
    /**
     * EXTRA_SMALL and SMALL share the same text style but use different dimensions and premium
     * drawables.
     */
    EXTRA_SMALL(
        diameter = R.dimen.mts_avatar_diameter_extra_small,
        cornerRadius = R.dimen.mts_avatar_corner_radius_extra_small,
        textStyle = R.style.MTS_Typography2_C1_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_extra_small
    ),
    SMALL(
        diameter = R.dimen.mts_avatar_diameter_small,
        cornerRadius = R.dimen.mts_avatar_corner_radius_small,
        textStyle = R.style.MTS_Typography2_C1_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_small
    ),
    MEDIUM(
        diameter = R.dimen.mts_avatar_diameter_medium,
        cornerRadius = R.dimen.mts_avatar_corner_radius_medium,
        textStyle = R.style.MTS_Typography2_P4_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_medium
    ),
    /**
     * The text style differs between MEDIUM, LARGE and EXTRA_LARGE, while all sizes follow the
     * same naming pattern for their dimension and drawable resources.
     */
    LARGE(
        diameter = R.dimen.mts_avatar_diameter_large,
        cornerRadius = R.dimen.mts_avatar_corner_radius_large,
        textStyle = R.style.MTS_Typography2_P3_MediumCompact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_large
    ),
    EXTRA_LARGE(
        diameter = R.dimen.mts_avatar_diameter_extra_large,
        cornerRadius = R.dimen.mts_avatar_corner_radius_extra_large,
        textStyle = R.style.MTS_Typography2_H4_Compact,
        premiumDrawable = R.drawable.bg_mts_premium_rounded_extra_large
    );

    internal companion object {
        /**
         * Matches by ordinal, so 2 gives MEDIUM, and any out-of-range value, such as 7, gives
         * EXTRA_SMALL; reordering the constants changes how stored integers decode.
         */
        fun valueOf(value: Int): AvatarSize = entries.firstOrNull { it.ordinal == value } ?: EXTRA_SMALL
    }
}
