package ru.telvolin.design

/**
 * Тип ввода.
 */
@Deprecated(message="Используйте InputTextType", replaceWith=ReplaceWith(expression="InputTextType", imports=arrayOf("ru.telvolin.design.InputTextType")))
/**
 * The stored integers map by ordinal. Reordering or inserting constants remaps existing values.
 */
enum class EditTextInputType {
    /**
     * Ввод текста.
     */
    TEXT,

    /**
     * Ввод пароля.
     */
    PASSWORD,

    /**
     * Ввод суммы.
     */
    MONEY,

    /**
     * Отображение выпадающего списка.
     */
    DROPDOWN,

    /**
     * Ввод чисел с разделителем
     */
    DECIMAL,

    /**
     * Вод номера телефона
     */
    PHONE_NUMBER,

    /**
     * Выбор даты
     */
    DATE;

    // Maps by ordinal, for example 4 to DECIMAL and 6 to DATE. Negative or larger values fall back
    // to TEXT.
    companion object {
        /**
         * Получить тип отображения по его числовому обозначению. По умолчанию - [TEXT].
         */
        fun valueOf(value: Int): EditTextInputType =
            when (value) {
                TEXT.ordinal -> TEXT
                PASSWORD.ordinal -> PASSWORD
                MONEY.ordinal -> MONEY
                DROPDOWN.ordinal -> DROPDOWN
                DECIMAL.ordinal -> DECIMAL
                PHONE_NUMBER.ordinal -> PHONE_NUMBER
                DATE.ordinal -> DATE
                else -> TEXT
            }
    }
}
