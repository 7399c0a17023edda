/*
 * Shows a poll page in a WebView. PollsViewModel supplies the URL from the screen arguments, and
 * the fragment loads it while showing a progress bar during page loads. Window insets and the
 * keyboard animation are handled on the root view and the WebView. The screen closes in two ways,
 * the close button or page JavaScript calling the "client" interface, and both go to
 * viewModel.closePolls.
 */
package ru.dortavo.smarthome.features.polls.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.ViewCompat
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.webview.SafeWebViewClient
import ru.dortavo.smarthome.features.polls.PollsApiHolder
import ru.dortavo.smarthome.features.polls.impl.R
import ru.dortavo.smarthome.features.polls.impl.databinding.FragmentPollsBinding
import ru.dortavo.smarthome.features.polls.utils.InsetsWithKeyboardAnimationCallback
import ru.dortavo.smarthome.features.polls.utils.InsetsWithKeyboardCallback
import ru.dortavo.smarthome.features.polls.utils.JsInterface

class PollsFragment :
    BaseFragment<PollsViewModel>(PollsViewModel::class, R.layout.fragment_polls) {

    /**
     * Dependencies come from the feature's screen subcomponent held by PollsApiHolder.
     */
    override fun injectDependencies() {
        PollsApiHolder.screenComponent.inject(screen = this)
    }

    private val binding: FragmentPollsBinding by viewBinding()

    /**
     * Switches the progress bar on when a page starts and off when it finishes.
     */
    private val client: SafeWebViewClient = object : SafeWebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The visibility change is posted to the WebView's message queue instead of running
            // inline in the callback.
            view?.post {
                binding.pbPolls.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.post {
                binding.pbPolls.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // One callback handles both the insets and the keyboard animation
            val callback = InsetsWithKeyboardCallback(requireActivity().window)
            // The listener and the animation callback are the same object on the same root view,
            // so inset and animation handling share its state.
            ViewCompat.setOnApplyWindowInsetsListener(
                screenPolls,
                callback
            )
            ViewCompat.setWindowInsetsAnimationCallback(
                screenPolls,
                callback
            )

            wvPolls.apply {
                // The WebView gets its own animation callback, separate from the root's.
                ViewCompat.setWindowInsetsAnimationCallback(
                    wvPolls,
                    InsetsWithKeyboardAnimationCallback(wvPolls)
                )

                // Enables the HTML viewport meta tag, so the page can set its own layout width.
                settings.setUseWideViewPort(true)
                // JavaScript must be on for the page to reach the interface registered below.
                configureWebView(
                    enableJavaScript = true,
                    webViewClient = client
                )
                // When url is null, nothing is loaded and the WebView stays empty.
                viewModel.url?.let { loadUrl(it) }
                // Page scripts call this object as "client", which closes the screen through the
                // view model.
                addJavascriptInterface(JsInterface { viewModel.closePolls() }, "client")
            }
            ibClosePolls.apply {
                iconButtonColor = context.getColor(R.color.polls_button_close_color)
                // Same exit path as the JavaScript callback.
                setOnSingleClickListener { viewModel.closePolls() }
            }
        }
    }

}
