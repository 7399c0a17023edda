/*
 * Bridges the polls feature to the questionnaire SDK and keeps a launch counter in feature
 * preferences. Every SDK call is gated on the POLLS feature toggle, which is read again on each
 * call; the counter methods are not gated. initialize hands the SDK a project key decoded by
 * InitInfoProvider, the msisdn, the OS and app versions and the current light or dark theme. Prod
 * or test keys come from the app config: the polls SDK config decides them for initialization, the
 * backend host for events.
 */
package ru.dortavo.smarthome.features.polls.data

import android.content.Context
import android.os.Build

import javax.inject.Inject

import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.info.EncodedInfo
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.utils.android.isDarkMode
import ru.dortavo.smarthome.features.polls.domain.PollsRepository

/**
 * Each instance has its own once-only counter flag, so the number of increments equals the number
 * of instances that call savePollCounter.
 */
internal class PollsRepositoryImpl @Inject constructor(
    private val context: Context,
    private val tnpsSdk: TnpsSdk,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val initInfoProvider: InitInfoProvider,
    private val featureToggle: FeatureToggle,
    private val appConfig: AppConfig
) : PollsRepository {

    /**
     * Хранит информацию о том, что счётчик попыток открыть опрос
     * сохранён (инкрементирован на +1) в этом экземпляре.
     *
     * false -- в этом экземпляре счётчик еще не был сохранён.
     * true -- в этом экземпляре счётчик уже был инкрементирован.
     */
    private var isCounterSavedInThisInstance = false

    /**
     * A null msisdn is passed through as the main msisdn and no additional msisdn is set. The
     * theme is sampled once here, so a later switch between dark and light mode does not reach the
     * SDK through this class.
     */
    override fun initialize(msisdn: String?) {
        if (featureToggle.isEnabled(FeatureToggleType.POLLS)) {
            tnpsSdk.initialize(
                appData = AppData(
                    projectKey = initInfoProvider.getInfo(type = initInfoType),
                    token = TOKEN,
                    msisdnMain = msisdn,
                    msisdnAdd = null,
                    operationSystem = OPERATION_SYSTEM,
                    systemVersion = Build.VERSION.RELEASE,
                    appVersion = appConfig.appVersionName,
                    appTheme = appTheme()
                ),
                tnpsConfig = TnpsConfig.Default
            )
        }
    }

    /**
     * Picks the encoded app id by whether the polls SDK config is prod; InitInfoProvider.getInfo
     * turns it into the project key.
     */
    private val initInfoType: EncodedInfo
        get() = if (appConfig.mtsSdkPollsConfig.isProd()) {
            EncodedInfo(APP_ID_PROD_ENCODED)
        } else {
            EncodedInfo(APP_ID_TEST_ENCODED)
        }

    override fun setCurrentMsisdnMain(msisdn: String) {
        if (featureToggle.isEnabled(FeatureToggleType.POLLS)) {
            tnpsSdk.setCurrentMsisdnMain(msisdn)
        }
    }

    override fun getPollCounter(): Int = featuresPreferencesStore.getPollsCounter()

    /**
     * Raises the stored counter at most once per instance: the flag is set before the read, so
     * later calls on the same instance return at once. The counter stops one above
     * NUMBER_OF_APP_LAUNCHES: a stored 5 passes 5 <= 5 and becomes 6, while a stored 6 is left
     * unchanged.
     */
    override fun savePollCounter() {
        if (!isCounterSavedInThisInstance) {
            isCounterSavedInThisInstance = true

            val pollsCounter = getPollCounter()
            if (pollsCounter <= NUMBER_OF_APP_LAUNCHES) {
                featuresPreferencesStore.setPollsCounter(pollsCounter + 1)
            }
        }
    }

    override fun registerEvent() {
        if (featureToggle.isEnabled(FeatureToggleType.POLLS)) {
            // Prod and stage both resolve the prod event key; any other host resolves the test
            // key.
            val currentEvent = when (appConfig.backendHost) {
                BackendHost.prod -> TnpsEvent(
                    projectKey = initInfoProvider.getInfo(type = EncodedInfo(EVENT_ID_PROD_ENCODED)),
                    attributes = emptyMap()
                )

                BackendHost.stage -> TnpsEvent(
                    projectKey = initInfoProvider.getInfo(type = EncodedInfo(EVENT_ID_PROD_ENCODED)),
                    attributes = emptyMap()
                )

                else -> TnpsEvent(
                    projectKey = initInfoProvider.getInfo(type = EncodedInfo(EVENT_ID_TEST_ENCODED)),
                    attributes = emptyMap()
                )
            }
            // Every event is sent with an empty attribute map.
            tnpsSdk.registerEvent(currentEvent, false)
        }
    }

    override fun watchPollEvents(observer: PollEventObserver) {
        if (featureToggle.isEnabled(FeatureToggleType.POLLS)) {
            tnpsSdk.watchPollEvents(observer)
        }
    }

    /**
     * Because the toggle is checked on each call, if it turns off after watchPollEvents, this call
     * skips the SDK and the observer stays registered there.
     */
    override fun unregisterPollEventsObserver(observer: PollEventObserver) {
        if (featureToggle.isEnabled(FeatureToggleType.POLLS)) {
            tnpsSdk.unregisterPollEventsObserver(observer)
        }
    }

    /**
     * Reads dark mode from the injected context at call time.
     */
    private fun appTheme(): TnpsTheme {
        return if (context.isDarkMode()) {
            TnpsTheme.DARK
        } else {
            TnpsTheme.LIGHT
        }
    }

    private companion object {
        /**
         * Upper bound used by savePollCounter; the stored counter can reach one above it.
         */
        private const val NUMBER_OF_APP_LAUNCHES = 5
        private const val TOKEN = " "
        private const val OPERATION_SYSTEM = "Android"

        /**
         * Encoded app and event ids; this class only reads them through InitInfoProvider.getInfo.
         */
        private const val APP_ID_PROD_ENCODED = "\u0125\u0174\u012e\u0130\u0122\u0174\u0108\u012e\u0125\u0174\u0110\u0120\u0109\u0102\u010f\u0175\u0109\u0101\u010b\u0173\u011f\u012b\u0113\u0132\u011f\u012c\u0113\u0131\u0109\u0115\u0176\u0176\u011f\u012b\u0108\u012d\u010a\u0112\u012e\u012c\u011c\u0101\u010f\u0132\u011c\u0101\u0117\u013f\u011c\u0101\u010c\u012a\u011c\u012c\u0122\u012e\u010b\u012c\u0113\u0176\u014c"

        private const val APP_ID_TEST_ENCODED = "\u0125\u0174\u012e\u0130\u0122\u0174\u0108\u012e\u0125\u0174\u0110\u0120\u0122\u0101\u0110\u013c\u0122\u0107\u014c"

        private const val EVENT_ID_PROD_ENCODED = "\u011c\u011e\u011c\u012a\u0124\u0128\u0114\u0120\u0109\u0112\u012d\u0131\u011f\u012c\u011f\u0131\u011c\u012c\u0125\u0132\u0109\u0111\u0113\u0175\u011c\u0115\u0176\u0176\u011f\u013c\u0103\u0172\u010a\u0112\u0121\u013e\u0108\u012c\u0107\u0132\u010b\u0174\u011f\u013f\u010b\u012c\u0100\u012d\u011f\u013c\u0104\u012b\u011f\u012b\u0113\u013e\u014c"

        private const val EVENT_ID_TEST_ENCODED = "\u011c\u011e\u011c\u012a\u0124\u0128\u0114\u0120\u0122\u0101\u0110\u013c\u0122\u0107\u014c"
    }
}
