/*
 * Drives the WebView that hosts the login form: it times each page load, routes main-frame HTTP,
 * network and TLS failures to the form and the AuthCallback, and decides per navigation whether to
 * open another app, load the URL itself or hand it to the UrlValidator. A validator Success ends
 * the flow. validator and authCallback are set after construction; while either is null that step
 * is skipped.
 */
package ru.telvolin.sso.network

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.os.CountDownTimer
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.view.AuthFormHolder

@Suppress("SpellCheckingInspection")
internal class AuthWebViewClient(
    private val tlsProvider: TLSProvider?,
    private val webClientListener: AuthFormHolder,
    private val internalHosts: Set<String>,
    private val plugIn: WebViewPlugIn?,
    private val logTag: String?,
) : WebViewClient() {

    /**
     * At most one load timer is live, and it is cancelled by each new page start, page finish,
     * main-frame error, missing certificate data and successful redirect.
     */
    private var pageTimer: CountDownTimer? = null

    var validator: UrlValidator? = null
    var authCallback: AuthCallback? = null

    /**
     * It is read when a page starts, so a change applies from the next load on; the default is 60
     * 000 ms.
     */
    var timeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)

    private fun handleError(e: Exception, url: String?) {
        authCallback?.onAuthError(e)
        AccountGlobals.logger?.log(SSOLog.Error("[AuthForm::handleError] onError: $e, url: $url", SSOLogCategory.WEBVIEW))
        webClientListener.form.onError()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        plugIn?.onPageFinished(view, url)

        pageTimer?.cancel()
        pageTimer = null

        when {
            url?.contains("/UI/Login?") == true -> {

            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The previous timer is cancelled before a new one replaces it, so pages that start in
        // quick succession do not leave earlier timers running.
        pageTimer?.cancel()

        pageTimer = PageLoadTimeoutTimer(view, this, timeoutMillis, timeoutMillis).start()

        plugIn?.onPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    /**
     * This uses the global AccountGlobals.webViewPlugIn, not plugIn. Because a non-null call
     * yields Unit, super runs only when that global is null.
     */
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        AccountGlobals.webViewPlugIn?.onReceivedClientCertRequest(view, request)
            ?: super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?,
    ) {
        // A 401 passes without handling. Only main-frame failures put the form into its error
        // state; failed sub-resources such as images or scripts are only logged.
        when {
            response != null &&
                    request != null &&
                    response.statusCode != 401 -> {

                if (request.isForMainFrame) {
                    handleHttpError(response.reasonPhrase, response.statusCode, request.url.toString())
                } else {
                    AccountGlobals.sdkLogger.value.e(
                        "AuthForm::onReceivedHttpError",
                        "description: ${response.reasonPhrase}, failingUrl: ${request.url}",
                        state = logTag,
                    )
                }
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
    }

    /**
     * This keeps the same main-frame split as the HTTP case. A null error gives a null description
     * and status, which handleHttpError reports as NO_MESSAGE, code - null.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?,
    ) {
        when {
            request == null -> return
            request.isForMainFrame -> {
                handleHttpError(e?.description?.toString(), e?.errorCode, request.url.toString())
            }

            else -> {
                AccountGlobals.sdkLogger.value.e(
                    "AuthForm::onReceivedError",
                    "description: ${e?.description}, failingUrl: ${request.url}",
                    state = logTag,
                )
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Without a TLSProvider, every SSL error cancels the load. With one, the certificate bytes
        // saved by SslCertificate.saveState are parsed as X.509 for the provider to judge.
        when (val provider = tlsProvider) {
            null -> handler?.cancel()
            else -> {
                val cert: SslCertificate = error?.certificate ?: return

                val st: Bundle = SslCertificate.saveState(cert)
                val bytes: ByteArray? = st.getByteArray("x509-certificate")

                when {
                    bytes == null -> {
                        AccountGlobals.sdkLogger.value.e(
                            "AuthForm::onReceivedSslError",
                            "failedUrl: ${error?.url}",
                            exception = NullPointerException("x509-certificate data is null"),
                            state = logTag,
                        )
                        handler?.cancel()
                        pageTimer?.cancel()
                        pageTimer = null
                        handleError(NullPointerException("x509-certificate data is null"), error?.url)
                    }

                    else -> {
                        try {
                            val cf = CertificateFactory.getInstance("X.509")
                            val certificate = cf.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
                            // Host mismatch and date problems always cancel. Any other flag, such
                            // as an untrusted chain, is accepted when the provider trusts the
                            // certificate.
                            val hostAndDateValid = listOf(
                                SslError.SSL_IDMISMATCH,
                                SslError.SSL_EXPIRED,
                                SslError.SSL_NOTYETVALID,
                                SslError.SSL_DATE_INVALID,
                            ).none { error?.hasError(it) == true }

                            when {
                                hostAndDateValid && provider.isCertificateTrusted(certificate) -> handler?.proceed()
                                else -> handler?.cancel()
                            }
                        } catch (e: Exception) {
                            AccountGlobals.sdkLogger.value.e(
                                "AuthForm::onReceivedSslError",
                                e.message.toString(),
                                exception = e,
                                state = logTag,
                            )
                            handler?.cancel()
                        }
                    }
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when {
            url == "about:blank" -> return false

            url.contains("https://login.example/amserver/oauth2/authorize") -> {
                authCallback?.onLoginPageOpened()
            }
        }

        val uri = Uri.parse(url)

        // Schemes other than http and https go to another app. With internalHosts of example.com,
        // sso.example.com stays inside while notexample.com goes out, because a dot must precede
        // the suffix.
        when {
            arrayOf("http", "https").contains(uri.scheme).not() -> {
                return openExternalApp(view.context, url)
            }

            // A url without a host is treated as internal
            internalHosts.isNotEmpty() && internalHosts.none { host -> uri.host?.let { it == host || it.endsWith(".$host") } ?: true } -> {
                // Host matching is by exact host or subdomain. An empty set turns this check off.
                return openExternalApp(view.context, url)
            }

            else -> {
                // The Elvis covers two cases: no validator is set, or the validator returns null
                // for a URL that is not the redirect. Both load the URL here and report it as
                // handled.
                val validator = validator?.validate(url) ?: run {
                    view.loadUrl(url)
                    return true
                }

                when (validator) {
                    is ValidatorResult.Error -> {
                        // After the error is reported, control falls through to return false, so
                        // the WebView still loads the URL.
                        handleError(validator.e, url)
                    }

                    is ValidatorResult.Success -> {
                        // The timer is stopped before the callback so it does not keep running
                        // after the flow ends. Returning true keeps the WebView from loading the
                        // redirect URL.
                        pageTimer?.cancel()
                        pageTimer = null

                        authCallback?.onAuthSuccess(validator)

                        webClientListener.form.clearContent()
                        return true
                    }
                }

                return false
            }
        }
    }

    private fun openExternalApp(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // If no app handles the URI, or the launch throws for any other reason, the failure is
        // only logged and false lets the WebView try the URL.
        return try {
            context.startActivity(intent)
            true
        } catch (_: Exception) {
            AccountGlobals.logger?.log(
                SSOLog.Debug("Can't launch app for uri: $url", SSOLogCategory.WEBVIEW),
            )

            false
        }
    }

    fun handleHttpError(
        reasonPhrase: String?,
        statusCode: Int?,
        url: String,
    ) {
        pageTimer?.cancel()
        pageTimer = null

        // The reason phrase is normalized: Not_Found::Page becomes not found page, giving the
        // message not found page, code - 404. A null or empty phrase becomes NO_MESSAGE.
        val code = reasonPhrase
            ?.replace("::", " ")
            ?.replace("_", " ")
            ?.lowercase()
            ?.takeIf { it.isNotEmpty() }
            ?: "NO_MESSAGE"

        webClientListener.form.onError()

        authCallback?.onAuthError(AuthFormException("$code, code - $statusCode", url))
    }
}
