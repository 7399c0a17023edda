/*
 * Hosts the SSO login page inside a FrameLayout that always holds a centred progress spinner and,
 * when CookieManager can be obtained, a full-size WebView on top of it. Call initialize first, and
 * only then authorize or openUrl. Otherwise isInit reports an error to the listener and nothing
 * loads. authorize turns the settings into an AuthRequest and registers an SMS code handler. It
 * then loads the page either directly or after the HHE lookup. loginWithWebView attaches a fresh
 * AuthWebViewClient with a RedirectValidator, and a successful validation comes back through
 * handleValidatorSuccessResult to the LoginUseCase.
 */
package ru.telvolin.sso.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.sso.R
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOCookiePolicy
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.SSOWebViewNotFoundException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventStartLogin
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthLogDetails
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.AuthWebViewClient
import ru.telvolin.sso.network.NetworkConstants
import ru.telvolin.sso.network.RedirectValidator
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.sms.OtpCodeListener
import ru.telvolin.sso.sms.SmsCodeHandler
import ru.telvolin.sso.usecases.AddAccountUseCase
import ru.telvolin.sso.usecases.LoginUseCase
import ru.telvolin.sso.usecases.HheParamsResolveUseCase
import ru.telvolin.sso.usecases.HheWifiUseCase
import ru.telvolin.sso.utils.CookieRules
import ru.telvolin.sso.utils.SsoUtils

public class SSOAuthForm @JvmOverloads public constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Set by initialize and nulled by clear; isInit refuses to start a login while it is null.
     */
    private var repository: IdentityTokenRepository? = null

    internal var listener: AuthFormListener? = null

    internal var onAuthProcessing: (() -> Unit)? = null

    internal var settings: SSOSettings? = null

    private var client: AuthWebViewClient? = null

    private var smsListener: OtpCodeListener? = null

    private var addAccountUseCase: AddAccountUseCase? = null

    /**
     * Stays at clearing all cookies until initialize copies the policy from the settings;
     * clearCookies reads it before every page load.
     */
    private var cookiePolicy: SSOCookiePolicy = SSOCookiePolicy.CLEAR_ALL_COOKIES

    /**
     * Built on first access, and clear also touches it, so clear may create it just to stop it.
     */
    private val hheParamsResolveUseCase: HheParamsResolveUseCase by lazy {
        AuthUseCaseProvider(context).invoke() as HheWifiUseCase
    }

    /**
     * One shared holder handed to every AuthWebViewClient that loginWithWebView creates.
     */
    private val webClientListener: AuthFormHolder by lazy {
        AuthViewModelProvider(this).invoke() as AuthFormHolder
    }

    private var webViewPlugIn: WebViewPlugIn? = null

    /**
     * Null leaves the client's own timeout in place; the value is copied only when a client is
     * created, so setTimeOut affects later logins only.
     */
    private var timeOut: Long? = null

    init {
        val progressBar = ProgressBar(
            ContextThemeWrapper(context, R.style.SdkSsoProgressFormRedNew),
            null, 0
        ).apply {
            id = R.id.sdkSsoProgressForm
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            SsoUtils.tintDrawable(
                indeterminateDrawable,
                ContextCompat.getColor(
                    context, R.color.sso_account_progress
                )
            )
        }
        // The spinner is added first, so the WebView added after it covers it and the spinner
        // shows only while the WebView is hidden.
        addView(progressBar)

        // WebView создаётся только если доступен CookieManager
        if (runCatching { CookieManager.getInstance() }.isSuccess) {
            // When this branch is skipped there is no WebView, and isInit later fails every login
            // with SSOWebViewNotFoundException.
            val webView = WebView(context).apply {
                id = R.id.sdkSsoWebLoginForm
                settings.javaScriptEnabled = true // данная опция позволяет использовать js на странице
                settings.defaultTextEncodingName = "utf-8" // данная опция позволяет кодировку
                settings.domStorageEnabled = true // данная опция позволяет использовать хранилище на устройстве
                settings.loadsImagesAutomatically = true // данная опция рассписывает должны ли автоматически отображаться изображения на сайте
                settings.cacheMode = WebSettings.LOAD_NO_CACHE // данная опция рассписывает должны ли кешировать ресурсы на устройстве

                webChromeClient = WebChromeClient()
                //настройки контейнера
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            addView(webView)
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.sso_ds_transparent)
            )
        }
    }

    /**
     * Calling it again replaces the repository, listener and settings and builds a new
     * LoginUseCase from them; it does not recreate a WebView removed by clear.
     */
    public fun initialize(
        repository: IdentityTokenRepository,
        listener: AuthFormListener,
        ssoSettings: SSOSettings
    ) {
        this.repository = repository
        this.settings = ssoSettings
        this.listener = listener
        cookiePolicy = ssoSettings.cookiePolicy
        addAccountUseCase = LoginUseCase(
            repository,
            getInjector().localAccountStore,
            listener,
            getInjector().eventPublisher,
            settings?.state
        )
        // Colour 0 is fully transparent, so the form's own background shows through while pages
        // load.
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.setBackgroundColor(0)
    }

    internal fun setOnAuthProcessingListener(bloc: () -> Unit) {
        onAuthProcessing = bloc
    }

    public fun setTimeOut(timeOut: Long) {
        this.timeOut = timeOut
    }

    public fun setWebViewPlugin(webViewPlugIn: WebViewPlugIn) {
        this.webViewPlugIn = webViewPlugIn
    }

    /**
     * Загружаем на вэб вью страницу с авторизацией
     */
    internal fun loginWithWebView(request: AuthRequest) {
        val requestUrl = request.buildUrl()
        // setOfNotNull drops any host that parses as null, such as a redirect URI with no host,
        // and the set removes duplicates when the request and redirect share a host.
        val webClientHosts =
            setOfNotNull(
                Uri.parse(requestUrl).host,
                Uri.parse(request.redirectUri).host,
                AccountGlobals.mainHost
            ).plus(AccountGlobals.hostSet)
                .plus(NetworkConstants.TRUSTED_HOSTS)

        val webClient = AuthWebViewClient(
            AccountGlobals.tlsProvider,
            webClientListener, webClientHosts, plugIn = webViewPlugIn,
            logTag = settings?.state
        )
        // The client is attached before loadUrl so the very first page already goes through its
        // validator and callback.
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.webViewClient = webClient
        //загружаем слушателя ошибок вэб вью клиента
        webClient.authCallback = initAuthFormProxyListener()
        webClient.validator = RedirectValidator(request)
        timeOut?.let {
            webClient.timeoutMillis = it
        }
        client = webClient
        getInjector().logger?.log(SSOLog.Debug("try login: $requestUrl", SSOLogCategory.WEBVIEW))
        getInjector().eventPublisher.onNewEvent(EventStartLogin(settings?.state, SSOLogCategory.WEBVIEW))
        // Blanks the page and clears the cache and cookies by policy, so the new login does not
        // reuse an earlier session.
        clearContent()
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.apply {
            loadUrl(requestUrl, SsoUtils.commonHeaders(request.clientId))
            isVisible = true
        }
    }

    public fun authorize(msisdn: String? = null) {
        // isInit already checked settings and repository; they are re-read into locals so the null
        // checks smart-cast.
        if (isInit().not()) return
        val settings = settings
        val repository = repository ?: return
        if (settings == null) return
        val request = settings.getRequest(msisdn)
        val cdsid = repository.getDeviceId()
        request.deviceId = cdsid

        // A new handler is registered on every call, and initSMSListener also stores it so clear
        // can detach its callback.
        SDKSSOProvider.addSmsListener(initSMSListener())

        // With a number the page loads at once. Without one, loading waits for the HHE lookup,
        // whose hints go into the request. The log call below therefore may run before the load.
        if (msisdn != null) {
            loginWithWebView(request)
        } else {
            (hheParamsResolveUseCase as HheWifiUseCase).start(HheParamsCallback(this, request))
        }
        AccountGlobals.getLogDetailsLambda().invoke(
            AuthLogDetails(
                clientId = settings.clientId,
                state = settings.state,
                event = "startAuthorize"
            )
        )
    }

    /**
     * The SMS callback is detached before the reference is dropped, and the WebView is destroyed
     * before the views are removed. Afterwards isInit always fails, so this instance cannot log in
     * again.
     */
    public fun clear() {
        repository = null
        settings = null
        listener = null
        client = null
        (smsListener as? SmsCodeHandler)?.let { it.callback = null }
        smsListener = null
        onAuthProcessing = null
        addAccountUseCase = null
        (hheParamsResolveUseCase as HheWifiUseCase).stop()
        this.findViewById<WebView?>(R.id.sdkSsoWebLoginForm)?.destroy()
        removeAllViews()
    }

    public fun openUrl(url: String) {
        if (isInit().not()) return
        val settings = settings ?: return
        // Builds a request without a number and only sets cachedUrl; how that URL is used depends
        // on AuthRequest.buildUrl.
        loginWithWebView(settings.getRequest(null).apply { cachedUrl = url })
    }

    public fun clearContent() {
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.run {
            loadUrl("about:blank")
            clearCache(true)
            clearCookies()
        }
    }

    public fun onError() {
        clearContent()
        // Once the WebView is hidden, the progress spinner under it becomes visible, since nothing
        // here hides it.
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.isVisible = false
    }

    internal fun handleValidatorSuccessResult(validatorResult: ValidatorResult.Success) {
        addAccount(validatorResult)
    }

    private fun addAccount(validatorResult: ValidatorResult.Success) {
        // Before initialize or after clear there is no use case, so the failure goes to the
        // listener as an AuthFormException instead of being thrown.
        val addAccountUseCase = addAccountUseCase ?: run {
            getInjector().logger?.log(SSOLog.Debug("[SSOAuthForm] addAccountUseCase is null", SSOLogCategory.SYSTEM))
            listener?.onAuthError(AuthFormException("[SSOAuthForm] addAccountUseCase is null", null))
            return
        }
        val code = validatorResult.code
        addAccountUseCase(
            code, validatorResult.redirectUrl,
            SSOAccount(validatorResult.token)
        )
    }

    private fun initAuthFormProxyListener(): SSOAuthFormCallback =
        SSOAuthFormCallback(this)

    private fun initSMSListener(): SmsCodeHandler =
        SmsCodeHandler(SmsScriptInjector(this)).also { smsListener = it }

    /**
     * Checks the WebView, then settings, then repository, and stops at the first one missing. Only
     * the WebView error is posted to the message queue, so it reaches the listener after the
     * caller has returned; the other two are reported at once.
     */
    private fun isInit(): Boolean {
        findViewById<WebView>(R.id.sdkSsoWebLoginForm) ?: run {
            post {
                listener?.onAuthError(SSOWebViewNotFoundException)
            }
            return false
        }
        settings ?: run {
            val t = Exception("settings not initialized")
            getInjector().logger?.log(SSOLog.Error("error", SSOLogCategory.SYSTEM, t))
            listener?.onAuthError(t)
            return false
        }
        repository ?: run {
            val t = Exception("repository not initialized")
            getInjector().logger?.log(SSOLog.Error("error", SSOLogCategory.SYSTEM, t))
            listener?.onAuthError(t)
            return false
        }
        return true
    }

    /**
     * Maps the settings field by field. idToken is always null and the scopes set is copied into a
     * list.
     */
    private fun SSOSettings.getRequest(
        msisdn: String?,
    ) = AuthRequest(
        clientId = clientId,
        scopes = scopes.toList(),
        redirectUri = redirectUrl,
        theme = theme?.parameter,
        state = state,
        msisdn = msisdn,
        idToken = null,
        mode = mode,
        language = language,
        service = service,
        tid = tid
    )
    //клинеры

    private fun clearCookies() {
        val cm = CookieManager.getInstance()
        // Any other policy returns without touching cookies.
        when (cookiePolicy) {
            SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES -> clearSelectedCookies(cm)
            SSOCookiePolicy.CLEAR_ALL_COOKIES -> cm.removeAllCookies(null)
            else -> return
        }
    }

    /**
     * For each spec it writes an already expired cookie of the same name, domain and path on one
     * fixed origin, so the cookie manager drops the stored one. For example, name "a", domain "d"
     * and path "/" give "a=; domain=d; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT". flush then
     * persists the removals.
     */
    private fun clearSelectedCookies(cm: CookieManager) {
        val originUrl = "https://login.sso.example"
        CookieRules.COOKIE_SPECS.forEach { spec ->
            val parts = mutableListOf<String>()
            parts += "${spec.name}="
            spec.domain?.let { parts += "domain=$it" }
            spec.path?.let { parts += "path=$it" }
            parts += "expires=Thu, 01 Jan 1970 00:00:00 GMT"

            val header = parts.joinToString("; ")
            cm.setCookie(originUrl, header)
        }
        cm.flush()
    }
//    конец клинеров

    companion object {
        private const val UTF_8 = "utf-8"
    }
}
