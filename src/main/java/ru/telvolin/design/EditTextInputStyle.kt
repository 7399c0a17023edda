package ru.telvolin.design

/**
 * Стиль поля ввода.
 */
@Deprecated(message="Используйте компонент Input", replaceWith=ReplaceWith(expression="Input", imports=arrayOf("ru.telvolin.design.Input")))
enum class EditTextInputStyle {
    FIELD,
    CELL;

    // The Int lookup follows declaration order: 0 is FIELD, 1 is CELL. Any other value gives
    // FIELD.
    companion object {
        /**
         * Получить стиль поля ввода по его числовому обозначению. По умолчанию - [FIELD].
         */
        fun valueOf(value: Int): EditTextInputStyle =
            when (value) {
                FIELD.ordinal -> FIELD
                CELL.ordinal -> CELL
                else -> FIELD
            }
    }
}
