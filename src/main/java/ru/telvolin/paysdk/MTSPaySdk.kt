package ru.telvolin.paysdk

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import java.io.Serializable
import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayMiniWidgetInitOptions
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.ShareDataRepositoryImpl
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.MetricPushEventImpl
import ru.telvolin.paysdk.navigation.NavigationController
import ru.telvolin.paysdk.navigation.NavigationRouter
import ru.telvolin.paysdk.navigation.NavigationRouterImpl
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdk.presentation.widget.mini.MTSPaySdkMiniWidgetFragment
import ru.telvolin.paysdkcommons.AsyncAuthProvider
import ru.telvolin.paysdkcommons.AsyncSessionProvider
import ru.telvolin.paysdkcommons.MTSPayEventListener
import ru.telvolin.paysdkcommons.SBPDelayHandler
import ru.telvolin.paysdkcore.PaySdkCore
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * MTSPaySdk is the class responsible for calling the sdk
 */
class MTSPaySdk {

    // Throws IllegalArgumentException before configNavigationRouter or after releaseRouter.
    internal val navigationRouter: NavigationRouter
        get() = requireNotNull(paySdkNavigationRouter)

    internal fun configNavigationRouter(
        navigationController: NavigationController
    ) {
        paySdkNavigationRouter = NavigationRouterImpl(navigationController)
    }

    internal fun initShareDateRepository(payInitOptions: MTSPayInitOptions) {
        getPaySdkShareDataRepository().addInitOptions(payInitOptions)
    }

    internal fun initShareDateRepository(payInitOptions: InternalInitOptions) {
        getPaySdkShareDataRepository().addInternalInitOptions(payInitOptions)
    }

    internal val shareDateRepository: ShareDataRepository
        get() = getPaySdkShareDataRepository()

    internal fun initAnalyticsUseCase() {
        // The listener is captured now. A later setAnalyticsEventListener has no effect until this
        // is called again.
        Companion.analyticsUseCase = AnalyticsUseCaseImpl(eventListener, shareDateRepository)
    }

    internal val analyticsUseCase: AnalyticsUseCase
        get() = requireNotNull(Companion.analyticsUseCase)

    internal fun getAsyncAuthProvider(): AsyncAuthProvider? = asyncAuthProvider

    internal fun getSBPDelayHandler(): SBPDelayHandler? = sbpDelayHandler

    internal fun getAsyncSessionProvider(): AsyncSessionProvider? = asyncSessionProvider

    internal fun getNightMode(): Int? = nightMode

    val paySdkCoreApi: PaySdkCoreRepository
        get() = PaySdkCore.getPaySdkCoreApi()

    internal fun getMetricPushUseCase(): MetricPushEvent =
        mtsPayMetric ?: MetricPushEventImpl(Gson()).also {
            mtsPayMetric = it
        }

    /**
     * Method adds information about the host
     * @param packageName host application package name
     * @param version host application version
     */
    internal fun setHostData(packageName: String, version: String) {
        appVersion = version
        "$packageName $version".also {
            PaySdkCore.setAppInfo(it)
            MTSPayMetric.setAppInfo(it)
        }
    }

    /**
     * Method sends metrics for SDK initialization
     * @param serviceToken service token for authorization
     */
    internal fun sendMetricInitSdk(serviceToken: String?, context: Context) {
        // Pushes at most once until initPayMetric or release sets the flag back to true.
        if (isNeedSendMetricInitSdk) {
            getMetricPushUseCase().pushInitSdkEvent(serviceToken, context)
            isNeedSendMetricInitSdk = false
        }
    }

    /**
     * The method is responsible for starting the timer that measures the time when the application is in the background.
     */
    internal fun startBackgroundTimer() {
        if (!isDisableBackgroundTimer) {
            // A second start while the timer is active keeps the first start time, so the interval
            // is measured from the earliest start.
            if (!isActiveTimer) {
                isActiveTimer = true
                backgroundStartMs = System.currentTimeMillis()
            }
        }
    }

    /**
     * Disables the timer until the next call of endBackgroundTimer
     */
    internal fun disableBackgroundTimer() {
        // startBackgroundTimer calls are ignored until endBackgroundTimer runs.
        isDisableBackgroundTimer = true
    }

    /**
     * The method is responsible for stopping the timer that measures the time when the application is in the background.
     */
    internal fun endBackgroundTimer() {
        if (isActiveTimer) {
            backgroundEndMs = System.currentTimeMillis()
            backgroundStartMs?.let {
                val tempTime = backgroundEndMs?.minus(it) ?: 0
                backgroundTimeMs?.let {
                    // Keeps the longest interval, not the sum. Example: intervals of 3000 ms and
                    // then 1200 ms leave backgroundTimeMs at 3000.
                    if (tempTime > it) {
                        backgroundTimeMs = tempTime
                    }
                } ?: run {
                    backgroundTimeMs = tempTime
                }
            }
        }
        // The reset runs even when no timer was active, so this call also lifts
        // disableBackgroundTimer.
        isDisableBackgroundTimer = false
        isActiveTimer = false
        backgroundStartMs = null
        backgroundEndMs = null
    }

    /**
     * Method for obtaining the longest startBackgroundTimer() - endBackgroundTimer() time difference
     * @return time in milliseconds
     */
    internal fun getBackgroundTime(): Long? = backgroundTimeMs

    /**
     * Empty until setHostData has been called.
     */
    internal fun getAppVersion(): String = appVersion ?: ""

    internal fun cleanSharedDataResults() = shareDateRepository.cleanResults()

    companion object {

        // All state lives in the companion, so it is shared by every MTSPaySdk instance and
        // outlives any single launch.
        private var appVersion: String? = null
        private var backgroundStartMs: Long? = null
        private var backgroundEndMs: Long? = null
        private var backgroundTimeMs: Long? = null
        private var isDisableBackgroundTimer: Boolean = false
        private var isActiveTimer: Boolean = false

        private var mtsPaySdkEnvironment: MTSPaySdkEnvironment? = null
        private val paySdkShareDataRepository by lazy {
            ShareDataRepositoryImpl()
        }
        private var paySdkNavigationRouter: NavigationRouter? = null
        private var eventListener: MTSPayEventListener? = null
        private var analyticsUseCase: AnalyticsUseCase? = null
        private var asyncAuthProvider: AsyncAuthProvider? = null
        private var sbpDelayHandler: SBPDelayHandler? = null
        private var asyncSessionProvider: AsyncSessionProvider? = null
        private var isNeedSendMetricInitSdk = true
        private var mtsPayMetric: MetricPushEvent? = null
        private var nightMode: Int? = null

        private const val REQUESTOR_SUB_TYPE_MINI_WIDGET = "miniWidget"
        private var fragmentManager: FragmentManager? = null
        private var containerId: Int? = null
        private const val TAG_MTS_PAY_MINI_WIDGET_FRAGMENT = "mts_pay_mini_widget_fragment"

        @JvmName("providePaySdkShareDataRepository")
        private fun getPaySdkShareDataRepository(): ShareDataRepositoryImpl =
            paySdkShareDataRepository

        private var mtsPaySdk: MTSPaySdk? = null

        private var paySdkResultLauncher: ActivityResultLauncher<MTSPayInitOptions>? = null
        private var paySdkMiniWidgetResultLauncher: ActivityResultLauncher<InternalInitOptions>? =
            null
        private var startDelay: Long = 0L
        // Defaults to DYNAMIC, but every launch overwrites it with the value from its options,
        // which may be null.
        private var screenMode: MTSPayScreenMode? = MTSPayScreenMode.DYNAMIC

        @JvmStatic
        fun release() {
            // getInstance may create the instance just to send this event. Launchers, listeners,
            // providers, router, environment and mini-widget container are kept across release.
            instance.getMetricPushUseCase().pushDestroySdkEvent()
            paySdkShareDataRepository.clear()
            PaySdkCore.cleanRepositoryCache()
            // The next sendMetricInitSdk after release pushes the init event again.
            isNeedSendMetricInitSdk = true
            backgroundStartMs = null
            backgroundEndMs = null
            backgroundTimeMs = null
            isDisableBackgroundTimer = false
            isActiveTimer = false
        }

        internal fun releaseRouter() {
            paySdkNavigationRouter = null
        }

        @JvmStatic
        internal val instance: MTSPaySdk
            get() = mtsPaySdk ?: MTSPaySdk().also {
                mtsPaySdk = it
            }

        @JvmStatic
        fun configEnvironment(
            environment: MTSPaySdkEnvironment
        ) {
            this.mtsPaySdkEnvironment = environment
            PaySdkCore.configEnvironment(environment)
        }

        /**
         * Method launching SDK with payment initialization parameters [MTSPayInitOptions] by recording the result in the passed [resultLauncher]
         */
        @JvmStatic
        fun openMTSPayActivity(
            context: Context,
            payInitOptions: MTSPayInitOptions,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            PaySdkCore.setRequestorSubType(null)
            setScreenMode(payInitOptions.screenMode)
            // The screen mode and requestor subtype are set even when the click is rejected.
            // startDelay moves only when a launch goes ahead. This one window is shared by both
            // openMTSPayActivity overloads and openMiniWidgetActivity.
            if (checkDoubleClick()) {
                startDelay = SystemClock.uptimeMillis()
                initPayMetric(payInitOptions)
                resultLauncher.launch(createLaunchIntent(context, payInitOptions))
            }
        }

        /**
         * Method of launching SDK with payment initialization parameters [MTSPayInitOptions] from anywhere, with registered [resultLauncher] using [addResultCaller]
         */
        @JvmStatic
        fun openMTSPayActivity(payInitOptions: MTSPayInitOptions) {
            PaySdkCore.setRequestorSubType(null)
            setScreenMode(payInitOptions.screenMode)
            if (checkDoubleClick()) {
                startDelay = SystemClock.uptimeMillis()
                initPayMetric(payInitOptions)
                // If addResultCaller was never called, nothing opens. startDelay and the metric
                // are still updated, so a retry within 1000 ms is also ignored.
                paySdkResultLauncher?.launch(payInitOptions)
            }
        }

        /**
         * Adding a [resultLauncher] for getting the payment result
         * @param resultLauncher ActivityResultLauncher accepting [MTSPayInitOptions]
         */
        @JvmStatic
        fun addResultCaller(resultLauncher: ActivityResultLauncher<MTSPayInitOptions>) {
            paySdkResultLauncher = resultLauncher
        }

        @JvmStatic
        fun addMiniWidgetResultCaller(resultLauncher: ActivityResultLauncher<InternalInitOptions>) {
            paySdkMiniWidgetResultLauncher = resultLauncher
        }

        /**
         * Adding the asyncAuthProvider used for user authorization
         * @param asyncAuthProvider AsyncAuthProvider is a callback that provides the authorization data
         */
        @JvmStatic
        fun setAsyncAuthProvider(asyncAuthProvider: AsyncAuthProvider?) {
            Companion.asyncAuthProvider = asyncAuthProvider
        }

        /**
         * Adding the sbpDelayHandler used when processing requests to SBP methods
         * @param sbpDelayHandler SBPDelayHandler is a callback for SBP requests
         */
        @JvmStatic
        fun setSBPDelayHandler(sbpDelayHandler: SBPDelayHandler?) {
            Companion.sbpDelayHandler = sbpDelayHandler
        }

        /**
         * Adding the [MTSPayEventListener] result to receive the analytics.
         * @param listener MTSPayEventListener is the callback that is called when an event occurs from the SDK
         */
        @JvmStatic
        fun setAnalyticsEventListener(listener: MTSPayEventListener?) {
            eventListener = listener
        }

        /**
         * Set the provider of the session data
         * @param asyncSessionProvider AsyncSessionProvider is a callback that provides the session
         */
        @JvmStatic
        fun setAsyncSessionProvider(asyncSessionProvider: AsyncSessionProvider) {
            this.asyncSessionProvider = asyncSessionProvider
        }

        /**
         * A method for inserting a MiniWidgetFragment into a container
         * @param miniWidgetInitOptions MTSPayMiniWidgetInitOptions initialization options
         * @param forceReload Boolean value that is responsible for creating a new instance of the Fragment after calling
         */
        @JvmStatic
        fun showMiniWidget(
            miniWidgetInitOptions: MTSPayMiniWidgetInitOptions,
            forceReload: Boolean = false
        ) {
            setScreenMode(miniWidgetInitOptions.screenMode)
            PaySdkCore.setRequestorSubType(REQUESTOR_SUB_TYPE_MINI_WIDGET)
            val fm = fragmentManager
            val containerViewId = containerId
            // Does nothing unless addContainerForMiniWidget was called and cleanMiniWidget has not
            // run since.
            if (fm != null && containerViewId != null) {
                val currentFragment = fm.findFragmentByTag(TAG_MTS_PAY_MINI_WIDGET_FRAGMENT)
                // An existing visible widget is kept unless forceReload is true, so new options
                // are ignored in that case.
                if (currentFragment == null ||
                    !currentFragment.isVisible ||
                    forceReload
                ) {
                    fm.beginTransaction()
                        .replace(
                            containerViewId,
                            MTSPaySdkMiniWidgetFragment.getInstance(miniWidgetInitOptions),
                            TAG_MTS_PAY_MINI_WIDGET_FRAGMENT
                        )
                        .commit()
                }
            }
        }

        /**
         * A method for receiving a MiniWidgetFragment
         * @param miniWidgetInitOptions MTSPayMiniWidgetInitOptions initialization options
         */
        @JvmStatic
        fun getMiniWidgetFragment(miniWidgetInitOptions: MTSPayMiniWidgetInitOptions): Fragment {
            setScreenMode(miniWidgetInitOptions.screenMode)
            PaySdkCore.setRequestorSubType(REQUESTOR_SUB_TYPE_MINI_WIDGET)
            // Returns a new fragment that the caller must insert itself. No container or tag is
            // used.
            return MTSPaySdkMiniWidgetFragment.getInstance(miniWidgetInitOptions)
        }

        /**
         * A method for adding a container for the MiniWidgetFragment
         * @param fm FragmentManager is the parent fragment manager
         * @param containerViewId Integer is the id of the container
         */
        @JvmStatic
        fun addContainerForMiniWidget(fm: FragmentManager, containerViewId: Int) {
            fragmentManager = fm
            containerId = containerViewId
        }

        @JvmStatic
        fun cleanMiniWidget() {
            // Drops the FragmentManager reference. showMiniWidget is a no-op until a container is
            // added again.
            fragmentManager = null
            containerId = null
        }

        /**
         * A method that sets the interface style used by the SDK
         * @param nightMode Int is the interface style
         */
        @JvmStatic
        fun setNightMode(nightMode: Int) {
            this.nightMode = nightMode
        }

        /**
         * Method for creating an intent to start the activity of the SDK application
         */
        internal fun createLaunchIntent(
            context: Context,
            payInitOptions: MTSPayInitOptions
        ): Intent {
            return Intent(context, MTSPayActivity::class.java).apply {
                // With CLEAR_TOP, if MTSPayActivity is already in the task, the activities above
                // it are closed instead of another copy being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // The extra key is a plain string, so any reader must use the same "payOptions"
                // key.
                putExtra("payOptions", payInitOptions as Serializable)
            }
        }

        /**
         * Double touch check method
         * @return boolean true: first touch; false: second touch (each subsequent)
         */
        private fun checkDoubleClick(): Boolean {
            // startDelay of 0 means nothing has been launched yet. uptimeMillis is not affected by
            // wall-clock changes. Example: a launch at 5000 ms blocks calls at 5800 ms (800 is not
            // over 1000) and allows one at 6001 ms.
            return startDelay == 0L || SystemClock.uptimeMillis() - startDelay > 1000L
        }

        private fun setScreenMode(screenMode: MTSPayScreenMode?) {
            this.screenMode = screenMode
        }

        internal fun getScreenMode(): MTSPayScreenMode? = screenMode

        internal fun openMiniWidgetActivity(
            internalInitOptions: InternalInitOptions
        ) {
            if (checkDoubleClick()) {
                // Results from an earlier run are cleared before the launch, so the new screen
                // never reads stale ones.
                instance.cleanSharedDataResults()
                startDelay = SystemClock.uptimeMillis()
                paySdkMiniWidgetResultLauncher?.launch(internalInitOptions)
            }
        }

        /**
         * Method that starts the payment metric and sets its app type and session
         * @param payInitOptions parameters for initializing the SDK
         */
        private fun initPayMetric(payInitOptions: MTSPayInitOptions) {
            MTSPayMetric.startPayMetric(
                mtsPaySdkEnvironment !is MTSPaySdkEnvironment.Production,
                mtsPaySdkEnvironment?.showLog
            )
            payInitOptions.refillOptions?.let {
                MTSPayMetric.setAppType(102)
            }
            payInitOptions.lewisOptions?.let {
                MTSPayMetric.setAppType(103)
            }
            // If several option groups are set, the last applied app type wins. sessionOptions is
            // checked last, so it overrides the other two.
            payInitOptions.sessionOptions?.let {
                MTSPayMetric.setAppType(101)
                MTSPayMetric.setSessionId(it.sessionId)
            }
            // Re-arms sendMetricInitSdk, so the init event is pushed once per launch.
            isNeedSendMetricInitSdk = true
        }
    }
}
