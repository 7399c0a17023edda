/*
 * Deprecated action-icon type for the edit text. It maps each entry to its drawable and restores
 * an entry from an int ordinal.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.edittext.R

/**
 * Тип action иконки у [EditText].
 *
 * @see [EditText]
 */
@Deprecated(
    message = "Используйте InputActionType",
    ReplaceWith("InputActionType", "ru.telvolin.design.InputActionType")
)
public enum class EditTextActionType {

    CALENDAR,

    CONTACTS,

    INFO,

    NONE;

    @DrawableRes
    public fun getDrawableId(): Int {
        return when (this) {
            CALENDAR -> R.drawable.ic_mts_edit_text_calendar
            CONTACTS -> R.drawable.ic_mts_edit_text_contacts
            INFO -> R.drawable.ic_mts_edit_text_info
            // NONE has no icon and returns -1, which is not a valid drawable id.
            NONE -> -1
        }
    }

    public companion object {

        /**
         * Matches ordinals explicitly: 0 gives CALENDAR, 1 CONTACTS, 2 INFO and 3 NONE; any other
         * number also gives NONE.
         */
        public fun valueOf(value: Int): EditTextActionType {
            return when (value) {
                CALENDAR.ordinal -> CALENDAR
                CONTACTS.ordinal -> CONTACTS
                INFO.ordinal -> INFO
                NONE.ordinal -> NONE
                else -> NONE
            }
        }
    }
}
