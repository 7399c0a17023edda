/*
 * Hosts the SDK's web pages in a fragment that builds its views and a WebView by hand. A shared
 * ViewModel turns a URL into a signed-in address off the main thread and posts it; the fragment
 * observes that value and loads the page. A WebViewClient sends link taps through a handler chain,
 * toggles the progress bar as pages start and finish, and reports main-frame and SSL failures to
 * the fragment, which may show a no-internet stub. Back first walks the WebView's history and
 * closes the screen only when none is left.
 */
package ru.telvolin.profile.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.ProfileDependencies
import ru.telvolin.profile.R
import ru.telvolin.profile.core.metrica.AnalyticsTracker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.exceptions.WebViewSslException
import ru.telvolin.profile.ui.common.urlhandlers.DefaultUrlHandler
import ru.telvolin.profile.ui.common.urlhandlers.UrlHandlerEntry
import ru.telvolin.profile.view.MtsProfileToolbar
import ru.telvolin.profile.view.NoInternetStubView

/** A screen that shows a web page and walks back through its history before closing. */
abstract class WebViewFragment : Fragment(), BackNavigable {
    /**
     * In the subclass below, this is called from the toolbar's close button and from the back icon
     * when the page has no history.
     */
    abstract fun onClose()
}

/** Where the profile SDK's web handlers send their events. */
class MetricaConfig(val tracker: AnalyticsTracker)

/** Tells the screen when a page starts and finishes loading. */
class WebViewPlugin(val onPageStarted: () -> Unit, val onPageFinished: () -> Unit)

/** Passes each link to [urlHandler]; errors of the main page go to [onError]. */
class UrlWebViewClient(
    private val webViewPlugin: WebViewPlugin,
    private val onError: (Throwable) -> Unit,
    private val urlHandler: UrlHandlerEntry,
) : WebViewClient() {

    /**
     * Returning true keeps the WebView from loading the link. The answer comes from the chain: it
     * is false when no handler claims the link.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        urlHandler.handle(view, request.url)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = webViewPlugin.onPageStarted()

    override fun onPageFinished(view: WebView?, url: String?) = webViewPlugin.onPageFinished()

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are ignored, so only a failed page load reaches
        // the screen.
        if (request.isForMainFrame) {
            onError(WebViewException(error.description?.toString().orEmpty(), error.errorCode, request.url.toString()))
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: android.webkit.SslErrorHandler, error: android.net.http.SslError) {
        // Cancelling refuses the certificate, so the page does not load over that connection. The
        // screen is then told, with the primary error code.
        handler.cancel()
        onError(WebViewSslException("SSL error ${error.primaryError}", error.primaryError, error.url))
    }
}

/** Loads pages signed in with the app's access token (through the SSO redirect). */
open class BaseAuthViewModel(
    private val executor: ExecutorService,
    private val accessTokenSource: AccessTokenSource,
    context: Context,
) : ViewModel() {

    /** The page to show and the headers to load it with. */
    val page = MutableLiveData<Pair<String, Map<String, String>>>()

    /**
     * Holds the fragment's current WebView while its view exists; the fragment sets it and clears
     * it.
     */
    val webView = MutableLiveData<WebView?>()

    open fun loadUrl(url: String) {
        executor.execute {
            // A failed or empty token falls back to the plain URL, so the page still opens, only
            // unsigned.
            val token = runCatching { accessTokenSource.getToken() }.getOrNull()
            // postValue is needed because this runs on the executor thread; observers receive the
            // value on the main thread.
            page.postValue((if (token.isNullOrEmpty()) url else MtsProfile.wrapUrl(token, url)) to emptyMap())
        }
    }

    /**
     * Posts the URL as given, with no token lookup and no executor hop.
     */
    fun loadUrl(url: String, headers: Map<String, String>) {
        page.postValue(url to headers)
    }

    override fun onCleared() {
        webView.value = null
    }
}

class BaseAuthViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseAuthViewModel(
        ProfileDependencies.getExecutor(),
        ProfileDependencies.getAccessTokenSource(),
        fragment.requireContext().applicationContext,
    ) as T
}

/**
 * A web page of the profile SDK in a screen with a toolbar, a progress bar and a no-internet
 * stub. Subclasses give the page's URL.
 */
abstract class WebViewWithAuthFragment : WebViewFragment() {

    /**
     * Created on first access from the fragment's ViewModelStore, so the same model and its last
     * page survive a configuration change while the new view observes it again.
     */
    open val viewModel: BaseAuthViewModel by lazy {
        BaseAuthViewModelInitializer(this, BaseAuthViewModelFactory(this)).invoke() as BaseAuthViewModel
    }

    private var binding: ProfileScreenBinding? = null
    private var webView: WebView? = null

    abstract fun getUrl(): String

    open fun getPreparedUrl(): String = getUrl()

    open fun getToolbarTitle(): String = ""

    open fun isShowToolbar(): Boolean = true

    /** Sets up the screen's views; subclasses add to it. */
    open fun configure(binding: ProfileScreenBinding) {
        binding.toolbar.isVisible = isShowToolbar()
        binding.toolbar.setTitle(getToolbarTitle())
        // The back icon first walks the page history and closes only when there is none left.
        binding.toolbar.setOnBackIconClickListener { if (canGoBack()) goBack() else onClose() }
        binding.toolbar.setOnCloseClickListener { onClose() }
        // The stub's update button reloads, which also hides the stub.
        binding.noInternetStub.setOnUpdateClickListener { reload() }
    }

    open fun createWebViewClient(): WebViewClient =
        UrlWebViewClient(createWebViewPlugin(), ::handleError, DefaultUrlHandler())

    /**
     * The callbacks read binding when they run, so page events that arrive after the view is
     * destroyed change nothing.
     */
    fun createWebViewPlugin(): WebViewPlugin = WebViewPlugin(
        onPageStarted = { binding?.progressBar?.isVisible = true },
        onPageFinished = { binding?.progressBar?.isVisible = false },
    )

    /** Shows the no-internet stub for a network failure, then tells [onError]. */
    fun handleError(error: Throwable) {
        binding?.let {
            it.progressBar.isVisible = false
            // The stub shows only when the device is offline; any other error just hides the
            // progress bar and is passed on.
            it.noInternetStub.isVisible = !ProfileDependencies.networkChecker.value.isConnected()
        }
        onError(error)
    }

    open fun onError(t: Throwable) {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a LinearLayout, or this cast throws.
        val root = inflater.inflate(R.layout.mts_profile_screen, container, false) as LinearLayout
        val binding = ProfileScreenBinding(
            root,
            root.findViewById<FrameLayout>(R.id.contentContainer),
            root.findViewById<NoInternetStubView>(R.id.noInternetStub),
            root.findViewById<ProgressBar>(R.id.progressBar),
            root.findViewById<MtsProfileToolbar>(R.id.toolbar),
        )
        this.binding = binding
        binding.noInternetStub.isVisible = false
        // The WebView is created per view and released in onDestroyView.
        webView = WebView(requireContext()).also {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            // Index 0 draws the WebView beneath the stub and progress bar, and -1, -1 is
            // MATCH_PARENT in both directions.
            binding.contentContainer.addView(it, 0, FrameLayout.LayoutParams(-1, -1))
        }
        // configure runs after the binding and the WebView exist, so overrides can use both.
        configure(binding)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = webView ?: return
        // The client is set before the page observer, so the first load already shows progress and
        // routes links through the chain.
        webView.webViewClient = createWebViewClient()
        viewModel.webView.value = webView
        viewModel.page.observe(viewLifecycleOwner) { (url, headers) -> webView.loadUrl(url, headers) }
        // Tied to the view's lifecycle, the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, WebViewBackPressCallback(this))
        // A fresh screen, or a restored one whose model has no page yet, requests the URL.
        // Otherwise the observer above delivers the stored page again, and no second token lookup
        // is made.
        if (savedInstanceState == null || viewModel.page.value == null) reload()
    }

    private fun reload() {
        binding?.noInternetStub?.isVisible = false
        viewModel.loadUrl(getPreparedUrl())
    }

    /**
     * False when there is no WebView, so back then closes the screen.
     */
    override fun canGoBack(): Boolean = webView?.canGoBack() == true

    override fun goBack() {
        webView?.goBack()
    }

    override fun onDestroyView() {
        // The model's reference is cleared before the WebView is destroyed. The fields are then
        // nulled, so late calls through the nullable fields do nothing.
        viewModel.webView.value = null
        webView?.destroy()
        webView = null
        binding = null
        super.onDestroyView()
    }
}
