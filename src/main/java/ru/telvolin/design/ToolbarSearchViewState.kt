package ru.telvolin.design

/**
 * @property DISABLED поле поиска является неизменяемым
 * @property ENABLED поле поиска можно редактировать
 */
enum class ToolbarSearchViewState {
    /**
     * поле поиска является неизменяемым
     */
    DISABLED,

    /**
     * поле поиска можно редактировать
     */
    ENABLED;

    companion object {
        /**
         * Получить возможность редактировать поле поиска
         *
         * @param value целочисленное значение возможности редактирования поля поиска
         * @return возможность редактировать поле поиска
         */
        fun valueOf(value: Int): ToolbarSearchViewState = when (value) {
            // Ordinal 0 gives DISABLED and 1 gives ENABLED. Any other value yields DISABLED, so
            // unknown input leaves the field non-editable.
            DISABLED.ordinal -> DISABLED
            ENABLED.ordinal -> ENABLED
            else -> DISABLED
        }
    }
}
