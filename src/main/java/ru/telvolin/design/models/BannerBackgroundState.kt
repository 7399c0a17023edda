package ru.telvolin.design.models

import androidx.annotation.ColorRes
import ru.telvolin.design.banner.R

/**
 * Перечисление цвета фона компонента баннер.
 */
enum class BannerBackgroundState(
    @ColorRes
    val background: Int
) {
    /**
     * Белый фон
     */
    WHITE(R.color.background_primary_elevated),

    /**
     * Серый фон
     */
    GREY(R.color.background_secondary),

    /**
     * Инвертированный фон
     */
    INVERTED(R.color.background_inverted)
    ;

    companion object {
        /**
         * Получение значения перечисления по ключу.
         */
        fun valueOf(value: Int): BannerBackgroundState {
            // Keys are declaration ordinals (WHITE 0, GREY 1, INVERTED 2). Any other value,
            // including negatives, falls back to WHITE.
            return values().find { it.ordinal == value } ?: WHITE
        }
    }
}
