package ru.telvolin.design

/**
 * @property TOOLBAR Стандартный фон под тулбаром
 * @property PROFILE Кастомный фон под тулбаром
 */
enum class ToolbarHeaderState {
    /**
     * Стандартный фон под тулбаром
     */
    TOOLBAR,

    /**
     * Кастомный фон под тулбаром
     */
    PROFILE;

    companion object {
        /**
         * Получить тип фона под тулбаром
         *
         * @param value целочисленное значение типа фона под тулбаром
         * @return Тип фона под тулбаром
         */
        fun valueOf(value: Int): ToolbarHeaderState =
            when (value) {
                // Matches by ordinal, so 0 is TOOLBAR and 1 is PROFILE. Reordering the entries
                // changes this mapping, and unknown values give TOOLBAR.
                TOOLBAR.ordinal -> TOOLBAR
                PROFILE.ordinal -> PROFILE
                else -> TOOLBAR
            }
    }
}
