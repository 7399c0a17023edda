package ru.telvolin.profile.ui.common.urlhandlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.core.metrica.AnalyticsGroup
import ru.telvolin.profile.core.metrica.EventAction
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventSource
import ru.telvolin.profile.core.metrica.MetricaEvent
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.api.ApiDataSource
import ru.telvolin.profile.exceptions.WebViewException
import ru.telvolin.profile.ui.common.MetricaConfig

/** One link of a chain of responsibility for links tapped in the SDK's web pages. */
abstract class UrlHandlerEntry {
    private var next: UrlHandlerEntry? = null

    fun setNext(next: UrlHandlerEntry): UrlHandlerEntry {
        this.next = next
        return next
    }

    /** True when the link was handled (the web view does not load it). */
    open fun handle(view: WebView, uri: Uri): Boolean = next?.handle(view, uri) ?: false
}

private fun Context.startView(uri: Uri): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    true
} catch (e: ActivityNotFoundException) {
    false
}

/** Links that are not web pages (tel:, mailto:, sms:, app schemes) go to the apps that handle them. */
class DefaultUrlHandler : UrlHandlerEntry() {
    override fun handle(view: WebView, uri: Uri): Boolean =
        if (uri.scheme != "http" && uri.scheme != "https") view.context.startView(uri) || true
        else super.handle(view, uri)
}

/** A sign-in page that comes back with an error: the screen is told and the event tracked. */
class AuthUrlHandler(
    private val metricaConfig: MetricaConfig,
    private val onError: (Throwable) -> Unit,
) : UrlHandlerEntry() {
    override fun handle(view: WebView, uri: Uri): Boolean {
        val error = uri.getQueryParameter("error") ?: return super.handle(view, uri)
        metricaConfig.tracker.track(
            MetricaEvent(EventGroup.WIDGET, EventCategory.WIDGET, EventAction.REJECTED, "auth", EventSource.WEBVIEW, AnalyticsGroup.NON_INTERACTIONS)
                .apply { errorMessage = error },
        )
        onError(WebViewException(error, failingUrl = uri.toString()))
        return true
    }
}

/** Links the page marks for opening outside the SDK (query parameter external=true). */
class ExternalUrlHandler {
    fun canHandle(uri: Uri): Boolean = uri.getQueryParameter("external") == "true"
}

/** Opens external links outside, signed in with the app's access token through the SSO redirect. */
class TokenUrlHandler(
    private val externalHandlers: Set<ExternalUrlHandler>,
    private val context: Context,
    private val accessTokenSource: AccessTokenSource,
    private val executor: ExecutorService,
    private val apiClient: ApiDataSource,
) : UrlHandlerEntry() {
    override fun handle(view: WebView, uri: Uri): Boolean {
        if (externalHandlers.none { it.canHandle(uri) }) return super.handle(view, uri)
        executor.execute {
            val token = runCatching { accessTokenSource.getToken() }.getOrNull()
            val target = if (token.isNullOrEmpty()) uri else Uri.parse(MtsProfile.wrapUrl(token, uri.toString()))
            Handler(Looper.getMainLooper()).post { context.startView(target) }
        }
        return true
    }
}

/** Pages of the listed hosts stay in the web view; others open in the browser. */
class WhiteListUrlHandler(
    private val whiteListHosts: Set<String>,
    private val context: Context,
) : UrlHandlerEntry() {
    override fun handle(view: WebView, uri: Uri): Boolean {
        val host = uri.host.orEmpty()
        // Entries without a dot ("mgts") name the domain label before the top-level domain.
        val name = host.substringBeforeLast('.')
        if (whiteListHosts.any {
                host == it || host.endsWith(".$it") || ('.' !in it && (name == it || name.endsWith(".$it")))
            }
        ) return super.handle(view, uri)
        return context.startView(uri)
    }
}
