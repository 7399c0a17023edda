/*
 * Maps a stored integer to how a period is described, by ordinal position: 0 gives START_AND_END,
 * 1 gives DAYS_COUNT, and any other value falls back to START_AND_END.
 */
package ru.telvolin.design.option

/**
 * Перечисление для поля `periodInfo`.
 */
enum class PeriodInfo {

    START_AND_END,
    DAYS_COUNT
    ;

    companion object {
        /**
         * Получение значения перечисления по ключу.
         */
        fun valueOf(value: Int): PeriodInfo {
            return when (value) {
                START_AND_END.ordinal -> START_AND_END
                DAYS_COUNT.ordinal -> DAYS_COUNT
                else -> START_AND_END
            }
        }
    }
}
