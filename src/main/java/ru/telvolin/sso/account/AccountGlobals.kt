/*
 * Acts as the SDK's process-wide service locator. Mutable configuration fields sit next to Lazy
 * holders, and each holder wraps a provider object. Those fields cover settings, context, hosts,
 * the TLS provider and flags. Providers read both the fields and other holders, so the first read
 * of one holder can build a chain of dependencies. Any provider that calls requireContext fails
 * until appContext is set. Many later members are aliases: some return a holder's Lazy untouched,
 * while others return its value and so force construction. A few helpers build fresh objects on
 * every call, such as auth clients tied to a given Network.
 */
package ru.telvolin.sso.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Network
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.sso.account.manager.LazyAccountManager
import ru.telvolin.sso.network.LogDetailsLambda
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.data.api.ApiService
import ru.telvolin.sso.data.api.LoginApi
import ru.telvolin.sso.data.api.UuidAuthApi
import ru.telvolin.sso.logger.LogMessageFactory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.collectors.NetworkStateCollector
import ru.telvolin.sso.logger.collectors.CompositeCollector
import ru.telvolin.sso.logger.collectors.InstallIdCollector
import ru.telvolin.sso.logger.collectors.SystemInfoCollector
import ru.telvolin.sso.logger.detectors.ContextLogDetector
import ru.telvolin.sso.logger.detectors.VpnDetector
import ru.telvolin.sso.logger.services.LoggerService
import ru.telvolin.sso.metrica.SDKEventListener
import ru.telvolin.sso.network.AuthClient
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthLogger
import ru.telvolin.sso.network.NetworkConstants
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.usecases.AuthUseCases
import ru.telvolin.sso.usecases.LoginAuthUseCase
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase
import ru.telvolin.sso.usecases.AccountUseCase

object AccountGlobals {

    @JvmField
    internal var settings: SSOSettings? = null

    @JvmField
    internal var accountConfig: SSOAccountConfig? = null

    @JvmField
    internal var logger: SSOLogger? = null

    /**
     * Hosts (host[:port]) of the sign-in service, its login endpoints and its log collector. The
     * system properties sso.host, sso.loginHost and sso.logHost point them elsewhere (e.g. at a
     * stand-in on this machine).
     */
    internal var loginHost = System.getProperty("sso.loginHost") ?: "login.provider.example"

    /**
     * Like loginHost, the system property is read only once, when AccountGlobals is first
     * initialised; setting the property later changes nothing unless this var itself is
     * reassigned.
     */
    internal var logHost = System.getProperty("sso.logHost") ?: "ssolog.example"

    @JvmField
    internal var identityTokenRepository: IdentityTokenRepository? = null

    @JvmField
    internal var authFormListener: AuthFormListener? = null

    internal var scopes: Array<String>? = null

    internal var pendingLabel: String? = null

    internal var webViewPlugIn: WebViewPlugIn? = null

    @JvmField
    internal var appContext: Context? = null

    /**
     * Each holder uses Kotlin's default synchronized lazy, so its provider runs at most once even
     * if several threads read it first at the same time. If a provider throws, the exception
     * reaches the reader and the next read runs the provider again. Providers read other holders,
     * so one first read can build several objects: logDispatcherLazy, for example, also builds
     * eventLoggerLazy and ioExecutorLazy.
     */
    internal val redirectFreeClientLazy = lazy(RedirectFreeHttpClientProvider)
    internal val timeoutHttpClientLazy = lazy(TimeoutHttpClientProvider)
    internal val universalLoggerLazy = lazy(UniversalLoggerProvider)
    internal val warmUpLazy = lazy(WarmUpProvider)
    internal val smsServiceLazy = lazy(SmsServiceProvider)
    internal val accountManagerLazy = lazy(AccountManagerProvider)
    internal val authUrlUseCaseLazy = lazy(AuthUrlUseCaseProvider)
    internal val accountMigratorLazy = lazy(AccountMigratorProvider)
    internal val accountFilterUseCaseLazy = lazy(AccountFilterUseCaseProvider)
    internal val sharedPrefsLazy = lazy(SharedPreferencesProvider)
    internal val accountStorageFactoryLazy = lazy(AccountStorageFactory)
    internal val ssoCipherLazy = lazy(SsoCipherProvider)
    internal val storageLazy = lazy(StorageProvider)
    internal val ssoAppsLazy = lazy(SsoAppsProviderFactory)
    internal val updateSignsUseCaseLazy = lazy(UpdateSignsUseCaseProvider)
    internal val authLoggerLazy = lazy(HttpAuthLoggerProvider)
    internal val databaseHelperLazy = lazy(DatabaseHelperProvider)
    internal val signApiClientLazy = lazy(SignApiClientProvider)
    internal val webFromAppDataLazy = lazy(WebFromAppDataProvider)
    internal val retrofitServiceLazy = lazy(RetrofitServiceProvider)
    internal val apiServiceLazy = lazy(ApiServiceProvider)
    internal val accountFilterLazy = lazy(AccountFilterProvider)
    internal val appsSourceLazy = lazy(AppsSourceProvider)
    internal val accountManagerFactoryLazy = lazy(AccountManagerFactory)
    internal val tokenManagerLazy = lazy(TokenManagerProvider)
    internal val accountUseCaseLazy = lazy(AccountUseCaseProvider)
    internal val accountManagerUseCaseLazy = lazy(AccountManagerUseCaseProvider)
    internal val packageUseCaseLazy = lazy(PackageUseCaseProvider)
    internal val avatarCacheLazy = lazy(AvatarCacheProvider)
    internal val useCaseLazy = lazy(UseCaseProvider)
    internal val executorLazy = lazy(FixedThreadPoolProvider)
    internal val ioExecutorLazy = lazy(SingleThreadExecutorProvider)
    internal val okHttpExecutorLazy = lazy(OkHttpExecutorProvider)
    internal val eventLoggerLazy = lazy(EventLoggerProvider)
    internal val logBatchSenderLazy = lazy(LogBatchSenderProvider)
    internal val logUploadServiceLazy = lazy(LogUploadServiceProvider)
    internal val eventPublisherLazy = lazy(EventPublisherProvider)
    internal val accountRepositoryDependenciesLazy = lazy(AccountRepositoryDependenciesProvider)
    internal val logMessageFactoryLazy = lazy(LogMessageFactoryProvider)
    internal val logDispatcherLazy = lazy(LogDispatcherProvider)
    internal val accountRepositoryLazy = lazy(AccountRepositoryProvider)
    internal val avatarSyncUseCaseLazy = lazy(AvatarSyncUseCaseProvider)
    internal val disabledAccountRemoverLazy = lazy(DisabledAccountRemoverProvider)
    internal val disabledAccountAdderLazy = lazy(DisabledAccountAdderProvider)
    internal val seamlessUseCaseLazy = lazy(IsSeamlessDisabledUseCaseProvider)
    internal val tokenValidationDepsLazy = lazy(TokenValidationDepsProvider)

    /**
     * Reading either getter forces its provider on first use, and the cast throws
     * ClassCastException if the provider yields a different type.
     */
    internal val executor get() = executorLazy.value as ExecutorService
    internal val accountUseCase get() = accountUseCaseLazy.value as AccountUseCase

    internal var sessionScopes = emptySet<String>()

    internal var lastSyncTime: Long? = null

    internal val mtcAccount = Account("MTC", "ru.telvolin.app")

    @JvmField
    internal var tlsProvider: TLSProvider? = null

    internal val seamlessUseCase get() = seamlessUseCaseLazy.value as IsSeamlessDisabledUseCase

    /**
     * UseCaseProvider reads this only when useCaseLazy is first built; changing it afterwards does
     * not swap the store already cached there.
     */
    @JvmField
    internal var seamlessEnabled = true

    internal val accountManager get() = accountManagerLazy.value as AccountManager

    /**
     * Replaces the settings for every later reader; nothing is validated or merged with the
     * previous value.
     */
    fun setSettings(settings: SSOSettings) {
        AccountGlobals.settings = settings
    }

    /**
     * Returns a new AuthClient on each call, but the executor and logger come from shared holders,
     * so all these clients run on the same IO executor and log through one AuthLogger.
     */
    internal fun createAuthClient(): AuthClient {
        val logger = authLoggerLazy.value as AuthLogger
        val executor = ioExecutorLazy.value as ExecutorService
        return AuthClient(executor = executor, authLogger = logger)
    }

    // Only forces the lazy initialization; the value is not used here.
    internal fun warmUp() {
        warmUpLazy.value
    }

    /**
     * Every helper and provider here that needs a Context goes through this, so they all throw
     * IllegalStateException until appContext (or its alias context) has been assigned.
     */
    internal fun requireContext(): Context {
        return appContext ?: throw IllegalStateException("context is not initialized")
    }

    /**
     * Reached through LogMessageFactoryProvider, so it runs once per process. Besides the context,
     * it forces storageLazy and sharedPrefsLazy. Both detectors get the same application context.
     */
    internal fun createLogMessageFactory(): LogMessageFactory {
        val ctx = requireContext()
        val storage = storageLazy.value as Storage
        val collectors = CompositeCollector(
            listOf(
                NetworkStateCollector(
                    VpnDetector(requireContext()), ContextLogDetector(requireContext())
                ), SystemInfoCollector(), InstallIdCollector(sharedPrefsLazy.value as SharedPreferences)
            )
        )
        return LogMessageFactory(ctx, storage, collectors)
    }

    /**
     * Builds a new listener on each call, but every listener shares the single cached log message
     * factory and log dispatcher.
     */
    internal fun createEventListener() = SDKEventListener(
        logMessageFactoryLazy.value as LogMessageFactory, logDispatcherLazy.value as LoggerService
    )

    /**
     * Installs the custom socket factory only when the TLS provider exists and supplies both the
     * factory and the trust manager; otherwise the builder keeps OkHttp's default TLS setup. The
     * builder is changed in place and the same instance is returned.
     */
    internal fun applyTls(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        tlsProvider?.getSSLSocketFactory()?.let { ssl -> tlsProvider?.getTrustManager()?.let { trust -> builder.sslSocketFactory(ssl, trust) } }
        return builder
    }

    /**
     * Builds a new OkHttpClient on every call. Its sockets come from the given Network's socket
     * factory, so the UUID and login requests go over that network, with 2000 ms connect and read
     * timeouts. The logging interceptor is set to NONE, so it records nothing. getApiService is
     * the shared Retrofit service and is not tied to this network.
     */
    internal fun createAuthUseCases(network: Network): AuthUseCases {
        val client = OkHttpClient.Builder()
            .connectTimeout(2000, TimeUnit.MILLISECONDS)
            .readTimeout(2000, TimeUnit.MILLISECONDS)
            .socketFactory(network.socketFactory)
        // The return value is not needed because applyTls mutates this builder directly.
        applyTls(client)
        val okHttpClient = client.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }).build()
        return AuthUseCases(
            getApiService = retrofitServiceLazy.value as ApiService,
            getUUidAuthUseCase = UuidAuthApi(okHttpClient, NetworkConstants.getUuidUrl()),
            loginAuthUseCase = LoginAuthUseCase(LoginApi(okHttpClient)),
        )
    }

    // Names the providers and screens use for the shared objects above.
    @JvmField
    internal var host: String = System.getProperty("sso.host") ?: "login.sso.example"
    /**
     * Reading or writing context is the same as reading or writing appContext.
     */
    internal var context: Context?
        get() = appContext
        set(value) {
            appContext = value
        }
    internal var appVersion: String? = null
    internal var appKey: String? = null
    internal var accountManagerEnabled = true
    internal var customAuthority: String? = null
    internal var customPath: Array<String>? = null
    internal var internalHosts: Set<String> = emptySet()
    /** The repository last built by SDKSSOProvider.getRepository; the SDK's screens read it as identityTokenRepository. */
    internal var repository: IdentityTokenRepository
        get() = checkNotNull(identityTokenRepository) { "repository is not created, call SDKSSOProvider.getRepository()" }
        set(value) {
            // Writes through to identityTokenRepository, so both names always refer to the same
            // instance.
            identityTokenRepository = value
        }
    /**
     * These getters re-read their source on each access, so reassigning host is seen through both
     * mainHost and ssoHost.
     */
    internal val account get() = mtcAccount
    internal val mainHost get() = host
    internal val ssoHost get() = host
    internal val hostSet get() = internalHosts
    /** Host of the authorize and log requests: the one set by setCustomAuthUrl, else the login host. */
    internal val authority get() = customAuthority ?: loginHost
    internal val pathSegments get() = customPath
    internal val ssoLogger get() = logger
    internal val executorService get() = executor
    /**
     * Forces the IO executor, the same one used by AuthClient and the log dispatcher.
     */
    internal val ioExecutor get() = ioExecutorLazy.value as ExecutorService
    /**
     * sdkLogger, okHttpClient, timeoutHttpClient and okHttpExecutor return the Lazy holder itself,
     * not its value, so reading them builds nothing. okHttpClient and timeoutHttpClient are the
     * same holder.
     */
    internal val sdkLogger get() = universalLoggerLazy
    internal val okHttpClient get() = timeoutHttpClientLazy
    internal val timeoutHttpClient get() = timeoutHttpClientLazy
    internal val okHttpExecutor get() = okHttpExecutorLazy
    /**
     * Unlike okHttpExecutor, this returns the value and so builds the holder on first read.
     */
    internal val httpClient get() = okHttpExecutorLazy.value
    internal val sharedPreferences get() = sharedPrefsLazy
    internal val cipher get() = ssoCipherLazy
    internal val storage get() = storageLazy
    internal val appsProvider get() = ssoAppsLazy
    internal val appsSource get() = appsSourceLazy
    internal val accountFilter get() = accountFilterLazy
    /**
     * Has its own lazy. Building it also forces accountManagerFactoryLazy, and the resulting
     * LazyAccountManager is cached for the process.
     */
    internal val ssoAccountManager = lazy { LazyAccountManager(accountManagerFactoryLazy.value) }
    internal val accountManagerRegistrar get() = accountManagerUseCaseLazy.value
    internal val accountMigrator get() = accountMigratorLazy
    /**
     * The same Lazy object as accountRepositoryLazy, exposed as a plain Java field.
     */
    @JvmField
    internal val accountRepository = accountRepositoryLazy
    internal val accountStorage get() = accountStorageFactoryLazy
    /**
     * Only this property holds this provider's Lazy, so it is built on its first read here.
     */
    internal val accountValidationUseCase = lazy(AccountExistenceCheckerProvider)
    internal val accountFilterUseCase get() = accountFilterUseCaseLazy
    /**
     * deviceIdUseCase and deviceIdProvider() both force and return this one cached value.
     */
    internal val deviceIdProviderLazy = lazy(AccountSessionUseCaseProvider)
    internal val deviceIdUseCase get() = deviceIdProviderLazy.value
    internal fun deviceIdProvider() = deviceIdProviderLazy.value
    /**
     * The same Lazy object as accountUseCaseLazy, so the value it yields is the cached
     * AccountUseCase.
     */
    @JvmField
    internal val localAccountStore = accountUseCaseLazy
    internal val accountRequester get() = authUrlUseCaseLazy
    internal val avatarCache get() = avatarCacheLazy
    /**
     * avatarCache and imageCache return the same holder.
     */
    internal val imageCache get() = avatarCacheLazy
    internal val avatarSyncUseCase get() = avatarSyncUseCaseLazy
    internal val databaseHelper get() = databaseHelperLazy
    internal val signSyncUseCase get() = updateSignsUseCaseLazy
    internal val signApiClient get() = signApiClientLazy
    internal val idtApiClient get() = apiServiceLazy
    /**
     * Forces webFromAppDataLazy and returns its value.
     */
    internal val challengeApi get() = webFromAppDataLazy.value
    @JvmField
    internal val tokenValidationDeps = tokenValidationDepsLazy
    @JvmField
    internal val eventPublisher = eventPublisherLazy
    /**
     * These four getters force their holders and return the values, not the Lazy objects.
     */
    internal val dependencies get() = accountRepositoryDependenciesLazy.value
    internal val disableWriter get() = disabledAccountAdderLazy.value
    internal val enableWriter get() = disabledAccountRemoverLazy.value
    internal val isSeamlessDisabled get() = seamlessUseCase
    @JvmField
    internal val seamlessHandler = seamlessUseCaseLazy
    /**
     * Only this field holds the auth-code fetcher's Lazy.
     */
    @JvmField
    internal val authCodeFetcher = lazy(AuthCodeFetcherProvider)
    internal val logDispatcher get() = logDispatcherLazy
    internal val logStorage get() = eventLoggerLazy
    internal val logSender get() = logBatchSenderLazy
    internal val logService get() = logUploadServiceLazy.value
    /**
     * Builds a new LogDetailsLambda on every read.
     */
    internal val authLogCallback get() = logDetailsLambda()

    internal fun appContext(): Context = requireContext()
    internal fun ctx(): Context = requireContext()
    internal fun accountManager(): AccountManager = accountManager
    internal fun eventListener() = createEventListener()
    internal fun withTls(builder: OkHttpClient.Builder) = applyTls(builder)
    /**
     * Runs on the executor from executorLazy, not on the IO executor, and shares the cached
     * AuthLogger.
     */
    internal fun logDetailsLambda() = LogDetailsLambda(executor, authLoggerLazy.value as AuthLogger)
    internal fun getLogDetailsLambda() = logDetailsLambda()
    /**
     * Returns the cached use case rather than building a new one.
     */
    internal fun createSeamlessUseCase() = seamlessUseCase
    internal fun logSource() = logMessageFactoryLazy.value

    /** Makes the SDK usable from its own screens when the host app has not initialised it. */
    internal fun initGlobals() {
        // Fills only accountConfig, and only when it is null; context, settings and logger stay as
        // they were, so requireContext still throws if no context was set.
        if (accountConfig == null) accountConfig = SSOAccountConfig()
    }
}
