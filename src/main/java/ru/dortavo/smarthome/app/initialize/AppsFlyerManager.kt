/*
 * Sets up the AppsFlyer attribution library at app start and turns its deep links into intents for
 * AppActivity. initialize enables the library's debug log when app logging is on, obtains the SDK
 * key from InitInfoProvider, initialises the library, subscribes the deep-link listener, and then
 * starts the session, logging whether the launch was sent. getAppsFlyerId only reads the device's
 * AppsFlyer UID from the injected library.
 */
package ru.dortavo.smarthome.app.initialize

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink

import javax.inject.Inject

import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.info.EncodedInfo
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider

import timber.log.Timber

data class AppsFlyerManager @Inject constructor(
    private val appsFlyer: AppsFlyerLib,
    private val initInfo: InitInfoProvider,
    private val appConfig: AppConfig
) {
    fun initialize(applicationContext: Context) {
        initAppsFlyer(applicationContext)
    }

    fun getAppsFlyerId(context: Context): String? = appsFlyer.getAppsFlyerUID(context)

    private fun initAppsFlyer(context: Context) {
        if (appConfig.isLoggingEnabled) {
            appsFlyer.setDebugLog(true)
        }

        val appsFlyerKey = initInfo.getInfo(type = EncodedInfo(KEY_ENCODED))
        appsFlyer.init(appsFlyerKey, null, context)
        // The listener is registered after init and before start, so it is already in place when
        // the session starts.
        setDeepLinkListener(appsFlyer, context)
        // The same decoded key is passed to both init and start. The callback only logs the result
        // and never retries.
        appsFlyer.start(context, appsFlyerKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("Launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.d(
                    "Launch failed to be sent:\n" +
                            "Error code: $errorCode\n" +
                            "Error description: $errorDesc"
                )
            }
        })
    }

    private fun setDeepLinkListener(appsFlyer: AppsFlyerLib, context: Context) {
        appsFlyer.subscribeForDeepLink { result ->
            Timber.d("Deep link status = ${result.status.name}")
            val deepLink: DeepLink = result.deepLink
            try {
                val deepLinkValue = deepLink.deepLinkValue
                Timber.d("The DeepLink will route to: $deepLinkValue")

                val intent = Intent(context, AppActivity::class.java)
                // For example, a link value of "home" becomes "navigate:home". A null value is
                // interpolated as "navigate:null".
                intent.data = Uri.parse("$NAVIGATE_SCHEME:$deepLinkValue")
                // CLEAR_TOP with SINGLE_TOP reuses a running AppActivity instead of stacking a new
                // one. NEW_TASK is required because the context here is not guaranteed to be an
                // activity.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )

                context.startActivity(intent)
            } catch (e: Exception) {
                Timber.d("There's been an error: $e")
            }
        }
    }

    companion object {
        private const val KEY_ENCODED =
            "\u0114\u0113\u010f\u0174\u0125\u0174\u0136\u0131\u0108\u012d\u0108\u0104\u0110\u0128\u012e\u0132\u0127\u012d\u0131\u0177\u0123\u012a\u0136\u0176\u0113\u013c\u0122\u0128\u0108\u0117\u014c"

        /**
         * Deep-link URIs are built as this scheme, a colon, and the link value.
         */
        const val NAVIGATE_SCHEME = "navigate"
    }
}
