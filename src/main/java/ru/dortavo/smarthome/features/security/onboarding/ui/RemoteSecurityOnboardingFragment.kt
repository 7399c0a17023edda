/*
 * Shows a remote onboarding page in a web view, with a progress spinner and an error panel, all
 * driven by the view model's state flow. The web view client reports page start, page finish and
 * main-frame failures back to the view model as actions, and the retry button does the same, so
 * this fragment only renders state and forwards events. Collection starts in onAttach but runs
 * only while the fragment is at least STARTED, which comes after onCreateView has set views. Only
 * ReadyToLoad makes the web view load a URL.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.webview.SafeWebViewClient
import ru.dortavo.smarthome.core.utils.android.fadeShowAlpha
import ru.dortavo.smarthome.databinding.FragmentSecurityOnboardingRemoteBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder

class RemoteSecurityOnboardingFragment : BaseFragment<RemoteSecurityOnboardingViewModel>(RemoteSecurityOnboardingViewModel::class) {

    /**
     * Replaced on every onCreateView, so each emission is written to the most recently inflated
     * views.
     */
    private lateinit var views: FragmentSecurityOnboardingRemoteBinding

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection on STOPPED and starts it again on the next
            // STARTED, so no view is touched while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        // These three states look the same on screen: spinner on, error panel and
                        // web view hidden.
                        RemoteSecurityOnboardingViewModel.State.Idle,
                        is RemoteSecurityOnboardingViewModel.State.Loading,
                        is RemoteSecurityOnboardingViewModel.State.ReadyToLoad -> {
                            views.esError.isVisible = false
                            views.pvLoading.isVisible = true
                            views.wvOnboarding.isVisible = false
                            // The page loads while still hidden. The client below then sends
                            // HandleLoading(false) on page start and HandleLoading(true) on page
                            // finish, and the view model's next state decides when Loaded reveals
                            // it.
                            if (state is RemoteSecurityOnboardingViewModel.State.ReadyToLoad) {
                                views.wvOnboarding.loadUrl(state.url)
                            }
                        }
                        is RemoteSecurityOnboardingViewModel.State.Loaded -> {
                            views.esError.isVisible = false
                            views.pvLoading.isVisible = false
                            views.wvOnboarding.fadeShowAlpha(isShow = true)
                        }
                        is RemoteSecurityOnboardingViewModel.State.Error -> {
                            // Error hides both spinner and page, leaving the error panel and its
                            // retry button.
                            views.esError.isVisible = true
                            views.pvLoading.isVisible = false
                            views.wvOnboarding.isVisible = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        // Inflated without a parent, so the web view's layout params are set by hand below to fill
        // the root.
        val binding = FragmentSecurityOnboardingRemoteBinding.inflate(inflater)
        views = binding

        views.wvOnboarding.apply {
            // JavaScript is on for the remote page. Each override calls super before reporting to
            // the view model.
            configureWebView(
                enableJavaScript = true,
                webViewClient = object : SafeWebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        viewModel.handleAction(RemoteSecurityOnboardingViewModel.Action.HandleLoading(finished = false))
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        viewModel.handleAction(RemoteSecurityOnboardingViewModel.Action.HandleLoading(finished = true))
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        // This platform overload is called for every failing resource, not only
                        // the main page, so only a failed main-frame request switches the screen
                        // to the error state.
                        super.onReceivedError(view, request, error)
                        if (request?.isForMainFrame != true) return
                        viewModel.handleAction(
                            RemoteSecurityOnboardingViewModel.Action.HandleError(
                                e = ResourceCouldNotBeLoaded
                            )
                        )
                    }
                }
            )
        }

        views.wvOnboarding.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Retry goes through the view model, which decides whether a new ReadyToLoad follows.
        views.esError.primaryButton.setOnSingleClickListener { viewModel.handleAction(RemoteSecurityOnboardingViewModel.Action.Retry) }

        return binding.root
    }

    /**
     * One shared object passed as the error for failed main-frame loads. It has no message, so the
     * WebResourceError details are not forwarded.
     */
    object ResourceCouldNotBeLoaded : Throwable()

}
