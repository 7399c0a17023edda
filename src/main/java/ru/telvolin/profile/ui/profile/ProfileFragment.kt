/*
 * Base class for profile screens shown in the authenticated WebView. A factory method stores the
 * target address and toolbar title in the arguments, configure wires the toolbar and records the
 * theme, and the WebView client passes links through a chain of URL handlers. The view model comes
 * from ProfileViewModelFactory and fetches an id token before loading. The start address defaults
 * to the account page and gets a dark theme marker only in dark mode.
 */
package ru.telvolin.profile.ui.profile

import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.profile.R
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.data.ApiConfig
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.MetricaConfig
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.ui.common.UrlWebViewClient
import ru.telvolin.profile.ui.common.urlhandlers.AuthUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.DefaultUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.ExternalUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.TokenUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.UrlHandlerEntry
import ru.telvolin.profile.ui.common.urlhandlers.WhiteListUrlHandler
import ru.telvolin.profile.utils.appendTheme
import ru.telvolin.profile.utils.isDarkTheme

internal abstract class ProfileFragment : WebViewWithAuthFragment() {

    companion object {

        private const val QUERY_PARAM_THEME = "theme"

        private const val THEME_DARK = "dark"

        /**
         * These are plain vals, not consts: they are built from ApiConfig.profileBaseUrl once, when the
         * companion object is first loaded.
         */
        val URL_PERSONAL_INFO = ApiConfig.profileBaseUrl + "/account/personal"

        val URL_PERSONAL_LK = ApiConfig.profileBaseUrl + "/account"

        val URL_SECURITY = ApiConfig.profileBaseUrl + "/account/safety"

        val URL_SINGLE_ACCOUNT = ApiConfig.profileBaseUrl + "/account/links"

        val URL_BANK_CARDS = ApiConfig.profileBaseUrl + "/account/payments"

        val URL_CHANGE_ALIAS = ApiConfig.profileBaseUrl + "/account/personal/add-alias"

        val URL_CHOOSE_AVATAR = ApiConfig.profileBaseUrl + "/account/personal/change-avatar/choose"

        val URL_UPLOAD_AVATAR = ApiConfig.profileBaseUrl + "/account/personal/change-avatar/upload"

        val URL_ACCOUNT_CONFIRMATION = ApiConfig.profileBaseUrl + "/account/personal/podtverzdenie"

        /**
         * Список внутренных url, которые могут открыть по ссылке из WebView в нашем webview
         * внутри приложения.
         */
        private val INTERNAL_URL_WHITE_LIST = setOf(
            "company.example",
            "gosuslugi",
            "mgts",
            "tinkoff.ru",
            "alfabank.ru",
            "sber.ru",
            "mos.ru",
            "sberbank.ru",
        )

        /**
         * Creates the fragment by reflection, so T needs a public no-argument constructor. The two
         * argument keys written here are the ones getUrl and getToolbarTitle read.
         */
        fun <T : ProfileFragment> newInstance(
            clazz: Class<T>,
            url: String,
            toolbarTitle: String
        ): T {
            val fragment = clazz.newInstance()
            val bundle = Bundle().apply {
                putString("arg_url", url)
                putString("arg_toolbar_title", toolbarTitle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The factory is built together with the fragment object, but the view model and the factory's
     * requireContext call only come into play on first access. That first access must therefore
     * happen after the fragment is attached.
     */
    override val viewModel: AuthViewModel by ProfileViewModelFactory(this).let { factory ->
        lazy { ViewModelProvider(this, factory)[AuthViewModel::class.java] }
    }

    /**
     * Set in configure and read by getPreparedUrl; it is false before configure runs.
     */
    private var isDarkTheme: Boolean = false

    /**
     * Builds a new chain on each call and needs the fragment attached, because requireContext is
     * called twice. If the start address has no host, the fallback host is whitelisted instead.
     */
    private fun createUrlHandler(): UrlHandlerEntry {
        // Извлекаем хост из базового url
        val host = Uri.parse(getUrl()).host ?: "profile.company.example"

        // Формируем следующую цепочку обработчиков:
        // Default -> Auth -> Token -> WhiteList
        return DefaultUrlHandler().also { defaultUrlHandler ->
            defaultUrlHandler.setNext(
                AuthUrlHandler(
                    metricaConfig = MetricaConfig(
                        ProfileDependencies.getMetricaSettings()
                    )
                ) { error -> handleError(error) }.also { authUrlHandler ->
                    authUrlHandler.setNext(
                        TokenUrlHandler(
                            externalHandlers = setOf(ExternalUrlHandler()),
                            context = requireContext(),
                            accessTokenSource = ProfileDependencies.getAccessTokenSource(),
                            executor = ProfileDependencies.getExecutor(),
                            apiClient = ProfileDependencies.provideApiGateway()
                        ).also { tokenUrlHandler ->
                            tokenUrlHandler.setNext(
                                WhiteListUrlHandler(
                                    whiteListHosts = INTERNAL_URL_WHITE_LIST + setOf(host),
                                    context = requireContext(),
                                )
                            )
                        }
                    )
                }
            )
        }
    }

    override fun configure(binding: ProfileScreenBinding) {
        super.configure(binding)

        val toolbar = binding.toolbar
        toolbar.isVisible = isShowToolbar()
        toolbar.setTitle(getString(R.string.mts_profile_fragment_menu_title))
        toolbar.setOnBackIconClickListener {
            // Если WebView может выполнить возврат к предыдущей странице, тогда переходим
            // назад по предыдущим страница в WebView
            if (viewModel.webView.value?.canGoBack() == true) {
                viewModel.webView.value?.goBack()
            } else { // Если возврат внутри WebView невозможен, тогда закрываем текущий фрагмент WebView
                // Back leaves the screen only when the WebView has no page history to return to.
                onClose()
            }
        }
        // The close icon ignores WebView history and closes the screen at once.
        toolbar.setOnCloseClickListener { onClose() }

        isDarkTheme = binding.root.isDarkTheme()
    }

    override fun createWebViewClient(): WebViewClient {
        // Both onError and the AuthUrlHandler callback lead to handleError, so page errors and
        // link-handling errors share one path.
        return UrlWebViewClient(
            webViewPlugin = createWebViewPlugin(),
            onError = ::handleError,
            urlHandler = createUrlHandler()
        )
    }

    /**
     * The null passed to getString is its default. Without arg_url the account page is used, the
     * same address as URL_PERSONAL_LK.
     */
    override fun getUrl(): String = arguments?.getString("arg_url", null)
        ?: ApiConfig.profileBaseUrl + "/account"

    /**
     * Falls back to the menu title resource when no title argument was stored.
     */
    override fun getToolbarTitle(): String = arguments?.getString("arg_toolbar_title")
        ?: getString(R.string.mts_profile_fragment_menu_title)

    override fun getPreparedUrl(): String {
        // Light theme passes null, so only dark mode asks appendTheme to add a theme marker.
        return Uri.parse(getUrl()).appendTheme(if (isDarkTheme) THEME_DARK else null)
            .toString()
    }

}
