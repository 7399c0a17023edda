/*
 * Opens a web page in the authenticated WebView screen with a theme query parameter that matches
 * the current UI theme, and hides the toolbar. configure records the theme, and getUrl reads it
 * later.
 */
package ru.telvolin.profile.ui.junior

import android.net.Uri
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.utils.isDarkTheme

internal class JuniorFragment : WebViewWithAuthFragment() {

    companion object {

        private const val URL_JUNIOR_LK = "https://junior.company.example/api/v2/redirect/websso/authorize"

        private const val QUERY_PARAM_THEME = "theme"

        private const val THEME_DARK = "dark"

    }

    /**
     * Stays false until configure runs, so a URL built before that asks for the light theme.
     */
    private var isDarkTheme: Boolean = false

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)
        isDarkTheme = binding.root.isDarkTheme()
    }

    override fun getUrl(): String {
        val builder = Uri.parse(URL_JUNIOR_LK).buildUpon()
        // The parameter is appended, so in dark mode the base address ends with theme=dark.
        builder.appendQueryParameter(QUERY_PARAM_THEME, if (isDarkTheme) THEME_DARK else "light")
        return builder.build().toString()
    }

    override fun onClose() {
    }

    override fun isShowToolbar(): Boolean = false

}
