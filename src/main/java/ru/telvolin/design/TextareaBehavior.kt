package ru.telvolin.design

/**
 * Поведение Textarea
 */
enum class TextareaBehavior {
    /**
     * Фиксированный размер поля ввода
     */
    FIXED,

    /**
     * Автоматическое изменение размера поля ввода
     */
    AUTORESIZE;

    companion object {
        /**
         * Ordinal lookup: 1 gives AUTORESIZE, and 0 or any unknown value gives FIXED.
         */
        fun valueOf(value: Int) = values().find { it.ordinal == value } ?: FIXED
    }
}
