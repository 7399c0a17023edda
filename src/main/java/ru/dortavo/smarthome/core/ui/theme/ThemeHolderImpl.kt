/*
 * Fixes the app to night: getCurrentTheme always reports NIGHT, and forceDarkMode applies it
 * through ThemeChanger.
 */
package ru.dortavo.smarthome.core.ui.theme

import javax.inject.Inject

class ThemeHolderImpl @Inject constructor(
    private val themeChangerImpl: ThemeChanger
) : ThemeHolder {

    override fun getCurrentTheme(): AppTheme {
        return AppTheme.NIGHT
    }

    override fun forceDarkMode() {
        themeChangerImpl.applyTheme(AppTheme.NIGHT)
    }
}
