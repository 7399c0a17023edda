/*
 * Implements the public analytics API by forwarding calls to collaborators. Tracking, deep-link
 * resolution and authentication events go to the AnalyticsApi controller, web-session queries go
 * to WebSessionManager, location updates go to LocationTracker on a dispatcher, and configuration
 * goes to the StateHolder. applyConfig is the start path: it stores the config and starts the
 * controller. When useHandlerThread is set, it also starts a background HandlerThread, builds a
 * TrackerHandler on its looper, publishes a Messenger for it and passes the handler to the
 * controller.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import android.net.Uri
import android.os.HandlerThread
import android.os.Looper
import android.os.Messenger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics.Companion.toV2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfig

open class MtsAnalyticsApiImpl(
    override val installReferrerFlow: Flow<Map<String, String>>,
    private val manageableData: LocationTracker,
    libBuildConfig: AppConfig,
    private val configProvider: StateHolder,
    private val dispatchers: DispatcherProvider,
    override val remoteConfig: MARemoteConfig,
    private val sessionController: WebSessionManager,
    private val trackerController: AnalyticsApi,
    private val useHandlerThread: Boolean
) : MtsAnalyticsApi, ConfigListener {

    /**
     * Guards the one-time start of handlerThread, since a Java thread cannot be started twice and
     * applyConfig may run more than once.
     */
    private val handlerStarted = AtomicBoolean(false)

    /**
     * Created only when useHandlerThread is true and not started until the first applyConfig.
     */
    private val handlerThread: HandlerThread? = if (useHandlerThread) {
        HandlerThread("TrackerHandlerThread")
    } else {
        null
    }

    override val sdkVersionName = libBuildConfig.versionName

    override val sdkVersionCode = libBuildConfig.buildNumber

    override fun applyConfig(config: MtsAnalyticsConfig2) {
        updateConfig(config)
        // updateConfig runs first, so the new config is already in the StateHolder when start is
        // called.
        trackerController.start()

        if (useHandlerThread) {
            val localHandlerThread = handlerThread
            val handler = if (localHandlerThread == null) {
                null
            } else {
                // compareAndSet lets only the first caller start the thread; later calls reuse the
                // running thread's looper.
                if (handlerStarted.compareAndSet(false, true)) {
                    localHandlerThread.start()
                }
                // Wait until the handler thread has prepared its looper
                while (localHandlerThread.looper == null) {
                    Thread.yield()
                }
                val looper: Looper = localHandlerThread.looper
                // Each applyConfig call builds a new TrackerHandler and replaces
                // MessengerHolder.messenger, so the published Messenger points at the latest
                // handler.
                val newHandler = TrackerHandler(looper)
                MessengerHolder.messenger = Messenger(newHandler)
                newHandler
            }
            if (handler != null) {
                // handleEvent is reached only in handler-thread mode; with useHandlerThread false
                // it is never called here.
                trackerController.handleEvent(handler)
            }
        }
    }

    override suspend fun getWebSessionQueryItemAsync(url: String): String = sessionController.getWebSessionQueryItemAsync(url)

    override fun getWebSessionQueryItemBlocking(url: String): String = sessionController.getWebSessionQueryItemBlocking(url)

    override suspend fun resolveLink(url: Uri): DeepLinkResult = trackerController.resolveLink(url)

    override fun sendAuthenticationEvent(ssoState: String, providerCode: String?) {
        trackerController.sendAuthenticationEvent(ssoState, providerCode)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {
        // Each call launches on a new CoroutineScope with its own Job on dispatchers.dispatcher,
        // so setLocation returns at once while the update runs asynchronously.
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            manageableData.onCoordinatesChanged(latitude, longitude)
        }
    }

    override fun setLocation(location: Location?) {
        // Uses the same fire-and-forget launch as the coordinate overload, passing the Location on
        // even when it is null.
        CoroutineScope(Job() + dispatchers.dispatcher).launch {
            manageableData.onLocationChanged(location)
        }
    }

    override fun track(eventName: String) {
        trackerController.track(eventName)
    }

    override fun track(eventName: String, key: String, value: Any?) {
        trackerController.track(eventName, key, value)
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        trackerController.track(eventName, *pair)
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
        trackerController.track(eventName, map)
    }

    override fun track(uri: Uri, eventParams: Map<String, Any?>?) {
        trackerController.track(uri, eventParams)
    }

    @Deprecated("Please use: fun track(event: Event2)")
    override fun track(event: Event) {
        trackerController.track(event)
    }

    override fun track(event: Event2) {
        trackerController.track(event)
    }

    @Deprecated(
        "Please use: updateConfig(config: MtsAnalyticsConfig2)",
        ReplaceWith("updateConfig(config.toV2())", "ru.telvolin.analytics.sdk.publicapi.MTSAnalytics.Companion.toV2"),
    )
    override fun updateConfig(config: MtsAnalyticsConfig) {
        // Converts the legacy config with toV2 and takes the same path as the newer overload.
        updateConfig(config.toV2())
    }

    override fun updateConfig(config: MtsAnalyticsConfig2) {
        // Copies nine fields of the public config into a ConfigState and hands it to the
        // StateHolder to apply.
        configProvider.setState(
            ConfigState(
                flowId = config.flowId,
                activeTimeout = config.activeTimeout,
                backgroundTimeout = config.backgroundTimeout,
                eventStorageLimit = config.eventStorageLimit,
                logLevel = config.logLevel,
                loggerDelegate = config.loggerDelegate,
                networkTrafficEnabled = config.networkTrafficEnabled,
                crashReportingEnabled = config.crashReportingEnabled,
                collectAppStartMetricsEnabled = config.collectAppStartMetricsEnabled,
            )
        )
    }

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        // Callback form of resolveLink, passed straight to the controller. The suspend overload
        // above is its coroutine counterpart.
        trackerController.resolveLink(url, block)
    }
}
