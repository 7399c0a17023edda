package ru.telvolin.design

/**
 * Расположение Toolbar.Title
 *
 * @property TITLE_TOP Заголовок находится выше подзаголовка
 * @property SUBTITLE_TOP Заголовок находится ниже подзаголовка
 */
enum class ToolbarTitlePositionState {
    /**
     * Заголовок находится выше подзаголовка
     */
    TITLE_TOP,

    /**
     * Заголовок находится ниже подзаголовка
     */
    SUBTITLE_TOP;

    companion object {
        /**
         * Получить положение Toolbar.Title
         *
         * @param value целочисленное значение положения Toolbar.Title
         * @return положение Toolbar.Title
         */
        fun valueOf(value: Int): ToolbarTitlePositionState = when (value) {
            // Ordinal 0 maps to TITLE_TOP and 1 to SUBTITLE_TOP, and anything else falls back to
            // TITLE_TOP. Reordering the entries changes what each integer means.
            TITLE_TOP.ordinal -> TITLE_TOP
            SUBTITLE_TOP.ordinal -> SUBTITLE_TOP
            else -> TITLE_TOP
        }
    }
}
