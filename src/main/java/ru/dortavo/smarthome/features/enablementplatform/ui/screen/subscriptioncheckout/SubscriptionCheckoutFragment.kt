package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.gson.Gson
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.webview.SafeWebViewClient
import ru.dortavo.smarthome.databinding.FragmentSubscriptionCheckoutBinding
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder

/**
 * Shows the checkout page of the configured checkout SDK. The page reads the offer, account
 * number and id token through the JS bridge once they are loaded, and reports its result and the
 * documents to open through the same bridge.
 */
class SubscriptionCheckoutFragment : BaseFragment<SubscriptionCheckoutViewModel>(
    SubscriptionCheckoutViewModel::class,
    R.layout.fragment_subscription_checkout,
) {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var featureToggle: FeatureToggle

    private val binding: FragmentSubscriptionCheckoutBinding by viewBinding(FragmentSubscriptionCheckoutBinding::class.java)

    override fun injectDependencies() {
        EnablementPlatformComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.wvSubscriptionsCheckout
        webView.configureWebView(
            enableJavaScript = true,
            webViewClient = object : SafeWebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString()
                    // Documents of the offer open in the PDF screen instead of the checkout page.
                    return if (url != null && url.lowercase().endsWith(".pdf")) {
                        viewModel.openPdf(url)
                        true
                    } else super.shouldOverrideUrlLoading(view, request)
                }
            }
        )
        webView.addJavascriptInterface(CheckoutBridge(), BRIDGE_NAME)
        // The params arrive after the page may have loaded, so the page is told again once they do.
        collectOnStart(viewModel.checkoutParams) { params ->
            if (params != null) {
                webView.evaluateJavascript("window.$PARAMS_READY_CALLBACK && window.$PARAMS_READY_CALLBACK()", null)
            }
        }
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(checkoutUrl())
        }
    }

    /** The configured checkout page; in debuggable builds with a VPN IP set, served from that IP. */
    private fun checkoutUrl(): String {
        val link = appConfig.mtsSdkCheckoutConfig.link
        val vpnIp = viewModel.mtsVpnIp.value
        return if (viewModel.shouldUseVpnIp() && vpnIp != null) {
            Uri.parse(link).buildUpon().encodedAuthority(vpnIp).build().toString()
        } else {
            link
        }
    }

    /** Called by the page on the WebView's bridge thread. */
    private inner class CheckoutBridge {

        /** The checkout params as JSON, or an empty string while they are still loading. */
        @JavascriptInterface
        fun getCheckoutParams(): String = viewModel.checkoutParams.value?.let { Gson().toJson(it) }.orEmpty()

        @JavascriptInterface
        fun onResultReady(json: String) {
            view?.post { viewModel.onResultReady(json) }
        }

        @JavascriptInterface
        fun openPdf(url: String) {
            view?.post { viewModel.openPdf(url) }
        }
    }

    private companion object {
        const val BRIDGE_NAME = "AndroidCheckout"
        const val PARAMS_READY_CALLBACK = "onCheckoutParamsReady"
    }
}
