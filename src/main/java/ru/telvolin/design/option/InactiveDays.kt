/*
 * Maps a stored integer to an inactive-days mode by matching enum ordinals, so 2 yields PAST; any
 * unknown number, such as -1 or 4, falls back to NO.
 */
package ru.telvolin.design.option

/**
 * Перечисление для поля `inactiveDays`.
 */
enum class InactiveDays {

    NO,
    WEEKEND,
    PAST,
    FUTURE
    ;

    companion object {
        /**
         * Получение значения перечисления по ключу.
         */
        fun valueOf(value: Int): InactiveDays {
            return when (value) {
                NO.ordinal -> NO
                WEEKEND.ordinal -> WEEKEND
                PAST.ordinal -> PAST
                FUTURE.ordinal -> FUTURE
                else -> NO
            }
        }
    }
}
