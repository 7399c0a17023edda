package ru.telvolin.design

import ru.telvolin.design.spinner.R

/**
 * Значения цветов для индикатора загрузки [Spinner].
 */
enum class SpinnerColor(val value: Int) {
    /**
     * The entry order sets the ordinal that valueOf(Int) matches.
     */
    Accent(value = R.color.brand_primary),
    AlwaysWhite(value = R.color.greyscale_0),
    AlwaysBlack(value = R.color.greyscale_900),
    Default(value = R.color.icon_primary),
    Negative(value = R.color.accent_negative),
    Inverted(value = R.color.text_inverted),
    ;

    /**
     * valueOf(Int) matches the position in the enum, not the colour resource. Unknown positions
     * fall back to Accent.
     */
    companion object {
        /**
         * Позволяет получить элемент перечисления типа цвета [SpinnerColor] по его значению
         *
         * @param value позиция цвета в перечислении [SpinnerColor]
         * @return элемент перечисления типа [SpinnerColor], соответствующий переданному значению
         */
        fun valueOf(value: Int) = SpinnerColor.values().find { it.ordinal == value } ?: Accent
    }
}
