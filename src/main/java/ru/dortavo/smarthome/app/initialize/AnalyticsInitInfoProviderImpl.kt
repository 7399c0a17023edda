/*
 * Supplies the analytics flow identifier. It picks one of two encoded constants, depending on
 * whether the analytics config reports production, and passes that constant to InitInfoProvider,
 * which returns the usable value.
 */
package ru.dortavo.smarthome.app.initialize

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsInitInfoProvider
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.info.EncodedInfo
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider

class AnalyticsInitInfoProviderImpl @Inject constructor(
    private val appConfig: AppConfig,
    private val initInfoProvider: InitInfoProvider,
) : AnalyticsInitInfoProvider {

    /**
     * This is a custom getter, not a stored field, so every read repeats the environment check and
     * calls getInfo again; nothing is cached between reads.
     */
    override val flowId: String get() {
        // Any answer other than production from isProd falls through to the test constant.
        val flowIdEncoded = when {
            appConfig.mtsSdkAnalyticsConfig.isProd() -> PROD_FLOW_ID_ENCODED
            else -> TEST_FLOW_ID_ENCODED
        }
        return initInfoProvider.getInfo(EncodedInfo(flowIdEncoded))
    }

    private companion object {
        @Deprecated("Унести в BuildConfig")
        const val PROD_FLOW_ID_ENCODED =
            "\u010b\u0112\u012d\u0131\u0108\u013c\u0108\u012f\u010b\u0112\u010b\u0132\u011c\u0112\u010f\u0173\u011f\u013f\u0176\u0176\u011c\u0101\u010f\u0174\u010a\u0111\u010c\u012b\u011f\u013c\u0107\u0132\u011c\u012c\u012d\u0174\u011f\u012b\u010c\u012e\u011c\u012c\u0113\u013c\u010b\u0102\u0122\u012d\u014c"

        @Deprecated("Унести в BuildConfig")
        const val TEST_FLOW_ID_ENCODED =
            "\u0108\u0111\u010b\u0172\u0108\u0174\u0117\u013f\u011f\u0174\u0113\u0132\u0108\u013c\u0103\u0175\u0108\u0105\u0176\u0176\u011f\u012c\u012d\u0172\u010a\u0112\u0121\u013f\u0108\u0112\u0107\u0132\u0109\u0101\u0100\u012c\u010b\u0174\u0117\u013e\u011f\u012b\u010f\u013e\u010b\u012b\u011f\u0177\u014c"
    }
}
