package ru.telvolin.design

/**
 * Вид Textarea
 */
enum class TextareaType {
    /**
     * стандартный вид (по умолчанию)
     */
    STANDARD,

    /**
     * вид со счётчиком символов
     */
    COUNTER;

    companion object {
        /**
         * Ordinal lookup: 1 gives COUNTER, and 0 or any unknown value gives STANDARD.
         */
        fun valueOf(value: Int) = values().find { it.ordinal == value } ?: STANDARD
    }
}
