/*
 * Kinds of left-side content for a cell, each with a display description.
 */
package ru.telvolin.design.enum_

enum class CellLeftContentType(val description: String) {

    EMPTY("Пусто"),

    ICON("Иконка"),
    ICON_WITH_BG("Иконка на подложке"),
    IMAGE("Картинка"),
    AVATAR("Аватар"),
    APP_ICON("Иконка приложения");

    companion object {

        /**
         * EMPTY has no branch of its own: ordinal 0 and any unknown value both reach it through
         * else. For example, 2 gives ICON_WITH_BG.
         */
        fun valueOf(value: Int): CellLeftContentType {
            return when (value) {
                ICON.ordinal -> ICON
                ICON_WITH_BG.ordinal -> ICON_WITH_BG
                IMAGE.ordinal -> IMAGE
                AVATAR.ordinal -> AVATAR
                APP_ICON.ordinal -> APP_ICON
                else -> EMPTY
            }
        }

    }

}
