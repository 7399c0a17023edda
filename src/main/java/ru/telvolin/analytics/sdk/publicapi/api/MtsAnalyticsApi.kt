/*
 * The single entry point an app holds for a flow. Events go through the track overloads, web and
 * deep-link helpers hand out session items and resolved links, and updateConfig replaces the
 * settings.
 */
package ru.telvolin.analytics.sdk.publicapi.api

import android.location.Location
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfig

/** What the app calls on one analytics flow (MTSAnalytics.getInstance). */
public interface MtsAnalyticsApi {
    /**
     * Install referrer values as string pairs, delivered as a Flow that callers collect.
     */
    public val installReferrerFlow: Flow<Map<String, String>>
    public val remoteConfig: MARemoteConfig
    public val sdkVersionName: String
    public val sdkVersionCode: String

    /**
     * Returns the session query item to add to a web URL. The suspending and blocking forms give
     * the same text.
     */
    public suspend fun getWebSessionQueryItemAsync(url: String): String
    public fun getWebSessionQueryItemBlocking(url: String): String
    /**
     * Same result as the callback form, returned by suspending instead of through block.
     */
    public suspend fun resolveLink(url: Uri): DeepLinkResult
    public fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit)
    public fun sendAuthenticationEvent(ssoState: String, providerCode: String?)
    /**
     * Either coordinate may be null, as may the Location in the other overload.
     */
    public fun setLocation(latitude: Double?, longitude: Double?)
    public fun setLocation(location: Location?)
    public fun track(eventName: String)
    public fun track(eventName: String, key: String, value: Any?)
    public fun track(eventName: String, vararg pair: Pair<String, Any?>)
    public fun track(eventName: String, map: Map<String, Any?>)
    public fun track(uri: Uri, eventParams: Map<String, Any?>?)
    /**
     * Kept for older callers. Event has the same name-and-parameters form as CustomEvent2.
     */
    @Deprecated("Please use: fun track(event: Event2)")
    public fun track(event: Event)
    public fun track(event: Event2)
    @Deprecated("Please use: updateConfig(config: MtsAnalyticsConfig2)")
    public fun updateConfig(config: MtsAnalyticsConfig)
    public fun updateConfig(config: MtsAnalyticsConfig2)
}
