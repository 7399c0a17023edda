/*
 * Lists the theme choices that ThemeChanger turns into AppCompat night modes.
 */
package ru.dortavo.smarthome.core.ui.theme

enum class AppTheme {
    LIGHT, NIGHT, FOLLOW_SYSTEM
}
