/*
 * Hosts three web-based screens (UncWebViewController, LinkWebViewController and
 * SkeletonController) in one root view and switches between them as the view model's state changes
 * and web view callbacks arrive. onSetup must run first: it stores the navigation listener,
 * inflates the root layout, subscribes to the view model, inflates each controller and only then
 * calls viewModel.onSetup. View model states bind a controller, load content and start a watchdog
 * timer. Web view callbacks report progress back to the view model and record the last error,
 * which is shown as an error page when that view next finishes a page. The watchdog job,
 * lastError, notFinishedBefore and isAuthenticated are shared by the observer and the callbacks.
 */
package ru.telvolin.push.unc.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.data.domain.web.WebError.Companion.asBrowserState
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc.OnNavigationUpListener
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.UncRootView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.link.LinkWebViewController
import ru.telvolin.push.unc.presentation.ui.main.UncWebViewController
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonController
import ru.telvolin.push.unc.utils.extensions.getAppTheme
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash

internal class UncViewImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: UncViewModel
) : UncView,
    WebViewStateListener {

    companion object {
        private const val TAG = "UncView"
    }

    /**
     * Set by HTTP, SSL and network errors and by the watchdog. onPageFinished reads and clears it
     * for the unc or link web view, so each recorded error is shown once, on the next finished
     * page.
     */
    private var lastError: WebError? = null
    /**
     * Both lateinit fields are assigned in setupUi, so onDestroy or any state handling before
     * onSetup throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: UncRootView
    private lateinit var context: Context
    private val uncWebViewController = UncWebViewController(this)
    private val linkWebViewController = LinkWebViewController(this)
    private val skeletonController = SkeletonController(this)
    /**
     * Keyed by controller class so swapControllers can look up the instance from the KClass it is
     * given and unbind every other entry.
     */
    private val controllers by lazy {
        mapOf(
            UncWebViewController::class to uncWebViewController,
            LinkWebViewController::class to linkWebViewController,
            SkeletonController::class to skeletonController
        )
    }
    /**
     * Null until the first swap. setupUi resets it so the first swap after a new setup always
     * binds.
     */
    private var currentController: SdkWebViewController? = null
    /**
     * Empty string when extras are missing or lack the key; passed to fetchProfile.
     */
    private var callingUser = ""
    /**
     * Becomes true on the first finished unc page and is reset in onSetup. onBackPressed on the
     * link view uses it to choose between returning to the unc page and leaving.
     */
    private var isAuthenticated = false

    private var onNavigationUpListener: OnNavigationUpListener? = null
    private var watchdogJob: Job? = null

    /**
     * Флаг, означающий что загрузка страницы ещё не завершена.
     */
    private var notFinishedBefore = true

    /**
     * Фиксируем время старта загрузки страницы.
     */
    private var startLoadPage = 0L

    /**
     * Cancels only a still-active job but always clears the field, so calling it with no timer
     * running does nothing. The message becomes the cancellation cause.
     */
    private fun cancelWatchdogTimer(message: String) {
        if (watchdogJob != null) {
            if (watchdogJob?.isActive == true) {
                watchdogJob?.cancel(message)
            }
            watchdogJob = null
        }
    }

    /**
     * Cancels the watchdog, then forwards to the outer listener once and drops it. Later
     * navigation-up calls from any controller reach nothing until onSetup stores a listener again.
     */
    private val onNavigationUpListenerWrapper = object : OnNavigationUpListener {

        override fun onNavigationUp() {
            cancelWatchdogTimer("Back Pressed")
            onNavigationUpListener?.onNavigationUp()
            onNavigationUpListener = null
        }
    }

    private fun extractData(extras: Bundle?) {
        callingUser = extras?.getString("push_sdk_param_msisdn") ?: ""
    }

    private fun loadLink(uri: String) {
        linkWebViewController.loadUrl(uri)
    }

    private fun loadPageV4(uncProfile: UncProfile) {
        uncWebViewController.loadStartPageV4(context, uncProfile)
    }

    private fun loadSkeleton() {
        skeletonController.loadSkeleton()
    }

    /**
     * The guard skips registration only when an observer is already active, so calling onSetup
     * again while the owner is active does not add a second observer.
     */
    private fun observeModelState() {
        if (!viewModel.uncState.hasActiveObservers()) {
            viewModel.uncState.observe(lifecycleOwner) { uncState ->
                when (uncState) {
                    is UncState.LoadSkeleton -> loadSkeleton()
                    is UncState.ShowSkeleton -> {
                        // Shows the skeleton first, then requests the profile with the calling
                        // user and app theme, then starts the watchdog that bounds how long the
                        // page may take.
                        showSkeleton()
                        viewModel.fetchProfile(callingUser, context.getAppTheme())
                        startWatchdogTimer()
                    }

                    is UncState.ShowLink -> showLink()
                    is UncState.ShowPage -> showPage()
                    is UncState.ShowLoginPage -> showLoginPage()
                    is UncState.NoTokens -> {
                        // Stopping the timer first keeps it from later loading a blank page over
                        // the token error.
                        cancelWatchdogTimer("No Tokens")
                        skeletonController.showError(WebError.createTokenError().asBrowserState)
                    }

                    is UncState.ShowLinkProgress -> linkWebViewController.showProgress()
                    is UncState.HideLinkProgress -> linkWebViewController.hideProgress()
                    is UncState.LoadLink -> {
                        loadLink(uncState.uri)
                        viewModel.onLinkStarted()
                    }

                    is UncState.Profile -> {
                        PushSdk.log("UNC_TIME: page loading started")
                        // Re-arms onDidFinish so it handles the first finish of this new page
                        // load.
                        notFinishedBefore = true
                        startLoadPage = System.currentTimeMillis()
                        loadPageV4(uncState.uncProfile)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The layout is inflated without a parent and then added. removeAllViews drops whatever a
     * previous setup left in the parent.
     */
    @SuppressLint("InflateParams")
    private fun setupUi(parent: ViewGroup) {
        parent.removeAllViews()
        context = parent.context
        rootView = LayoutInflater.from(context).inflate(R.layout.pushsdk_layout_unc_root_view, null) as UncRootView
        parent.addView(rootView)
        currentController = null
    }

    private fun showLink() {
        swapControllers(LinkWebViewController::class)
        viewModel.onLinkBound()
    }

    private fun showLoginPage() {
        swapControllers(UncWebViewController::class)
        uncWebViewController.addExitButton { onNavigationUpListenerWrapper.onNavigationUp() }
    }

    private fun showPage() {
        swapControllers(UncWebViewController::class)
    }

    private fun showSkeleton() {
        swapControllers(SkeletonController::class)
    }

    /**
     * Defaults to 8 seconds. When settings are enabled, the repository decides: if the watchdog is
     * not required, the method returns without starting or cancelling a timer. Otherwise the
     * stored duration is used, in seconds, so 8 gives a delay of 8000 ms.
     */
    private fun startWatchdogTimer() {

        var watchDogThreshold: Long = 8

        if (PushSdk.isSettingsEnabled()) {
            val uncSettingsRepository = UncSettingsRepositoryImpl(context)
            if (!uncSettingsRepository.readWatchdogRequirement()) return else {
                watchDogThreshold = uncSettingsRepository.readWatchdogDuration()
            }
        }

        cancelWatchdogTimer("Restarting Watchdog")

        // Each start creates its own MainScope, so the body runs on the main thread and is stopped
        // only through watchdogJob.
        val watchdogScope = MainScope()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.message?.let { PushSdk.err(it) }
        }
        watchdogJob = watchdogScope.launch(exceptionHandler) {
            delay(TimeUnit.SECONDS.toMillis(watchDogThreshold))
            ensureActive()
            PushSdk.err("Watchdog has fired up")
            // On timeout, a blank page is loaded into the unc web view. onPageFinished then finds
            // this timeout error in lastError and shows it through the skeleton controller.
            lastError = WebError.createTimeoutError()
            uncWebViewController.loadBlank()
        }

    }

    /**
     * Does nothing when next is already current. Otherwise it starts a delayed transition on the
     * root so the view changes animate, unbinds every other controller, then binds next. Example:
     * current Skeleton, next Link unbinds Unc and Skeleton, then binds Link.
     */
    private fun swapControllers(next: KClass<out SdkWebViewController>) {
        if (currentController == null || currentController!!::class != next) {
            TransitionManager.beginDelayedTransition(rootView)
            currentController = controllers[next]
            controllers.keys.forEach {
                if (it != next) {
                    controllers[it]?.unbind(rootView)
                }
            }
            currentController?.bind(rootView)
        }
    }

    override fun isReadyToOverrideLoginForm(view: View): Boolean = false

    @Deprecated("Deprecated in SDK")
    override fun onAuth(view: View) {}

    @Deprecated("Deprecated in SDK")
    override fun onAuthExpired(view: View) {}

    /**
     * Only the link and skeleton views are handled here. Back from the link view clears its
     * history, then returns to the unc page if a page has finished before; otherwise it leaves the
     * screen.
     */
    override fun onBackPressed(view: View) {
        when (view.id) {
            R.id.link_web_view -> {
                linkWebViewController.needClearHistory()
                if (isAuthenticated) {
                    swapControllers(UncWebViewController::class)
                } else {
                    onNavigationUpListenerWrapper.onNavigationUp()
                }
            }

            R.id.skeleton_web_view, R.id.skeleton_error_view -> {
                onNavigationUpListenerWrapper.onNavigationUp()
            }
        }
    }

    override fun onCreate() {
        viewModel.onCreate()
    }

    /**
     * The watchdog is cancelled before the root is detached so a pending timer cannot load a blank
     * page afterwards.
     */
    override fun onDestroy() {
        cancelWatchdogTimer("Destroyed")
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    /**
     * The fullscreen handler is injected on every finish. Only the first finish after a Profile
     * state marks the user authenticated, stops the watchdog and notifies the view model.
     */
    override fun onDidFinish(view: View, url: String?) {
        if (view.id == R.id.unc_web_view) {
            uncWebViewController.injectOnFullScreenEventHandler()
            if (notFinishedBefore) {
                notFinishedBefore = false
                isAuthenticated = true
                cancelWatchdogTimer("Did Finish")
                viewModel.onPageLoaded()
            }
        }
    }

    override fun onErrorPageReady(view: View) {
        if (view.id == R.id.skeleton_error_view) {
            swapControllers(SkeletonController::class)
        }
    }

    /**
     * An error from the unc view is saved as a service error and stops the watchdog. A link view
     * error is only recorded. Either way the page is shown later, in onPageFinished.
     */
    override fun onHttpError(view: View, error: WebError.Http) {
        PushSdk.err(error.description)
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Http Error")
                lastError = error
            }

            R.id.link_web_view -> lastError = error
        }
    }

    /**
     * Reaching the login form counts as a finished load, so the watchdog stops before the view
     * model is told.
     */
    override fun onLoginFormFinished(view: View, url: String) {
        cancelWatchdogTimer("Login Page Loaded")
        viewModel.onLoginPageLoaded()
    }

    override fun onLoginFormStarted(view: View, url: String) {
        uncWebViewController.removeExitButton()
    }

    override fun onNetworkError(view: View, error: WebError) {
        PushSdk.err(error.description)
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveNetworkError()
                cancelWatchdogTimer("Network Error")
                lastError = error
            }

            R.id.link_web_view -> lastError = error
        }
    }

    /**
     * For the unc view the flag toggles reload permission. Any override report from the link view
     * switches back to the unc page whatever the flag says.
     */
    override fun onOverridden(view: View, isOverriden: Boolean, url: String?) {
        Logging.d("$TAG.onOverridden '$isOverriden' $url")
        when (view.id) {
            R.id.unc_web_view -> {
                if (isOverriden) {
                    uncWebViewController.prohibitReload()
                } else {
                    uncWebViewController.permitReload()
                }
            }

            R.id.link_web_view -> swapControllers(UncWebViewController::class)
        }
    }

    /**
     * Skeleton: about:blank loads are ignored. Unc: a pending error takes precedence and returns
     * early; otherwise a blank page with no recorded error is shown as a service error. Link: a
     * pending error is shown, progress is hidden and onLinkLoaded is skipped.
     */
    override fun onPageFinished(view: View, url: String) {
        when (view.id) {
            R.id.skeleton_web_view -> {
                if (url != "about:blank") {
                    viewModel.onSkeletonLoaded()
                }
            }

            R.id.unc_web_view -> {
                lastError?.let {
                    lastError = null
                    skeletonController.showError(it.asBrowserState)
                    return
                }

                if (url == "about:blank") {
                    skeletonController.showError(BrowserState.Error.Service)
                }
            }

            R.id.link_web_view -> {
                lastError?.let {
                    lastError = null
                    linkWebViewController.showError(it.asBrowserState)
                    linkWebViewController.hideProgress()
                    return
                }

                viewModel.onLinkLoaded()
            }
        }
    }

    /**
     * Link progress stays visible while a login URI, as judged by UriHelper, is loading; any other
     * URI hides it.
     */
    override fun onPageStarted(view: View, url: String) {
        when (view.id) {
            R.id.unc_web_view -> uncWebViewController.removeExitButton()
            R.id.link_web_view -> {
                val uri = Uri.parse(url)
                if (!UriHelper.isLoginUri(uri)) {
                    linkWebViewController.hideProgress()
                }
            }
        }
    }

    override fun onPageVisible(view: View, url: String) {}

    /**
     * A redirect ends the watchdog wait. The log line carries the hex of the URL hash next to the
     * URL.
     */
    override fun onRedirectTo(view: View, url: String) {
        Logging.d("$TAG.onRedirectTo ${url.hash().hex}, $url")
        cancelWatchdogTimer("On Redirect")
        viewModel.onRedirected(url)
    }

    override fun onRefresh(view: View) {
        viewModel.onRefresh()
    }

    /**
     * Order matters: setupUi sets the context the controllers inflate with, and viewModel.onSetup
     * comes last so states arrive only after the observer and all controllers are ready.
     */
    override fun onSetup(
        parent: ViewGroup,
        extras: Bundle?,
        onNavigationUpListener: OnNavigationUpListener?
    ) {
        this.onNavigationUpListener = onNavigationUpListener
        extractData(extras)
        setupUi(parent)
        observeModelState()
        skeletonController.inflate(context, onNavigationUpListenerWrapper)
        uncWebViewController.inflate(context, onNavigationUpListenerWrapper)
        linkWebViewController.inflate(context, onNavigationUpListenerWrapper)
        isAuthenticated = false
        viewModel.onSetup()
    }

    /**
     * Handled like HTTP errors: the unc view saves a service error and stops the watchdog, while
     * the link view only records the error.
     */
    override fun onSslError(view: View, error: WebError.Ssl) {
        PushSdk.err(error.description)
        when (view.id) {
            R.id.unc_web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Ssl Error")
                lastError = error
            }

            R.id.link_web_view -> lastError = error
        }
    }

    override fun onUpdateHistory(view: View, url: String) {}
}
