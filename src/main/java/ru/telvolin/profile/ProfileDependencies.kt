/*
 * Wires the SDK's objects together as one process-wide object. initialize stores the context,
 * token sources, certificate list and config. Almost every other object is a Kotlin lazy value,
 * built on first read, whose builder pulls its own dependencies through further lazy values. The
 * builders read the stored context or token source, so initialize must run before any getter or
 * internal value is read. Once built, a value is kept for the process, so a later initialize does
 * not rebuild objects already created. One network checker, one cached thread pool and two
 * preference files are shared across the graph.
 */
package ru.telvolin.profile

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.cashback_interface.CashbackSdkInterface
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import ru.telvolin.profile.core.http.HttpClient
import ru.telvolin.profile.core.http.HttpClientConfig
import ru.telvolin.profile.core.http.HttpFactory
import ru.telvolin.profile.core.logger.Logger
import ru.telvolin.profile.core.logger.LoggerFactory
import ru.telvolin.profile.core.logger.data.LogFileSource
import ru.telvolin.profile.core.logger.data.LogStoreImpl
import ru.telvolin.profile.core.logger.services.LogService
import ru.telvolin.profile.core.logger.services.LogServiceFacade
import ru.telvolin.profile.core.logger.worker.UploadLogsWorker
import ru.telvolin.profile.core.logger.writer.LogReader
import ru.telvolin.profile.core.logger.writer.LogWriter
import ru.telvolin.profile.core.logger.writer.LogWriterImpl
import ru.telvolin.profile.core.metrica.AnalyticsTracker
import ru.telvolin.profile.core.metrica.MetricaFacade
import ru.telvolin.profile.core.metrica.MetricaListenerHolder
import ru.telvolin.profile.core.metrica.MetricaPrefs
import ru.telvolin.profile.core.metrica.MetricaRepository
import ru.telvolin.profile.core.metrica.MetricaResources
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.data.api.ApiDataSource
import ru.telvolin.profile.data.api.ApiHandler
import ru.telvolin.profile.data.api.CashbackApi
import ru.telvolin.profile.data.api.HttpApi
import ru.telvolin.profile.data.api.PremiumApi
import ru.telvolin.profile.data.api.ProfileApiClient
import ru.telvolin.profile.data.cache.CacheStorage
import ru.telvolin.profile.data.cache.KeyValueCache
import ru.telvolin.profile.data.cache.ProfileCache
import ru.telvolin.profile.data.repository.CacheRepository
import ru.telvolin.profile.data.repository.CashbackRepository
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.PrefsCacheRepository
import ru.telvolin.profile.data.repository.ProfileRepository
import ru.telvolin.profile.data.repository.WidgetUserRepository
import ru.telvolin.profile.data.repository.SyncRepository
import ru.telvolin.profile.utils.IntegerHolder
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.utils.fromBase64
import ru.telvolin.tls.TLSProvider
import ru.telvolin.tls.TLSProviderImpl

public object ProfileDependencies {

    /**
     * Stays null until initialize runs. Every builder reads it through appContextOrThrow.
     */
    private var appContextRef: Context? = null

    /**
     * Not captured by any builder. The listener lambda reads it on each call, so it can be set or
     * replaced at any time, including after ProfileRepository exists.
     */
    public var updateListener: MtsProfileUpdateListener? = null

    public var cashbackSdk: CashbackSdkInterface? = null

    public var appVersion: String? = null

    private var tokenSource: AccessTokenSource? = null

    private var idTokenProvider: IdTokenProvider? = null

    /**
     * Passed to TLSProviderImpl. A null list is turned into an empty one by orEmpty.
     */
    private var x509Certificates: List<Int>? = null

    /**
     * Delegates.notNull throws IllegalStateException if this is read before initialize has
     * assigned it.
     */
    private var config: MtsProfile.Config by Delegates.notNull()

    /**
     * Kotlin lazy uses synchronized mode by default, so each value is built once even if several
     * threads read it first. If a builder throws, nothing is stored, and the next read runs the
     * builder again.
     */
    private val tlsProvider = lazy { createTlsProvider() }
    private val httpFactory = lazy { createHttpFactory() }
    private val httpClient = lazy { createHttpClient() }
    /**
     * Shared by Logger, LogService and getExecutor. It creates threads on demand and reuses idle
     * ones.
     */
    private val cachedThreadPool = lazy { Executors.newCachedThreadPool() }
    /**
     * Backs networkExecutor. Its single thread runs tasks one at a time, in the order they were
     * submitted.
     */
    private val singleExecutorService = lazy { Executors.newSingleThreadExecutor() }
    private val listenerHolder = lazy { createListenerHolder() }
    private val loggerFactory = lazy { createLoggerFactory() }
    private val logger = lazy { createLogger() }
    private val apiDataSource = lazy { createApiDataSource() }
    private val premiumApi = lazy { createPremiumApi() }
    private val cashbackApi = lazy { createCashbackApi() }
    private val httpApi = lazy { createHttpApi() }
    private val apiHandler = lazy { createApiHandler() }
    private val repositoryHub = lazy { createRepositoryHub() }
    internal val premiumRepository = lazy { createProfileRepository() }
    private val metricaRepository = lazy { createMetricaRepository() }
    private val cacheStorage = lazy { createCacheStorage() }
    private val syncRepository = lazy { createSyncRepository() }
    /**
     * Main preference file, used by CacheStorage and MetricaPrefs. It is a separate file from
     * persistedPreferences, which backs PrefsCacheRepository.
     */
    private val preferences0 = lazy { createPreferences() }
    private val persistedPreferences = lazy { createPersistedPreferences() }
    internal val networkChecker = lazy { createNetworkChecker() }
    internal val profileRepositoryHandler = lazy { createRepositoryHandler() }
    private val cacheRepository = lazy { createCacheRepository() }
    internal val cashbackRepository = lazy { createCashbackRepository() }
    private val ssoLogCredential = lazy { createSsoLogCredential() }
    /**
     * A plain lambda, not a lazy value. Each call returns the current updateListener, which may be
     * null, rather than the value at build time.
     */
    private val listener: () -> MtsProfileUpdateListener? = { updateListener }
    private val logStore = lazy { createLogStore() }
    private val logWriter = lazy { createLogWriter() }
    private val logService = lazy { createLogService() }
    private val logServiceFacade = lazy { createLogServiceFacade() }
    /** Holds the theme the app set (MtsProfile.setTheme); read by ProfileDefaults. */
    @JvmField val themeHolder = lazy { createThemeHolder() }
    private val metricaFacade = lazy { createMetricaFacade() }


    /**
     * requireNotNull throws IllegalArgumentException when initialize has not stored a context.
     */
    private val appContextOrThrow: Context
        get() = requireNotNull(appContextRef)

    private fun createHttpApi() = HttpApi(httpClient.value)

    private fun createCashbackApi(): CashbackApi {
        return CashbackApi(httpClient.value)
    }

    private fun createTlsProvider(): TLSProvider {
        // The TLS provider gets the configured certificate list, or an empty list, plus a fixed
        // host string.
        return TLSProviderImpl(appContextOrThrow, x509Certificates.orEmpty(), "login.example")
    }

    private fun createHttpFactory(): HttpFactory {
        return HttpFactory(HttpClientConfig(), networkChecker.value, tlsProvider.value)
    }

    private fun createHttpClient(): HttpClient {
        // getAccessTokenSource throws IllegalStateException when the config gave no token source.
        // Any lazy value that reaches the HTTP client then fails and retries on its next read.
        return HttpClient(getAccessTokenSource(), httpFactory.value)
    }

    private fun createPersistedPreferences(): SharedPreferences {
        return appContextOrThrow.getSharedPreferences("ru.telvolin.profile.PERSISTED_PREFS_NAME", Context.MODE_PRIVATE)
    }

    private fun createCacheStorage(): ProfileCache {
        // This one CacheStorage instance is shared by WidgetUserRepository, MetricaRepository,
        // ProfileRepository and the public cacheStore.
        return CacheStorage(preferences0.value)
    }

    private fun createMetricaRepository(): MetricaRepository {
        return MetricaRepository(profileRepositoryHandler.value, cacheStorage.value)
    }

    private fun createRepositoryHandler(): WidgetUserRepository {
        // Combines the API handler and main cache with cacheRepository, which is backed by the
        // persisted preference file.
        return WidgetUserRepository(apiHandler.value, cacheStorage.value, networkChecker.value, cacheRepository.value)
    }

    private fun createNetworkChecker(): NetworkChecker {
        return NetworkChecker(appContextOrThrow)
    }

    private fun createLoggerFactory(): LoggerFactory {
        return LoggerFactory(appContextOrThrow, cacheRepository.value)
    }

    private fun createLogStore(): LogStoreImpl {
        return LogStoreImpl(LogFileSource(appContextOrThrow), 1000)
    }

    private fun createLogger(): Logger {
        // Building the Logger pulls in a long chain: metrica facade, then metrica repository, then
        // WidgetUserRepository, then ApiHandler and the HTTP client. So the first
        // getMetricaSettings call already needs a context and a token source.
        return Logger(listenerHolder.value, logService.value, loggerFactory.value, cachedThreadPool.value)
    }

    private fun createListenerHolder(): MetricaListenerHolder {
        return MetricaListenerHolder(metricaFacade.value)
    }

    private fun createLogService(): LogService {
        // LogReader wraps the same logStore instance that LogServiceFacade gets, and the same
        // logWriter is passed to both. The service and the facade therefore work on the same log
        // entries.
        return LogService(
            logReader = LogReader(logStore.value),
            logWriter = logWriter.value,
            networkChecker = networkChecker.value,
            executorService = cachedThreadPool.value
        )
    }


    private fun createRepositoryHub(): SyncRepository {
        // Wraps the ProfileRepository held in syncRepository together with a KeyValueCache created
        // just for this object.
        return SyncRepository(
            syncRepository.value,
            KeyValueCache(),
        )
    }

    private fun createPremiumApi(): PremiumApi {
        return PremiumApi(httpFactory.value)
    }

    private fun createCashbackRepository(): CashbackRepository {
        return CashbackRepository(
            cashbackApi = cashbackApi.value,
            networkChecker = networkChecker.value
        )
    }

    private fun createProfileRepository(): PremiumRepositoryImpl {
        // Gets its own new KeyValueCache, so its cached data is not shared with repositoryHub.
        return PremiumRepositoryImpl(
            premiumApi = premiumApi.value,
            premiumCache = KeyValueCache(),
            networkChecker = networkChecker.value
        )
    }



    private fun createApiDataSource(): ProfileApiClient {
        return ProfileApiClient(httpClient.value)
    }

    private fun createApiHandler(): ApiDataSource {
        return ApiHandler(httpClient.value)
    }

    private fun createSyncRepository(): ProfileRepository {
        return ProfileRepository(
            apiDataSource = apiDataSource.value,
            cacheStorage = cacheStorage.value,
            networkChecker = networkChecker.value,
            listenerHolder = listener
        )
    }

    private fun createMetricaFacade(): MetricaFacade {
        return MetricaFacade(
            applicationContext = appContextOrThrow,
            metricaRepository = metricaRepository.value,
            metricaPrefs = MetricaPrefs(preferences0.value),
            metricaResources = MetricaResources(appContextOrThrow.resources)
        )
    }

    private fun createLogServiceFacade(): LogServiceFacade {
        return LogServiceFacade(
            logStore = logStore.value,
            logWriter = logWriter.value,
        )
    }

    private fun createLogWriter(): LogWriter {
        return LogWriterImpl(ssoLogCredential.value)
    }

    private fun createCacheRepository(): CacheRepository {
        return PrefsCacheRepository(persistedPreferences.value)
    }

    private fun createPreferences(): SharedPreferences {
        return appContextOrThrow.getSharedPreferences("ru.telvolin.profile.SHARED_PREFS_NAME", Context.MODE_PRIVATE)
    }

    private fun createSsoLogCredential(): String {
        // Reads a string resource and decodes it with fromBase64. Because this is a lazy value,
        // the decoding happens once, and the result goes to LogWriterImpl.
        val encryptedSecret = appContextOrThrow.getString(R.string.mts_profile_ssolog_credential)
        return encryptedSecret.fromBase64()

    }

    private fun createThemeHolder(): IntegerHolder {
        // A fresh holder. themeHolder is a JvmField, so Java callers read the Lazy field directly
        // and must call getValue on it.
        return IntegerHolder()
    }

    public val appContext: Context
        get() = appContextOrThrow

    /** The receiver of the SDK's events, set by MtsProfile.setMetricEventListener. */
    public val metricaService: MetricaFacade
        get() = metricaFacade.value

    /** The SDK's cache that MtsProfile.clearCache empties. */
    public val cacheStore: ProfileCache
        get() = cacheStorage.value

    /** The signed-in user's profile repository. */
    public val profileRepository: ProfileRepository
        get() = syncRepository.value

    /** Runs the SDK's requests that callers wait for by callback. */
    public val networkExecutor: ExecutorService
        get() = singleExecutorService.value

    /** Plain requests of the SDK's web handlers. */
    internal fun provideApiGateway(): ApiDataSource = httpApi.value

    public fun getLogServiceFacade(): LogServiceFacade = logServiceFacade.value

    public fun getIdTokenProvider(): IdTokenProvider? {
        return idTokenProvider
    }

    public fun getAccessTokenSource(): AccessTokenSource {
        // Every HttpClient build goes through this check, so a config without a token source fails
        // at the first network-backed object.
        return tokenSource ?: throw IllegalStateException("You must set access token source before")
    }

    public fun getExecutor(): ExecutorService {
        return cachedThreadPool.value
    }

    public fun getMetricaSettings(): AnalyticsTracker {
        // Returns the Logger instance, exposed through its AnalyticsTracker type.
        return logger.value
    }


    public fun initialize(context: Context, config: MtsProfile.Config) {
        // Stores all inputs before anything else, because every lazy builder reads these fields on
        // first use.
        this.appContextRef = context
        this.tokenSource = config.accessTokenSource
        this.idTokenProvider = config.idTokenProvider
        this.x509Certificates = config.x509Certificates
        this.config = config
        SdkLogger.delegate = config.logger

        @Suppress("DEPRECATION")
        this.appVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName,
                PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }.versionName ?: "1.0.0"

        // Hourly log upload, only with network and a battery that is not low
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        // Runs at most once per one-hour period, subject to the constraints above.
        val request = PeriodicWorkRequest.Builder(UploadLogsWorker::class.java, 1L, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()
        // KEEP leaves an already queued work item with this unique name in place, so calling
        // initialize again does not reset its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("UPLOAD_SSO_LOGS", ExistingPeriodicWorkPolicy.KEEP, request)
    }

}
