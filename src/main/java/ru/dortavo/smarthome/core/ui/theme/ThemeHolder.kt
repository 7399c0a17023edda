/*
 * Reports the current app theme and forces the dark theme.
 */
package ru.dortavo.smarthome.core.ui.theme

interface ThemeHolder {
    fun forceDarkMode()
    fun getCurrentTheme(): AppTheme
}
