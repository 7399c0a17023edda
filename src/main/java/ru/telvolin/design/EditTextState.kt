package ru.telvolin.design

import androidx.annotation.DrawableRes

import ru.telvolin.design.edittext.R

/**
 * Состояние отображения.
 */
@Deprecated(message="Используйте InputState", replaceWith=ReplaceWith(expression="InputState", imports=arrayOf("ru.telvolin.design.InputState")))
enum class EditTextState {
    /**
     * Валидное значение в поле.
     */
    SUCCESS,

    /**
     * Невалидное значение в поле.
     */
    ERROR,

    /**
     * Отсутствие состояния.
     */
    NONE;

    // 0 is SUCCESS, 1 is ERROR, and 2 is NONE. Any other value also gives NONE. Reordering
    // constants changes this mapping.
    companion object {
        /**
         * Получить настройку отображения поля состояния по его числовому обозначению. По умолчанию - [NONE].
         */
        fun valueOf(value: Int): EditTextState =
            when (value) {
                SUCCESS.ordinal -> SUCCESS
                ERROR.ordinal -> ERROR
                NONE.ordinal -> NONE
                else -> NONE
            }
    }

    /**
     * Id изображения для текущего состояния, -1 для [NONE].
     */
    @DrawableRes
    fun getDrawableId(): Int =
        when (this) {
            SUCCESS -> R.drawable.ic_mts_edit_text_success
            ERROR -> R.drawable.ic_mts_edit_text_error
            // -1 is not a drawable id, so callers must check for it before loading a resource.
            NONE -> -1
        }
}
