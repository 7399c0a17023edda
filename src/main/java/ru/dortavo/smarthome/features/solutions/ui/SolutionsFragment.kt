/*
 * Shows a vendor web page in a WebView, with a progress indicator, an error panel, and optional
 * toolbar, close and accept controls. The view model drives the screen through flows: urlFlow
 * selects the page and toolbar title, scrollPosition sets the vertical offset, and two boolean
 * flows toggle the close and accept buttons. The WebView client keeps vendor pages in place, hands
 * other links and PDFs to the view model, and switches between loading and error states. On pause,
 * the current link and scroll offset are saved to the view model.
 */
package ru.dortavo.smarthome.features.solutions.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.webview.SafeWebViewClient
import ru.dortavo.smarthome.core.utils.android.fadeShowAlpha
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.solutions.SolutionsComponentHolder
import ru.dortavo.smarthome.features.solutions.impl.R
import ru.dortavo.smarthome.features.solutions.impl.databinding.FragmentSolutionsBinding

class SolutionsFragment : BaseFragment<SolutionsViewModel>(
    viewModelClass = SolutionsViewModel::class,
    layoutId = R.layout.fragment_solutions,
), OnBackPressedHandler {

    private val binding: FragmentSolutionsBinding by viewBinding(FragmentSolutionsBinding::class.java)

    /**
     * Set by a main-frame load error and cleared only in refresh. While it is true, onPageStarted
     * leaves the error panel and spinner as they are.
     */
    private var isError = false

    override fun injectDependencies() {
        // Takes the screen subcomponent from the holder and fills this fragment's injected
        // members.
        SolutionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        // The spinner shows before any page loads; onPageFinished or handleError hides it.
        showLoading(true)

        binding.error.primaryButton.setOnSingleClickListener { refresh() }

        // Args are read from the "data" bundle entry. Missing arguments or Args leave zoom off.
        val isZoomEnabled = arguments?.getPage()?.isNeedZoom ?: false

        binding.wvSolutions.configureWebView(
            enableJavaScript = true,
            isNeedZoom = isZoomEnabled,
            webViewClient = object : SafeWebViewClient(
                allowTelContent = true,
                allowMailToContent = true
            ) {
                // Foreign links go to an external browser, PDFs are opened separately
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url
                    // isVendorHost returns false for a null URL or host, so such requests also
                    // take this branch. Returning true stops the WebView from loading the URL
                    // itself.
                    return if (!isVendorHost(url)) {
                        viewModel.navigateToExternalBrowser(url.toString())
                        true
                    } else if (url.toString().lowercase().endsWith(".pdf")) {
                        viewModel.openPdf(url.toString())
                        true
                    } else super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Callbacks can arrive after the view is detached; returning early keeps them
                    // from touching views then.
                    if (!view.isAttachedToWindow || isError) return
                    showLoading(true)
                    binding.error.hide()
                }


                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Network-level failures and HTTP error statuses both go through handleError,
                    // so a 404 on the page itself also shows the error panel.
                    handleError(view, request)
                }

                override fun onReceivedHttpError(
                    view: WebView?, request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    handleError(view, request)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    if (!view.isAttachedToWindow) return
                    // Runs again on every finished page, adding CSS that makes the tap highlight
                    // transparent on all elements.
                    view.disableFocusOverlayTint()
                    showLoading(false)
                }
            }
        )

        // Only three exact URLs show the toolbar, and two of them also set its title. Any other
        // URL leaves the toolbar as it is.
        collectOnStart(viewModel.urlFlow) { url ->
            if (url == "https://m.support.vendor.example/umnii_dom") {
                binding.toolbarSolutions.show()
            }
            if (url == "https://static.vendor.example/vendor_rf/images/user_agreement_sh.html") {
                binding.toolbarSolutions.title = getString(R.string.agreement_title)
                binding.toolbarSolutions.show()
            }
            if (url == "http://static.vendor.example/vendor_rf/images/privacy_policy_sh.html") {
                binding.toolbarSolutions.title = getString(R.string.privacy_policy)
                binding.toolbarSolutions.show()
            }
            // Skips loading when the WebView already shows this URL, so a repeated emission does
            // not restart the page.
            if (url != binding.wvSolutions.url) {
                binding.wvSolutions.loadUrl(url)
            }
        }
        collectOnStart(viewModel.scrollPosition) {
            // The restored offset is vertical only; x stays 0.
            binding.wvSolutions.scrollTo(0, it)
        }
        collectOnStart(viewModel.isNeedShowCloseButton) { isNeedShowCloseButton ->
            binding.btnSolutionsClose.visibility = if (isNeedShowCloseButton) View.VISIBLE else View.GONE
        }
        collectOnStart(viewModel.isNeedAcceptButton) { isNeedAcceptButton ->
            binding.toolbarSolutions.backIconEnabled = !isNeedAcceptButton
            binding.groupSolutionsAccept.visibility = if (isNeedAcceptButton) View.VISIBLE else View.GONE
        }
        binding.btnSolutionsClose.setOnSingleClickListener {
            viewModel.onCloseClicked()
        }
        binding.btnSolutionsAccept.setOnSingleClickListener {
            viewModel.accept()
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved while the WebView has no URL. Otherwise the link and the vertical
        // scroll offset are saved together.
        val link = binding.wvSolutions.url ?: return
        viewModel.saveCurrentLink(link)
        viewModel.saveScrollPosition(binding.wvSolutions.scrollY)
    }

    override fun onBackPressed(): Boolean {
        // Returns true when the WebView history handled back; false lets the caller handle it.
        val canBack = binding.wvSolutions.canGoBack()
        if (canBack) {
            binding.wvSolutions.goBack()
        }
        return canBack
    }

    private fun isVendorHost(url: Uri?): Boolean {
        // A missing URL or host counts as foreign. The leading dot in the suffix stops a host that
        // merely ends in the same letters from matching.
        val host = url?.host?.lowercase() ?: return false
        return host == "vendor.example" || host.endsWith(".vendor.example")
    }

    private fun WebView.disableFocusOverlayTint() {
        val javaScript = """var style = document.createElement('style'); style.innerHTML = '* { -webkit-tap-highlight-color: rgba(0,0,0,0); }'; document.head.appendChild(style);"""
        evaluateJavascript(javaScript, null)
    }

    private fun refresh() {
        // Cleared first, so onPageStarted for the reload can show the spinner again. Then the view
        // model is refreshed and the current page reloads.
        isError = false
        binding.error.hide()
        showLoading(true)
        viewModel.refresh()
        binding.wvSolutions.reload()
    }

    private fun handleError(view: WebView?, request: WebResourceRequest?) {
        // Only main-frame failures switch to the error panel; a failed image or script is ignored.
        // stopLoading halts the broken page behind the panel.
        if (request == null) return
        if (request.isForMainFrame && view != null && view.isAttachedToWindow) {
            isError = true
            showLoading(false)
            binding.error.show()
            view.stopLoading()
        }
    }

    /**
     * Returns the animator from fadeShowAlpha, though every caller here ignores it. A hidden
     * indicator ends as GONE rather than only transparent.
     */
    private fun showLoading(isVisible: Boolean): ViewPropertyAnimator =
        if (isVisible) {
            binding.progress.fadeShowAlpha(true)
        } else {
            binding.progress.fadeShowAlpha(false, fadedVisibility = View.GONE)
        }

    private fun Bundle.getPage(): SolutionsScreens.SolutionsScreen.Args? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelable(
                "data",
                SolutionsScreens.SolutionsScreen.Args::class.java
            )
        } else {
            this.getParcelable("data")
        }
}
