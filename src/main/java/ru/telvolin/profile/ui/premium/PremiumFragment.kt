/*
 * Builds the address for its authenticated WebView screen with a theme query parameter taken from
 * the current UI theme. The theme is recorded in configure and read in getUrl, and the toolbar is
 * hidden.
 */
package ru.telvolin.profile.ui.premium

import android.net.Uri
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.utils.isDarkTheme

internal class PremiumFragment : WebViewWithAuthFragment() {

    companion object {

        private const val URL_PREMIUM_LK = "https://premium.company.example"

        private const val QUERY_PARAM_THEME = "theme"

        private const val THEME_DARK = "dark"
    }

    /**
     * Read by getUrl, and false until configure has run, which gives the light value.
     */
    private var isDarkTheme: Boolean = false

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)
        isDarkTheme = binding.root.isDarkTheme()
    }

    override fun getUrl(): String {
        val builder = Uri.parse(URL_PREMIUM_LK).buildUpon()
        // The bare base address gains ?theme=dark in dark mode or ?theme=light otherwise.
        builder.appendQueryParameter(QUERY_PARAM_THEME, if (isDarkTheme) THEME_DARK else "light")
        return builder.build().toString()
    }

    override fun onClose() {
    }

    override fun isShowToolbar(): Boolean = false

}
