package ru.telvolin.profile.core.metrica

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

// The SDK's analytics events and the chain that hands them to the app's listener.

enum class EventGroup(val value: String) { WIDGET("widget") }

enum class EventCategory(val value: String) { WIDGET("vidzhet_profilya") }

enum class EventAction(val value: String) {
    ELEMENT_CLICK("element_click"),
    ELEMENT_SHOW("element_show"),
    CONFIRMED("confirmed"),
    REJECTED("rejected"),
}

enum class EventSource(val value: String) { MAIN("main"), WEBVIEW("webview") }

enum class AnalyticsGroup(val value: String) { INTERACTIONS("interactions"), NON_INTERACTIONS("non_interactions") }

/** One event of the profile SDK; the optional fields are set after construction. */
class MetricaEvent(
    val eventType: EventGroup,
    val eventCategory: EventCategory,
    val eventAction: EventAction,
    val eventLabel: String,
    val screenName: EventSource,
    val actionGroup: AnalyticsGroup = AnalyticsGroup.INTERACTIONS,
) {
    var isAnonymous: Boolean? = null
    var latency: Long? = null
    var errorMessage: String? = null
    var userId: String? = null

    /** The event as the app's analytics receives it. */
    fun toMap(): Map<String, String> = buildMap {
        put("event", eventType.value)
        put("eventCategory", eventCategory.value)
        put("eventAction", eventAction.value)
        put("eventLabel", eventLabel)
        put("screenName", screenName.value)
        put("actionGroup", actionGroup.value)
        isAnonymous?.let { put("isAnonymous", it.toString()) }
        latency?.let { put("latency", it.toString()) }
        errorMessage?.let { put("errorMessage", it) }
        userId?.let { put("userId", it) }
    }
}

/** The app's receiver of the SDK's events. */
fun interface ProfileAnalyticEventListener {
    fun onEvent(event: Map<String, String>)
}

/** Where the SDK's code sends its events. */
interface AnalyticsTracker {
    fun track(event: MetricaEvent)
}

/** The last user id the SDK saw (kept across launches, for events sent before the profile loads). */
class MetricaPrefs(private val prefs: SharedPreferences) {
    var userId: String?
        get() = prefs.getString(KEY_USER_ID, null)
        set(value) = prefs.edit().putString(KEY_USER_ID, value).apply()

    private companion object {
        const val KEY_USER_ID = "metrica_user_id"
    }
}

/** Texts the events may carry. */
class MetricaResources(val resources: Resources)

/** The signed-in user's id for events, from the profile repository or its cache. */
class MetricaRepository(
    private val profileRepository: ru.telvolin.profile.data.repository.WidgetUserRepository,
    private val cache: ru.telvolin.profile.data.cache.ProfileCache,
) {
    fun userId(): String? = profileRepository.cachedUserId()
}

/** Adds the user id to each event and passes it to the listener the app set. */
class MetricaFacade(
    val applicationContext: Context,
    private val metricaRepository: MetricaRepository,
    private val metricaPrefs: MetricaPrefs,
    val metricaResources: MetricaResources,
) {
    @Volatile var listener: ProfileAnalyticEventListener? = null

    fun send(event: MetricaEvent) {
        val listener = listener ?: return
        val userId = metricaRepository.userId()?.also { metricaPrefs.userId = it } ?: metricaPrefs.userId
        if (event.userId == null) event.userId = userId
        listener.onEvent(event.toMap())
    }
}

/** Holds the facade the logger sends through. */
class MetricaListenerHolder(val facade: MetricaFacade)
