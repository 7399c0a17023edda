/*
 * Sets up the SOS SDK once, when the class is built, and then creates the input objects that the
 * SDK screens and the activator need. The init block does four things. It picks Live or Dev mode,
 * but only if no mode is stored yet. It copies the SSL-checking flag from the app config. It sends
 * SDK analytics callbacks to the app's event tracker. It also turns one of two encoded constants
 * into an access token. Every builder uses that token and the guid taken at construction, reads
 * the location id fresh on each call, and shares one msisdn that is looked up on first use. The
 * SosService client is created lazily from the same token and answers address lookups for
 * SosServiceAddressHolder.
 */
package ru.dortavo.smarthome.features.sos.domain

import javax.inject.Inject

import kotlin.Lazy

import ru.landedex.sossdk.activites.AgreementIn
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.activites.SosIn
import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsCallback
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.sos.SosService
import ru.landedex.sossdk.server.SosSdkSettings
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.info.EncodedInfo
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

import timber.log.Timber

/**
 * initInfoHelper, authenticationRepository and sosSdkSettingsRepository are used only during init,
 * and the msisdn use case is kept alive only inside the lazy lambda.
 */
class SosServiceInteractor @Inject constructor(
    initInfoHelper: InitInfoHelper,
    authenticationRepository: AuthenticationRepository,
    private val locationsRepository: LocationsRepository,
    private val appConfig: AppConfig,
    private val analyticsEventTracker: AnalyticsEventTracker,
    sosSdkSettingsRepository: SosSdkSettingsRepository,
    currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase,
) : SosServiceAddressHolder {

    /**
     * Set once in init from the constant that matches the environment, then passed unchanged to
     * every input object and to SosService.
     */
    private val accessToken: String
    /**
     * The use case runs on the first read of msisdn and its result is cached from then on, so a
     * later change of account is not picked up by this instance.
     */
    private val msisdnLazy: Lazy<String>
    /**
     * Read once at construction, so later changes in authenticationRepository are not seen, and a
     * null guid becomes an empty string.
     */
    private val guid: String
    /**
     * Creating the interactor does not create a SosService, because the first access of sosService
     * or getSosServiceAddress builds it.
     */
    private val sosServiceLazy: Lazy<SosService>

    private val msisdn: String
        get() = msisdnLazy.value
    /**
     * Read again on every access, so inputs built after a location switch carry the new id, and no
     * current location gives an empty string.
     */
    private val locationId: String
        get() = locationsRepository.currentLocationId.orEmpty()
    val sosService: SosService
        get() = sosServiceLazy.value

    init {
        // Привязываем callback для SosSdk и устанавливаем параметры в зависимости от окружения
        if (sosSdkSettingsRepository.mode == null) {
            // The mode is written only when none is stored, so an existing value is kept, and
            // otherwise isProd() true gives Live and false gives Dev.
            sosSdkSettingsRepository.mode = if (appConfig.mtsSdkSosConfig.isProd()) {
                SosSdkSettings.Mode.Live
            } else {
                SosSdkSettings.Mode.Dev
            }
        }
        // Unlike the mode, the SSL flag is overwritten on every construction.
        sosSdkSettingsRepository.isSslEnabled = appConfig.isSslCheckingEnabled

        // Each construction calls SosSdkAnalytics.init again with a new callback object that holds
        // a reference to this interactor's tracker.
        SosSdkAnalytics.init(object : SosSdkAnalyticsCallback {
            override fun onReceiveEvent(event: SosSdkAnalyticsEvent.Event) {
                // Fields are passed by position, so their order must match trackEvent's
                // parameters, and only eventContext has its null replaced with an empty string.
                analyticsEventTracker.trackEvent(
                    event.eventCategory,
                    event.eventLabel,
                    event.eventAction,
                    event.buttonLocation,
                    event.asm,
                    event.screenName,
                    event.interactionType,
                    event.eventContext.orEmpty(),
                    event.eventContent,
                    event.productName,
                )
            }

            override fun onReceiveScreenEvent(event: SosSdkAnalyticsEvent.Screen) {
                // Screen events pass on nothing except the screen name.
                analyticsEventTracker.trackScreenEvent(event.screenName)
            }
        })

        // Определяем токен доступа к услуге экстренного вызова
        accessToken = initInfoHelper.getInfo(
            if (appConfig.mtsSdkSosConfig.isProd()) {
                // The token choice reads isProd() directly and does not look at the mode stored in
                // sosSdkSettingsRepository.
                EncodedInfo(ACCESS_TOKEN_PROD_ENCODED)
            } else {
                EncodedInfo(ACCESS_TOKEN_TEST_ENCODED)
            }
        )

        // Получаем msisdn
        msisdnLazy = lazy {
            // A null msisdn is cached as an empty string, and the use case is not asked again.
            currentAccountMsisdnWithCountryCodeUseCase.invoke().orEmpty()
        }

        // Получаем guid для передачи в SosIn и SosServiceActivatorIn
        guid = authenticationRepository.guid.orEmpty()

        // accessToken is already assigned above, so the lambda always sees the decoded token.
        sosServiceLazy = lazy { SosService(accessToken = accessToken) }
    }

    /**
     * The first call also builds SosService, then returns the address field of the lookup for
     * scopeId, which may be null, and InterruptedException is declared so Java callers have to
     * handle it.
     */
    @Throws(InterruptedException::class)
    override fun getSosServiceAddress(scopeId: String): String? = sosService
        .address(scopeId).address

    /**
     * Reading msisdn here runs the use case if nothing has read it yet, and locationId reflects
     * the location current at the moment of the call.
     */
    internal fun getSosIn() = SosIn(
        accessToken = accessToken,
        objectId = locationId,
        msisdn = msisdn,
        mtsGuid = guid,
    )

    /**
     * Carries only the token and the current location id, with no msisdn or guid.
     */
    fun getHowToComeFrameIn() = HowToComeFrameIn(
        accessToken = accessToken,
        objId = locationId,
    )

    /**
     * The object id comes from the caller's subscription scope, not from the current location.
     */
    fun getAgreementIn(subscriptionScopeId: String) = AgreementIn(
        accessToken = accessToken,
        objectId = subscriptionScopeId,
    )

    fun getSosServiceActivator(): SosServiceActivatorIn {
        // locationId is read separately for this log line and for the object below, and this log
        // may be what first triggers the msisdn lookup.
        Timber.d("getSosServiceActivator: locationId: $locationId, msisdn: $msisdn, guid: $guid, environment: ${appConfig.mtsSdkSosConfig}")
        return SosServiceActivatorIn(
            accessToken = accessToken,
            objectId = locationId,
            msisdn = msisdn,
            mtsguid = guid,
        )
    }

    /**
     * Holds the encoded token inputs that initInfoHelper.getInfo turns into accessToken during
     * init.
     */
    private companion object {
        @Deprecated("")
        const val ACCESS_TOKEN_PROD_ENCODED =
            "\u011c\u011e\u012a\u010d\u0127\u0101\u010c\u010e\u011f\u0174\u012a\u0116\u0127\u0113\u0136\u010c\u0110\u011e\u0136\u010c\u010b\u0113\u0173\u0136\u0115\u011e\u0108\u010c\u0124\u012a\u010f\u0177\u011f\u0176\u0108\u010c\u0108\u012d\u012a\u0134\u0125\u0100\u012e\u0111\u0117\u0176\u0129\u0173\u010a\u012b\u0110\u0173\u0115\u0128\u0122\u012e\u0110\u0177\u0100\u0136\u0112\u0174\u012a\u010c\u010b\u0100\u0136\u0103\u0112\u0112\u0108\u011c\u0110\u0103\u0176\u0177\u014c\u0111\u0110\u010b\u013e\u0127\u0103\u0173\u0113\u0110\u011e\u0122\u010b\u0110\u0100\u010c\u0135\u0111\u012a\u0114\u0128\u0122\u0100\u012a\u0137\u0112\u011e\u0136\u011c\u0113\u013c\u0104\u0173\u0112\u0113\u0114\u0101\u0124\u0100\u0136\u0113\u0117\u012b\u0177\u0108\u0110\u0100\u0103\u013e\u0112\u0112\u010c\u011c\u0127\u0113\u013e\u0102\u0115\u0128\u0110\u011c\u0110\u013c\u0100\u0135\u0115\u0111\u0136\u0130\u0127\u0112\u0104\u011c\u0113\u0100\u0100\u0174\u014c\u0112\u012d\u010b\u0173\u010b\u0100\u012a\u0174\u0113\u011e\u0110\u0112\u0114\u0100\u0100\u0176\u0112\u012d\u010b\u0132\u010b\u0103\u013e\u0175\u0127\u0113\u013e\u0102\u0115\u0128\u0110\u011c\u0124\u0110\u012a\u0136\u0112\u0174\u0136\u0100\u010b\u0176\u0177\u0103\u0114\u0112\u0108\u0109\u0127\u012b\u0135\u0131\u0112\u0176\u0114\u0134\u0125\u0176\u012a\u0132\u0110\u012c\u0114\u012c\u0117\u0176\u012d\u0174\u0112\u0110\u0114\u012c\u0122\u0176\u0177\u0113\u014c\u011f\u013c\u0108\u0108\u0123\u012d\u0103\u0176\u0112\u0177\u0108\u0175\u0127\u0111\u0100\u011e\u0114\u012c\u0104\u010c\u0127\u012b\u017f\u0172\u0112\u0128\u0136\u0104\u0123\u0103\u0173\u0170\u0111\u0112\u0110\u0109\u0114\u0101\u0125\u0177\u0112\u0103\u0108\u010d\u0125\u0101\u010b\u013c\u0112\u0111\u012a\u0116\u0127\u0113\u0136\u010f\u0110\u0112\u0100\u0108\u0127\u0111\u011c\u0114\u010a\u012b\u0125\u013c\u0123\u0128\u0114\u0103\u0124\u0110\u0108\u0133\u014c\u0125\u0102\u0114\u0174\u010a\u0111\u010c\u0133\u011c\u0111\u013e\u012d\u011c\u0176\u0108\u012c\u0109\u0113\u017f\u010c\u0110\u0175\u0122\u0134\u0110\u012b\u0136\u0103\u0127\u0103\u0110\u0100\u0110\u0175\u012a\u0133\u011c\u012d\u0122\u0105\u0127\u010e\u0125\u0173\u0125\u0110\u012d\u014c"

        /**
         * Used whenever isProd() returns false.
         */
        @Deprecated("")
        const val ACCESS_TOKEN_TEST_ENCODED =
            "\u011c\u011e\u012a\u010d\u0127\u0101\u010c\u010e\u011f\u0174\u012a\u0116\u0127\u0113\u0136\u010c\u0110\u011e\u0136\u010c\u010b\u0113\u0173\u0136\u0115\u011e\u0108\u010c\u0124\u012a\u010f\u0177\u011f\u0176\u0108\u010c\u0108\u012d\u012a\u0134\u0125\u0100\u012e\u0111\u0117\u0176\u0129\u0173\u010a\u012b\u0110\u0173\u0115\u0128\u0122\u012e\u0110\u0177\u0100\u0136\u0112\u0174\u012a\u010c\u010b\u0103\u0177\u0137\u0110\u012b\u0136\u0109\u0124\u0110\u0136\u0134\u014c\u0112\u0111\u012d\u0131\u010b\u0100\u012a\u0137\u0113\u0112\u010c\u010b\u0110\u0100\u0103\u0176\u0111\u012d\u0114\u0100\u0122\u0103\u017f\u0103\u0110\u0112\u0100\u0109\u0113\u013c\u0107\u013f\u0112\u011e\u0136\u0104\u0123\u012d\u0173\u0170\u0111\u011e\u0136\u0109\u010b\u012d\u0113\u013f\u0111\u012d\u0114\u0110\u0127\u0113\u013e\u0102\u0115\u0128\u0110\u011c\u0110\u013c\u0100\u0135\u0115\u0111\u0136\u0130\u0127\u0112\u0104\u011c\u0113\u0100\u0100\u0174\u014c\u0112\u012d\u010b\u0173\u010b\u0100\u012a\u0174\u0113\u011e\u0110\u0112\u0114\u0100\u0100\u0176\u0112\u012d\u010b\u0132\u010b\u0103\u013e\u0175\u0127\u0113\u013e\u0102\u0115\u0128\u0110\u011c\u0124\u0110\u012a\u0136\u0112\u0174\u0136\u0100\u010b\u0176\u0177\u0103\u0114\u0112\u0108\u0109\u0127\u012b\u0135\u0131\u0112\u0111\u0136\u0110\u0125\u0176\u012a\u0132\u0110\u012c\u0114\u012c\u0117\u0176\u012d\u0174\u0112\u0110\u0114\u012c\u0122\u0176\u0177\u0113\u014c\u011f\u013c\u0108\u0108\u0123\u012d\u0100\u0173\u0112\u012a\u0108\u0175\u0127\u0111\u0100\u011e\u0114\u012c\u0104\u010c\u0127\u012b\u017f\u0172\u0112\u0128\u0136\u0104\u0123\u0103\u0173\u0170\u0111\u0112\u0110\u0109\u0114\u0103\u012d\u013e\u0112\u0103\u0108\u010d\u0125\u0101\u010b\u013c\u0112\u0111\u012a\u0116\u0127\u0113\u0136\u010f\u0110\u0112\u0100\u0108\u0127\u0111\u011c\u0114\u010a\u012c\u010b\u0172\u0124\u012d\u0108\u0111\u0113\u0111\u013e\u0110\u014c\u0123\u011e\u010c\u010f\u0124\u0111\u0122\u0111\u0108\u012a\u0100\u0116\u0125\u011e\u012e\u0114\u010a\u011e\u0114\u013c\u0122\u0103\u017f\u010f\u0117\u0174\u0108\u0170\u0111\u0100\u012e\u012e\u0127\u012d\u0110\u010c\u0115\u0113\u0114\u0170\u0114\u0113\u0110\u0100\u0111\u011e\u0125\u014c"
    }
}
