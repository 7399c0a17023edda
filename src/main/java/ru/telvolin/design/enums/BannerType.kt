package ru.telvolin.design.enums

import androidx.annotation.DimenRes
import ru.telvolin.design.banner.R

/**
 * Тип баннера.
 *
 *  @param PRIMARY стандартный тип.
 *  @param SECONDARY особенность данного типа - закругленные нижние углы.
 *  @param TERTIARY компактный тип с уменьшенными отступами и высотой.
 *
 *  @property radius радиус закругления для каждого типа. Представлен в виде id - ресурса размера.
 */
enum class BannerType(@DimenRes val radius: Int) {

    /**
     * PRIMARY and SECONDARY share the default corner radius resource, so radius alone does not
     * tell them apart.
     */
    PRIMARY(radius = R.dimen.mts_banner_default_corner_radius),
    SECONDARY(radius = R.dimen.mts_banner_default_corner_radius),
    TERTIARY(radius = R.dimen.mts_banner_tertiary_corner_radius);

    companion object {

        /**
         * Ordinals 0..2 map PRIMARY through TERTIARY, and any other value falls back to PRIMARY.
         */
        fun valueOf(value: Int): BannerType {

            return when (value) {
                PRIMARY.ordinal -> {
                    PRIMARY
                }
                SECONDARY.ordinal -> {
                    SECONDARY
                }
                TERTIARY.ordinal -> {
                    TERTIARY
                }
                else -> {
                    PRIMARY
                }
            }
        }
    }
}
