/*
 * Turns app-level analytics calls into SDK MtsEvent2 objects and hands them to the handle from
 * AnalyticsProvider. Both tracking paths record the first hit time, build the event with
 * identifiers derived from the shared client id, and log any failure through Timber instead of
 * throwing. The user id and AppsFlyer id are held in fields and read on every later event, so they
 * should be set before the events that need them. The first-hit time is captured once per
 * instance, so all events share one session id for as long as this singleton lives.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl

import android.content.Context

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsProvider
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent
import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.core.utils.android.isDarkMode

import timber.log.Timber

/**
 * A single shared instance keeps the session id and user identifiers the same across all callers.
 */
@Singleton
class AnalyticsManager @Inject constructor(
    private val context: Context,
    private val analyticsProvider: AnalyticsProvider,
    private val mtsClientIdSettings: MtsClientIdHolder
) : AnalyticsEventTracker {
    /**
     * A null user id marks the user as not authorised and is sent as an empty string.
     */
    private var userId: String? = null
    private var appsFlyerId: String? = null
    /**
     * Set by the first tracked event and never reset; it is the fixed suffix of every session id.
     */
    private var firstHitTimeStamp: String? = null

    /**
     * Reads the clock afresh on each access, so every event gets its own send time.
     */
    private val timestamp: Long
        get() = System.currentTimeMillis()

    override fun setUserId(guid: String?) {
        userId = guid
    }

    override fun setAppsflyerId(appsFlyerId: String?) {
        this.appsFlyerId = appsFlyerId
    }

    override fun trackEvent(
        eventCategory: String,
        eventLabel: String,
        eventAction: String?,
        buttonLocation: String?,
        eventName: String,
        screenName: String,
        actionGroup: String,
        eventContext: String,
        eventContent: String?,
        productName: String?
    ) {
        // Must run before createEvent so that even the first event has a first-hit time; its
        // returned value is not needed here.
        buildFirstTimeStamp()
        // Throwable is caught, so failures from the handle getter, event building or the SDK call
        // are logged and never reach the caller.
        try {
            analyticsProvider.analyticsApi.track(
                createEvent(
                    firstHitTimeStamp,
                    eventCategory = eventCategory,
                    eventLabel = eventLabel,
                    eventAction = eventAction,
                    buttonLocation = buttonLocation,
                    eventName = eventName,
                    screenName = screenName,
                    actionGroup = actionGroup,
                    eventContext = eventContext,
                    eventContent = eventContent,
                    productName = productName
                )
            )
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * productName is not forwarded, so events sent this way always carry a null product name.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        trackEvent(
            eventCategory = event.eventCategory,
            eventLabel = event.eventLabel,
            eventAction = event.eventAction,
            buttonLocation = event.buttonLocation,
            eventName = event.eventName,
            screenName = event.screenName,
            actionGroup = event.actionGroup,
            eventContext = event.eventContext,
            eventContent = event.eventContent
        )
    }

    override fun trackScreenEvent(screenName: String) {
        buildFirstTimeStamp()
        try {
            analyticsProvider.analyticsApi.track(
                createScreenEvent(firstHitTimeStamp, screenName)
            )
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun createEvent(
        firstHitTimeStamp: String?,
        eventCategory: String,
        eventLabel: String,
        eventAction: String?,
        buttonLocation: String?,
        eventName: String,
        screenName: String,
        actionGroup: String,
        eventContext: String,
        eventContent: String?,
        productName: String?
    ): Event2.MtsEvent2 {
        val mtsClientId: String = mtsClientIdSettings.mtsClientId

        // For example, the CONVERSIONS type string gives Conversions, and any unmatched value,
        // including the empty default, gives Interactions.
        val interactionType: InteractionType = when (actionGroup) {
            AnalyticsActionGroup.CONVERSIONS.type -> InteractionType.Conversions()
            AnalyticsActionGroup.NON_INTERACTIONS.type -> InteractionType.NonInteractions()
            else -> InteractionType.Interactions()
        }

        val userId: String = this.userId ?: ""
        val appsFlyerId: String? = this.appsFlyerId
        // The hit id and the timestamp below read the clock separately, so their millisecond
        // values may differ by a tick.
        val hitId: String = buildHitId(mtsClientId)
        val deviceId: String = buildDeviceId()
        // Stays fixed for the instance's life because firstHitTimeStamp is set once; the empty
        // fallback only covers a missing value.
        val sessionId: String = buildSessionId(mtsClientId, firstHitTimeStamp ?: "")
        val timestamp: String = this.timestamp.toString()
        val authType: AuthType = buildUserAuth()
        val touchPoint: TouchPoint = TouchPoint.App()
        // A null or empty action becomes confirmed; a value such as "tap" becomes custom("tap").
        val action: EAction =  (eventAction?.takeIf { it.isNotEmpty() }
            ?.let { customEventAction -> EAction.custom(customEventAction) }
            ?: EAction.confirmed)
        // A null or empty location is sent as the empty location rather than as a custom blank
        // one.
        val buttonLocation: ButtonLocation = if (!buttonLocation.isNullOrEmpty()) {
            ButtonLocation.Custom(buttonLocation)
        } else {
            ButtonLocation.empty
        }
        val eventName = EName.Custom(eventName)
        return Event2.MtsEvent2(
            eventCategory = eventCategory,
            eventLabel = eventLabel,
            eventContent = eventContent,
            eventContext = eventContext,
            interactionType = interactionType,
            touchpoint = touchPoint,
            buttonLocation = buttonLocation,
            action = action,
            mtsClientId = mtsClientId,
            sessionId = sessionId,
            hitId = hitId,
            timestamp = timestamp,
            userId = userId,
            deviceId = deviceId,
            uaId = authType,
            projectName = PROJECT_NAME,
            productName = productName,
            afId = appsFlyerId,
            screenName = screenName,
            eventName = eventName
        )
    }

    /**
     * Screen views are always non-interactions with an empty action, a Screen event name and the
     * current theme, and carry no category, label, location or product.
     */
    private fun createScreenEvent(firstHitTimeStamp: String?, screenName: String): Event2.MtsEvent2 {
        val mtsClientId: String = mtsClientIdSettings.mtsClientId

        val eventName: EName = EName.Screen()
        val interactionType: InteractionType = InteractionType.NonInteractions()
        val userId: String = this.userId ?: ""
        val appsFlyerId: String? = this.appsFlyerId
        val action: EAction = EAction.empty
        val deviceId: String = buildDeviceId()
        val timestamp: String = this.timestamp.toString()
        val sessionId: String = buildSessionId(mtsClientId, firstHitTimeStamp ?: "")
        val hitId: String = buildHitId(mtsClientId)
        val authType: AuthType = buildUserAuth()
        val touchPoint: TouchPoint = TouchPoint.App()
        // The theme is read at the time of each screen event, so a switch between dark and light
        // mode shows up from the next screen onward.
        val theme: AppTheme = AppTheme.Custom(buildAppTheme())
        val accountType: AccountType = AccountType.empty
        val currentTariff: CurrentTariff = CurrentTariff.empty

        return Event2.MtsEvent2(
            interactionType = interactionType,
            touchpoint = touchPoint,
            action = action,
            mtsClientId = mtsClientId,
            sessionId = sessionId,
            hitId = hitId,
            timestamp = timestamp,
            userId = userId,
            deviceId = deviceId,
            uaId = authType,
            projectName = PROJECT_NAME,
            accountType = accountType,
            currentTariff = currentTariff,
            appTheme = theme,
            afId = appsFlyerId,
            screenName = screenName,
            eventName = eventName
        )
    }

    /**
     * Client id "42" at clock time 1234 ms gives "42_1234", so two hits in the same millisecond
     * share an id.
     */
    private fun buildHitId(mtsClientId: String): String =
        "${mtsClientId}${UNDERSCORE_DELIMITER}${Calendar.getInstance().timeInMillis}"

    /**
     * Client id "42" with first hit "1000" gives "42_1000".
     */
    private fun buildSessionId(mtsClientId: String, firstHitTimeStamp: String): String =
        "${mtsClientId}${UNDERSCORE_DELIMITER}${firstHitTimeStamp}"

    /**
     * Always returns the current time, but stores it only when no first-hit time has been recorded
     * yet.
     */
    private fun buildFirstTimeStamp(): String {
        val timeStamp = Calendar.getInstance().timeInMillis.toString()

        if (firstHitTimeStamp == null) {
            firstHitTimeStamp = timeStamp
        }

        return timeStamp
    }

    private fun buildDeviceId(): String = HardwareIdUtil.deviceId(context)

    /**
     * Only nullness counts, so an empty user id string still counts as authorised.
     */
    private fun buildUserAuth(): AuthType =
        if (userId != null) {
            AuthType.Auth()
        } else {
            AuthType.NotAuth()
        }

    /**
     * Maps the system dark mode to "system_dark" and everything else to "system_light".
     */
    private fun buildAppTheme(): String = if (context.isDarkMode()) DARK_THEME else LIGHT_THEME

    companion object {
        private const val PROJECT_NAME = "smarthomemts"
        private const val UNDERSCORE_DELIMITER = '_'
        private const val DARK_THEME = "system_dark"
        private const val LIGHT_THEME = "system_light"
    }
}
