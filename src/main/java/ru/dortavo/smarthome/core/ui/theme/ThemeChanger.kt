/*
 * Switches the app between light and night appearance at once. applyTheme maps an AppTheme to an
 * AppCompat night mode and sets it as the process-wide default. It then edits the context's
 * resource configuration to match that default, so resources read through this context reflect the
 * new mode right away. The order matters: fixUiModeIfNeeded reads the default that was just set.
 */
package ru.dortavo.smarthome.core.ui.theme

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import javax.inject.Inject

/**
 * Используйте этот класс, если хотите однократно и моментально установить тему
 */
class ThemeChanger @Inject constructor(
    private val context: Context
) {

    fun applyTheme(mode: AppTheme) {
        AppCompatDelegate.setDefaultNightMode(getModeValue(mode, context))
        fixUiModeIfNeeded(context)
    }

    /**
     * Always returns MODE_NIGHT_NO or MODE_NIGHT_YES, never a follow-system mode, so the later
     * check in fixUiModeIfNeeded can compare the two values directly.
     */
    private fun getModeValue(mode: AppTheme, context: Context): Int {
        return when (mode) {
            AppTheme.LIGHT -> MODE_NIGHT_NO
            AppTheme.NIGHT -> MODE_NIGHT_YES
            AppTheme.FOLLOW_SYSTEM -> {
                // FOLLOW_SYSTEM reads the system UiModeManager setting once. Any value other than
                // yes or no (for example automatic) falls back to light.
                when ((context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).nightMode) {
                    UiModeManager.MODE_NIGHT_NO -> MODE_NIGHT_NO
                    UiModeManager.MODE_NIGHT_YES -> MODE_NIGHT_YES
                    else -> MODE_NIGHT_NO
                }
            }
        }
    }

    // Приводит ночной режим в конфигурации ресурсов к режиму, выбранному в AppCompatDelegate
    private fun fixUiModeIfNeeded(context: Context) {
        val conf = context.resources.configuration
        val currentUiMode = conf.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val desiredUiMode =
            when {
                // The configuration is changed only when the default and the current night bits
                // disagree. Any other default, or bits that already match, gives null and leaves
                // it untouched.
                AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_YES && currentUiMode == Configuration.UI_MODE_NIGHT_NO -> {
                    // The expression evaluates as (uiMode and not mask) or flag. It clears only
                    // the night bits and keeps the others, such as the UI type. For example,
                    // NORMAL or NIGHT_NO becomes NORMAL or NIGHT_YES.
                    conf.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_YES
                }
                AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_NO && currentUiMode == Configuration.UI_MODE_NIGHT_YES -> {
                    conf.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or Configuration.UI_MODE_NIGHT_NO
                }
                else -> null
            }

        desiredUiMode?.let {
            conf.uiMode = it
            // Writes the edited configuration back into the context's resources and keeps the
            // current display metrics.
            context.resources.updateConfiguration(conf, context.resources.displayMetrics)
        }
    }
}
