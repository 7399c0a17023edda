package ru.telvolin.design.option

/**
 * Перечисление для поля `selectionVariant`.
 */
enum class SelectionVariant {

    DATE,
    PERIOD
    ;

    companion object {
        /**
         * Получение значения перечисления по ключу.
         */
        fun valueOf(value: Int): SelectionVariant {
            // Keys are declaration ordinals 0 and 1. Any other value yields DATE.
            return when (value) {
                DATE.ordinal -> DATE
                PERIOD.ordinal -> PERIOD
                else -> DATE
            }
        }
    }
}
