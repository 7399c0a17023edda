/*
 * Shows a partner authorization page in a SafeWebView and passes the returned authorization code
 * to the view model. The page URL comes from viewModel.urlFlow. The custom client checks each
 * navigation for a code query parameter and hands it to sendRequest, which starts the binding
 * request and replaces the page with a progress group. Error events show or hide an error view
 * whose retry resends the failed command, and cookies are cleared when the view is destroyed.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.webview.SafeWebView
import ru.dortavo.smarthome.core.ui.webview.SafeWebViewClient
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentExternalDeviceBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import timber.log.Timber

class ExternalDeviceBindingFragment :
    BaseFragment<ExternalDeviceBindingViewModel>(
        ExternalDeviceBindingViewModel::class,
        R.layout.fragment_external_device
    ) {
    val binding by viewBinding(FragmentExternalDeviceBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener's Boolean result is whatever onClose returns.
        binding.tlbExternalDeviceBinding.setOnMenuItemClickListener {
            viewModel.onClose()
        }
        // Configured before urlFlow is collected, so the first page already runs with JavaScript
        // on and the intercepting client installed.
        binding.wvExternalDevice.configure()
        collectOnStart(viewModel.urlFlow) { url ->
            binding.wvExternalDevice.loadUrl(url)
        }
        collectOnStart(viewModel.errorEvent) { command ->
            with(binding.errorExternalDevice) {
                // A null command means there is no current error, so the view is hidden.
                if (command == null) {
                    hide()
                } else {
                    configure(
                        RecyclerListContentHandler.defaultErrorModel(requireContext()) {
                            // Retry hands back the same command that produced this error.
                            viewModel.onRetryError(
                                command
                            )
                        },
                        { viewModel.onErrorClose() }
                    )
                    show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every cookie, then flushes so the removal also reaches persistent storage; a
        // later binding page starts without cookies from this one.
        with(CookieManager.getInstance()) {
            removeAllCookies(null)
            flush()
        }
    }

    private fun SafeWebView.configure() {
        configureWebView(
            enableJavaScript = true,
            webViewClient = { code: String ->
                sendRequest(code)
            }.createWebViewClient()
        )
    }

    /**
     * Wraps the receiver callback in a client, and the callback gets each code found in a
     * navigated URL.
     */
    private fun (
        (String) -> Unit
    ).createWebViewClient(): SafeWebViewClient =
        object : SafeWebViewClient() {
            // Intercepts the partner redirect that carries the authorization code
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request turns into the string "null", which holds no code and falls
                // through to the default handling.
                val uri = Uri.parse(request?.url.toString())
                return if (uri.toString().lowercase().contains(CODE_PARAM)) {
                    // Logs the URL with its query removed, so the code itself never reaches the
                    // log.
                    Timber.d(uri.buildUpon().clearQuery().build().toString())
                    val code = uri.getQueryParameter(CODE_PARAM)
                    if (code != null) {
                        this@createWebViewClient(code)
                        false
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

    private fun sendRequest(code: String) {
        viewModel.sendBindingRequest(code)
        // The toolbar and WebView stay hidden afterwards, because nothing in this fragment shows
        // them again.
        showProgress()
    }

    private fun showProgress() {
        with(binding) {
            tlbExternalDeviceBinding.hide()
            wvExternalDevice.hide()
            externalDeviceGroup.show()
        }
    }

    private companion object {
        /**
         * Serves both as the text for the lowercase substring check and as the exact,
         * case-sensitive query parameter name.
         */
        private const val CODE_PARAM = "code"
    }
}
