/*
 * Application class that stores its own instance in a companion object, so a lazily built Dagger
 * AppComponent can use its context and hand out one cached ActivityComponent. attachBaseContext
 * stores the instance before onCreate, so the component can be built by the time onCreate needs
 * it. onCreate does its setup only in the main process. There it initializes the SSO SDK, builds
 * DI and injects fields, runs the initializers and forces dark mode. It then sets up design-system
 * analytics, AppsFlyer and the payment SDK. Other processes skip all of this.
 */
package ru.dortavo.smarthome.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import ru.telvolin.design.GranatAnalytics
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdkcommons.MTSPayEvent
import ru.telvolin.paysdkcommons.MTSPayEventListener
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.di.activity.ActivityComponent
import ru.dortavo.smarthome.app.di.app.AppComponent
import ru.dortavo.smarthome.app.di.app.AppModule
import ru.dortavo.smarthome.app.di.app.DaggerAppComponent
import ru.dortavo.smarthome.app.initialize.AppsFlyerManager
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder

class SmartHomeApp : Application() {

    companion object {
        /**
         * Assigned in attachBaseContext; reading appComponent before that throws because the
         * property is lateinit.
         */
        private lateinit var instance: SmartHomeApp
        private var activityComponent: ActivityComponent? = null

        /**
         * Built on first access from the instance's application context; Kotlin's lazy is
         * synchronized by default, so it is created once.
         */
        private val appComponent: AppComponent by lazy {
            DaggerAppComponent.builder()
                .appModule(AppModule(instance.applicationContext))
                .build()
        }

        /**
         * The first call creates the component through addActivityComponent and stores it; later
         * calls return the stored one.
         */
        fun getActivityComponent(): ActivityComponent = activityComponent
            ?: appComponent.addActivityComponent().also { activityComponent = it }
    }

    /**
     * Filled by appComponent.inject(this) in onCreate; in a non-main process they stay unset, and
     * reading them throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var themeHolder: ThemeHolder
    @Inject lateinit var appsFlyerManager: AppsFlyerManager
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var identityTokenRepository: IdentityTokenRepository
    @Inject lateinit var pushSdk: PushSdk

    /**
     * Raw resource ids handed to the SSO SDK at initialization.
     */
    private val certificates = arrayOf(
        R.raw.cert_gosuslugi_root,
        R.raw.cert_mts_tsl_external,
        R.raw.cert_mts_win_cag2,
    )

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // SDKs and DI are set up only in the app's main process
        if (isMainProcess()) {
            // Runs before the DI component is first accessed in onCreate.
            initSSOSDK()
            val appComponent = Companion.appComponent
            appComponent.dependenciesInitializer().initialize()
            // Must come before the later steps that read themeHolder, appsFlyerManager and
            // appConfig.
            appComponent.inject(this)
            appComponent.profileSdkInitializer().initialize()
            appComponent.logsManagerInitializer().init()
            appComponent.mtsAnalyticsInitializer().init()

            themeHolder.apply {
                forceDarkMode()
            }

            initDesignSystemAnalytics()
            appsFlyerManager.initialize(applicationContext)

            initPaySdk()
        }
    }

    /**
     * If the process name cannot be found, getCurrentProcessName returns null, the comparison is
     * false, and no setup runs.
     */
    private fun isMainProcess(): Boolean = packageName == getCurrentProcessName()

    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null; the entry whose pid matches this process supplies the
        // name.
        manager.runningAppProcesses?.firstOrNull {
            it.pid == pid
        }?.also {
            return it.processName
        }
        return null
    }

    private fun initSSOSDK() {
        SDKSSOProvider.initialize(
            applicationContext,
            certificates,
            SSOAccountConfig()
        )
    }

    private fun initDesignSystemAnalytics() {
        val appLabel = applicationContext.packageManager.getApplicationLabel(
            applicationContext.applicationInfo,
        ).toString()
        GranatAnalytics.init(this, appLabel)
    }

    private fun initPaySdk() {
        // The config's isProd decides between Production and Stage; the logging flag is passed in
        // either case.
        val environment = if (appConfig.mtsSdkPaymentConfig.isProd()) {
            MTSPaySdkEnvironment.Production(appConfig.isLoggingEnabled)
        } else {
            MTSPaySdkEnvironment.Stage(appConfig.isLoggingEnabled)
        }
        MTSPaySdk.configEnvironment(environment)
        // Night mode is set to yes, matching the forced dark mode set earlier.
        MTSPaySdk.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // The listener discards every payment SDK event.
        MTSPaySdk.setAnalyticsEventListener(object : MTSPayEventListener {
            override fun onNewEvent(event: MTSPayEvent) = Unit
        })
    }
}
