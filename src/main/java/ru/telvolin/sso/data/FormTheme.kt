package ru.telvolin.sso.data

import java.io.Serializable

/**
 * Тема отрисовки формы авторизации.
 */
class FormTheme(
    val parameter: String) : Serializable {

    companion object {
        /**
         * Fixed version keeps serialized themes readable. Not a data class, so themes compare by
         * reference.
         */
        const val serialVersionUID: Long = 1L
        /**
         * Светлая тема (по умолчанию)
         */
        val LIGHT = FormTheme("")

        /**
         * Тёмная тема.
         */
        val DARK = FormTheme("dark")

        /**
         * Кастомная тема.
         */
        val CUSTOM = FormTheme("custom")
    }
}
