/*
 * Groups app settings by feature across two PreferencesStore instances and a plain
 * SharedPreferences that holds Wi-Fi data, exposing delegates, getters, setters and Flow trackers
 * keyed by FeaturePreferenceKey. Most entries carry a current key and a legacy key. Reads either
 * go through a migration helper of the store or copy the legacy value forward by hand before
 * returning. Per-device, per-user, per-widget and per-location values share one enum key and
 * append an id, joined by a slash, an underscore or nothing. Camera mute states, the device types
 * dictionary, main onboarding and the checkout VPN address use the store qualified @KeepOnLogout,
 * and the rest use the general store.
 */
package ru.dortavo.smarthome.core.preferences.features

import android.content.SharedPreferences
import android.util.Size
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.preferences.PreferencesStore
import ru.dortavo.smarthome.core.preferences.migrateBoolean
import ru.dortavo.smarthome.core.preferences.migrateLong
import ru.dortavo.smarthome.core.preferences.migrateString
import ru.dortavo.smarthome.core.preferences.migrateStringSet
import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.features.contract.inject.KeepOnLogout

/*
*
* Class for accessing chunks of data by feature (logic part of app, e.g. we could combine different screens under on parent group/feature if they only work together)
*
* */

@Singleton
class FeaturesPreferencesStore @Inject constructor(
    private val preferencesStore: PreferencesStore,
    @KeepOnLogout private val keepOnLogoutPreferencesStore: PreferencesStore,
    private val wifiPreferences: SharedPreferences,
) {

    companion object {
        /**
         * Last fallback in getMtsCheckoutVpnIp, used when neither the current key nor the legacy
         * key yields a value.
         */
        private const val DEFAULT_MTS_SDK_VPN_IP_ADDRESS = "https://203.0.113.10"

        /**
         * Suffix for onboarding payload keys, e.g. "ONBOARDING_MAIN" plus postfix "_42" becomes
         * "ONBOARDING_MAIN_42-bound-data".
         */
        private fun createOnboardingDataKey(key: String) = "$key-bound-data"

        /**
         * Separator for per-device keys and for the "cameraId/isMuted" entries of the mute set;
         * getCameraMuteMap splits entries on its first occurrence.
         */
        private const val SLASH = "/"
        /**
         * Passed as the default for reconnectCameraId, so a read with nothing stored yields -1.
         */
        const val RECONNECT_CAMERA_ID_NOT_SET = -1
    }

    /**
     * key is the name written now and oldKey the legacy name handed to migration; where both are
     * equal there is nothing to rename. Entries combined with a postfix (onboarding, geofence,
     * widget size, FSI request, security millis) act as prefixes, not full keys.
     */
    enum class FeaturePreferenceKey(val key: String, val oldKey: String) {
        RECONNECT_CAMERA_ID("RECONNECT_CAMERA_ID", "RECONNECT_CAMERA_ID"),
        CAMERA_WIFI_SSID("CAMERA_WIFI_SSID", "camera_wifi_ssid"),
        DEVICE_TYPES_DICTIONARY("DEVICE_TYPES_DICTIONARY", "deviceTypesDictionary"),
        SHOULD_SHOW_AREA_DETECTION_HELP("SHOULD_SHOW_AREA_DETECTION_HELP", "IS_NEED_SHOW_AREA_DETECTION_HELP"),
        TOTAL_DEVICES_WITHOUT_LOCATION("TOTAL_DEVICES_WITHOUT_LOCATION", "KEY_TOTAL_DEVICES_WITHOUT_LOCATION"),
        LOCATION_ID("LOCATION_ID", "LOCATION_ID"),
        ONBOARDING_GUESTS("ONBOARDING_GUESTS", "IS_GUESTS_ONBOARDING_OPENED_FIRST_TIME"),
        ONBOARDING_MAIN("ONBOARDING_MAIN", "isOnboardingPassed"),
        ONBOARDING_FACE_RECOGNITION("ONBOARDING_FACE_RECOGNITION", "FR_ONBOARDING"),
        OUT_HOME_GEO_PREFERENCES("OUT_HOME_GEO_PREFERENCES", "OUT_HOME_GEO_PREFS"),
        IN_OUT_GEOFENCE("IN_OUT_GEOFENCE", "in_out_geofence_user_"),
        SOS_ONBOARDING("SOS_ONBOARDING", "SOS_ONBOARDING"),
        CAMERA_FIRMWARE_VERSION("CAMERA_FIRMWARE_VERSION", "CAMERA_FIRMWARE_VERSION"),
        ANALYTICS_CLIENT_ID("ANALYTICS_CLIENT_ID", "KEY_MTS_CLIENT_ID"),
        POLL_COUNTER("POLL_COUNTER", "POLL_COUNTER"),
        MTS_CHECKOUT_SDK_VPN_IP("MTS_CHECKOUT_SDK_VPN_IP", "MTS_CHECKOUT_VPN_IP"),
        PERMISSION_DIALOG_ON_LIVE("PERMISSION_DIALOG_ON_LIVE", "IS_PERMISSION_DIALOG_ON_LIVE_SHOWN"),
        SAVE_VIDEO_STATUS("SAVE_VIDEO_STATUS", "SAVE_VIDEO_STATUS"),
        DOOR_OPENER_FSI_REQUEST("DOOR_OPENER_FSI_REQUEST", "DOOR_OPENER_FSI_REQUEST"),
        SOS_WIDGET_MIN_SIZE("SOS_WIDGET_MIN_SIZE", "SOS_WIDGET_MIN_SIZE"),
        SOS_SUBSCRIPTIONS_COUNT("SOS_SUBSCRIPTIONS_COUNT", "SOS_SUBSCRIPTIONS_COUNT"),
        ZENTARIX_INITIALIZATION_DATA("ZENTARIX_INITIALIZATION_DATA", "ZENTARIX_INITIALIZATION_DATA"),
        ZENTARIX_ACCESS_TOKEN("ZENTARIX_ACCESS_TOKEN", "ZENTARIX_ACCESS_TOKEN"),
        /**
         * The constant name is plural but the stored key is singular "CAMERA_MUTE_STATE"; changing
         * the string would leave saved mute states under a key nothing reads.
         */
        CAMERA_MUTE_STATES("CAMERA_MUTE_STATE", "CAMERA_MUTE_STATE"),
        ACCEPTED_AGREEMENT("ACCEPTED_AGREEMENT", "ACCEPTED_AGREEMENT"),
        NEED_ZENTARIX_PREVIEW_UPDATE("NEED_ZENTARIX_PREVIEW_UPDATE", "NEED_ZENTARIX_PREVIEW_UPDATE"),
        IS_CAMERA_SUBSCRIPTION_BANNER_SHOWN("IS_CAMERA_SUBSCRIPTION_BANNER_SHOWN", "IS_CAMERA_SUBSCRIPTION_BANNER_SHOWN"),
        SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS("SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS", "security_last_acknowledged_record_millis_at_location"),
        SECURITY_ACKNOWLEDGED_EVENT_IDS("SECURITY_ACKNOWLEDGED_EVENT_IDS", "acknowledged_ids")
    }

    /**
     * Passes RECONNECT_CAMERA_ID_NOT_SET (-1) as the default value.
     */
    val reconnectCameraId = preferencesStore.migrationInt(
        FeaturePreferenceKey.RECONNECT_CAMERA_ID.key,
        FeaturePreferenceKey.RECONNECT_CAMERA_ID.oldKey,
        RECONNECT_CAMERA_ID_NOT_SET,
    )

    val cameraWifiSsid = preferencesStore.migrationString(
        FeaturePreferenceKey.CAMERA_WIFI_SSID.key,
        FeaturePreferenceKey.CAMERA_WIFI_SSID.oldKey,
    )

    val deviceTypesDictionary = keepOnLogoutPreferencesStore.migrationStringSet(
        FeaturePreferenceKey.DEVICE_TYPES_DICTIONARY.key,
        FeaturePreferenceKey.DEVICE_TYPES_DICTIONARY.oldKey,
        emptySet(),
    )

    /**
     * Shares key and default true with trackShouldShowAreaDetectionHelpPage, so both report the
     * same value on a fresh install.
     */
    val shouldShowAreaDetectionHelp = preferencesStore.migrationBoolean(
        FeaturePreferenceKey.SHOULD_SHOW_AREA_DETECTION_HELP.key,
        FeaturePreferenceKey.SHOULD_SHOW_AREA_DETECTION_HELP.oldKey,
        true
    )

    /**
     * Builds the Flow first, then runs migrateBoolean from the legacy key inside also before
     * returning; the Flow itself is returned unchanged.
     */
    fun trackShouldShowAreaDetectionHelpPage(): Flow<Boolean> = preferencesStore.trackBoolean(
        FeaturePreferenceKey.SHOULD_SHOW_AREA_DETECTION_HELP.key,
        true
    ).also {
        preferencesStore.migrateBoolean(
            FeaturePreferenceKey.SHOULD_SHOW_AREA_DETECTION_HELP.key,
            FeaturePreferenceKey.SHOULD_SHOW_AREA_DETECTION_HELP.oldKey
        )
    }

    /**
     * No default is passed, so whatever default migrationInt declares applies.
     */
    val totalDevicesWithoutLocation = preferencesStore.migrationInt(
        FeaturePreferenceKey.TOTAL_DEVICES_WITHOUT_LOCATION.key,
        FeaturePreferenceKey.TOTAL_DEVICES_WITHOUT_LOCATION.oldKey,
    )

    val locationId = preferencesStore.migrationString(
        FeaturePreferenceKey.LOCATION_ID.key,
        FeaturePreferenceKey.LOCATION_ID.oldKey,
    )

    val isMainOnboardingPassed = keepOnLogoutPreferencesStore.migrationBoolean(
        FeaturePreferenceKey.ONBOARDING_MAIN.key,
        FeaturePreferenceKey.ONBOARDING_MAIN.oldKey,
        false,
    )

    val cameraFirmwareVersion = preferencesStore.migrationString(
        FeaturePreferenceKey.CAMERA_FIRMWARE_VERSION.key,
        FeaturePreferenceKey.CAMERA_FIRMWARE_VERSION.oldKey,
    )

    val isPermissionDialogOnLiveShown = preferencesStore.migrationBoolean(
        FeaturePreferenceKey.PERMISSION_DIALOG_ON_LIVE.key,
        FeaturePreferenceKey.PERMISSION_DIALOG_ON_LIVE.oldKey,
        false,
    )

    val zentarixInitializationDataJson = preferencesStore.migrationString(
        FeaturePreferenceKey.ZENTARIX_INITIALIZATION_DATA.key,
        FeaturePreferenceKey.ZENTARIX_INITIALIZATION_DATA.oldKey,
    )

    val zentarixAccessTokenJson = preferencesStore.migrationString(
        FeaturePreferenceKey.ZENTARIX_ACCESS_TOKEN.key,
        FeaturePreferenceKey.ZENTARIX_ACCESS_TOKEN.oldKey,
    )

    /**
     * Tracks only the current key; unlike trackLocationId, nothing here runs a migration from the
     * legacy key.
     */
    val zentarixInitializationDataJsonFlow = preferencesStore.trackString(
        FeaturePreferenceKey.ZENTARIX_INITIALIZATION_DATA.key,
    )

    val zentarixAccessTokenJsonFlow = preferencesStore.trackString(
        FeaturePreferenceKey.ZENTARIX_ACCESS_TOKEN.key,
    )

    val zentarixNeedPreviewUpdateFlow = preferencesStore.trackBoolean(
        FeaturePreferenceKey.NEED_ZENTARIX_PREVIEW_UPDATE.key
    )

    /**
     * NEED_ZENTARIX_PREVIEW_UPDATE has identical key and oldKey, and both this accessor and the
     * Flow above use plain accessors without migration.
     */
    val zentarixNeedPreviewUpdate = preferencesStore.boolean(
        FeaturePreferenceKey.NEED_ZENTARIX_PREVIEW_UPDATE.key
    )

    fun trackDeviceTypesDictionary(getFromStore: (PreferencesStore, String) -> Map<Int, Int?>): Flow<Map<Int, Int?>> =
        keepOnLogoutPreferencesStore.track(
            FeaturePreferenceKey.DEVICE_TYPES_DICTIONARY.key,
            getFromStore
        )

    /**
     * Saving boolean preference, whether Wi-Fi credentials should be saved to first inclusion
     */

    fun saveShouldRememberWifiSsid(key: String, shouldRemember: Boolean) {
        // The inner apply() resolves to SharedPreferences.Editor.apply, not the Kotlin scope
        // function, because member functions win; it updates memory at once and writes to disk
        // asynchronously.
        wifiPreferences.edit().apply {
            putBoolean(key, shouldRemember)
            apply()
        }
    }

    /**
     * Default true: a key never saved counts as "remember".
     */
    fun shouldRememberWifiSsid(key: String): Boolean =
        wifiPreferences.getBoolean(key, true)

    /**
     * Saving device ID + Wi-Fi SSID pair for further inclusion
     */

    fun saveWifiPassword(key: String, ssid: String) {
        // Stores the value passed as ssid under key, with the same asynchronous write as above.
        wifiPreferences.edit().apply {
            putString(key, ssid)
            apply()
        }
    }

    /**
     * Returns null when nothing was saved under key.
     */
    fun getWifiPassword(key: String): String? =
        wifiPreferences.getString(key, null)

    /**
     * Literal key outside FeaturePreferenceKey, with no legacy key; default true keeps the alert
     * on until the setter below runs, and no method here sets it back to true.
     */
    fun isConditionerHeatWithFlowInfoAlertEnabled(): Boolean =
        preferencesStore.getBoolean("CONDITIONER_HEAT_FLOW_INFO_ALERT", true)

    fun setConditionerHeatWithFlowInfoAlertDisabled() {
        preferencesStore.putBoolean("CONDITIONER_HEAT_FLOW_INFO_ALERT", false)
    }

    fun trackLocationId(): Flow<String?> = preferencesStore.trackString(FeaturePreferenceKey.LOCATION_ID.key)
        .also {
            preferencesStore.migrateString(FeaturePreferenceKey.LOCATION_ID.key, FeaturePreferenceKey.LOCATION_ID.oldKey)
        }

    /**
     * Migrates by hand: if the current key is empty, the legacy value is copied to the current key
     * and returned, and the legacy key is left in place. Example: "OUT_HOME_GEO_PREFERENCES"
     * missing, "OUT_HOME_GEO_PREFS" holds "x", so "x" is written to the new key and returned, and
     * the next call reads it directly.
     */
    fun getOutHomeGeoPreferences(): String? {
        var result = preferencesStore.getString(FeaturePreferenceKey.OUT_HOME_GEO_PREFERENCES.key)
        if (result == null) {
            preferencesStore.getString(FeaturePreferenceKey.OUT_HOME_GEO_PREFERENCES.oldKey)?.let {
                preferencesStore.putString(FeaturePreferenceKey.OUT_HOME_GEO_PREFERENCES.key, it)
                result = it
            }
        }
        return result
    }

    fun putOutHomeGeoPreferences(preferences: String) =
        preferencesStore.putString(FeaturePreferenceKey.OUT_HOME_GEO_PREFERENCES.key, preferences)

    /**
     * Appends the same postfix to both names, e.g. ONBOARDING_GUESTS with "_7" pairs
     * "ONBOARDING_GUESTS_7" with legacy "IS_GUESTS_ONBOARDING_OPENED_FIRST_TIME_7".
     */
    fun shouldShowOnboarding(
        featurePreferenceKey: FeaturePreferenceKey,
        keyPostfix: String,
        fallbackValue: Boolean,
    ) = preferencesStore
        .migrationBoolean(featurePreferenceKey.key + keyPostfix, featurePreferenceKey.oldKey + keyPostfix, fallbackValue)

    /**
     * Both names get the postfix before the "-bound-data" suffix, so the flag and its payload for
     * one postfix sit under related keys.
     */
    fun onboardingData(
        featurePreferenceKey: FeaturePreferenceKey,
        keyPostfix: String,
    ) = preferencesStore.migrationString(
        createOnboardingDataKey(featurePreferenceKey.key + keyPostfix),
        createOnboardingDataKey(featurePreferenceKey.oldKey + keyPostfix),
    )

    /**
     * The user id is appended with no separator: "u1" gives "IN_OUT_GEOFENCEu1", paired with
     * legacy "in_out_geofence_user_u1".
     */
    fun inOutGeofenceUserData(userId: String) = preferencesStore.migrationString(
        FeaturePreferenceKey.IN_OUT_GEOFENCE.key + userId,
        FeaturePreferenceKey.IN_OUT_GEOFENCE.oldKey + userId,
    )

    /**
     * Composes the key exactly as inOutGeofenceUserData does, so the Flow and the delegate address
     * the same entry.
     */
    fun trackInOutGeofenceUserData(userId: String): Flow<String?> = preferencesStore
        .trackString(FeaturePreferenceKey.IN_OUT_GEOFENCE.key + userId)
        .also {
            preferencesStore.migrateString(FeaturePreferenceKey.IN_OUT_GEOFENCE.key + userId, FeaturePreferenceKey.IN_OUT_GEOFENCE.oldKey + userId)
        }

    /**
     * Only when the current key is null and the legacy key has a value, it migrates first from the
     * legacy key and then from "POLLS_CLIENT_ID", and returns the legacy value read earlier. If
     * the legacy key is null too, "POLLS_CLIENT_ID" is never consulted and null is returned.
     */
    fun getAnalyticsClientId(): String? {
        var result = preferencesStore.getString(FeaturePreferenceKey.ANALYTICS_CLIENT_ID.key)
        if (result == null) {
            preferencesStore.getString(FeaturePreferenceKey.ANALYTICS_CLIENT_ID.oldKey)?.let {
                preferencesStore.migrateString(FeaturePreferenceKey.ANALYTICS_CLIENT_ID.key, FeaturePreferenceKey.ANALYTICS_CLIENT_ID.oldKey)
                preferencesStore.migrateString(FeaturePreferenceKey.ANALYTICS_CLIENT_ID.key, "POLLS_CLIENT_ID")
                result = it
            }
        }
        return result
    }

    fun setAnalyticsClientId(id: String) = preferencesStore.putString(FeaturePreferenceKey.ANALYTICS_CLIENT_ID.key, id)

    /**
     * Returns 0 when no counter is stored.
     */
    fun getPollsCounter(): Int = preferencesStore.getInt(FeaturePreferenceKey.POLL_COUNTER.key, 0)

    fun setPollsCounter(counter: Int) = preferencesStore.putInt(FeaturePreferenceKey.POLL_COUNTER.key, counter)

    fun setSaveVideoStatus(status: String) {
        preferencesStore.putString(FeaturePreferenceKey.SAVE_VIDEO_STATUS.key, status)
    }

    fun getSaveVideoStatus(): String? {
        return preferencesStore.getString(FeaturePreferenceKey.SAVE_VIDEO_STATUS.key, null)
    }

    fun trackSaveVideoStatus(): Flow<String?> {
        return preferencesStore.trackString(FeaturePreferenceKey.SAVE_VIDEO_STATUS.key)
    }

    /**
     * Keyed per widget, e.g. widget 12 gives "SOS_WIDGET_MIN_SIZE/12"; Size.toString stores
     * "WIDTHxHEIGHT", e.g. "300x200".
     */
    fun saveSosWidgetMinSize(size: Size, widgetId: Int) {
        preferencesStore.putString(
            FeaturePreferenceKey.SOS_WIDGET_MIN_SIZE.key.concatenateWithSlash(
                widgetId.toString()
            ), size.toString()
        )
    }

    fun getSosWidgetMinSize(widgetId: Int): Size? {
        val sizeString = preferencesStore.getString(
            FeaturePreferenceKey.SOS_WIDGET_MIN_SIZE.key.concatenateWithSlash(
                widgetId.toString()
            )
        )

        if (sizeString != null) {
            // Size.parseSize reads the "300x200" form back; a malformed stored string throws
            // NumberFormatException instead of returning null.
            return Size.parseSize(sizeString)
        }

        return null
    }

    fun saveSosSubscriptionsCount(count: Int) {
        preferencesStore.putInt(FeaturePreferenceKey.SOS_SUBSCRIPTIONS_COUNT.key, count)
    }

    fun getSosSubscriptionsCount(): Int {
        return preferencesStore.getInt(FeaturePreferenceKey.SOS_SUBSCRIPTIONS_COUNT.key, 0)
    }

    /**
     * Per-device key such as "DOOR_OPENER_FSI_REQUEST/dev1", defaulting to true until set to
     * false.
     */
    fun shouldRequestFSIPermission(deviceId: String): Boolean {
        return preferencesStore.getBoolean(
            FeaturePreferenceKey.DOOR_OPENER_FSI_REQUEST.key.concatenateWithSlash(deviceId),
            true
        )
    }

    fun setShouldRequestFSIPermission(deviceId: String, value: Boolean) {
        preferencesStore.putBoolean(
            FeaturePreferenceKey.DOOR_OPENER_FSI_REQUEST.key.concatenateWithSlash(deviceId),
            value
        )
    }

    /**
     * An unknown camera counts as muted: a missing id yields null, and null != false is true, so
     * only a stored false reports unmuted.
     */
    fun isCameraMuted(deviceId: String): Boolean {
        return getCameraMuteMap()[deviceId] != false
    }

    /**
     * Muting "cam7" passes "cam7/false" as the entry to replace and "cam7/true" as the new one,
     * building both from the same deviceId and separator.
     */
    fun setCameraMuteState(deviceId: String, isMuted: Boolean) {
        keepOnLogoutPreferencesStore.replaceInSet(
            FeaturePreferenceKey.CAMERA_MUTE_STATES.key,
            deviceId.concatenateWithSlash(isMuted.not().toString()),
            deviceId.concatenateWithSlash(isMuted.toString())
        )
    }

    /**
     * @return Map of CameraId to MuteState
     * */
    private fun getCameraMuteMap(): Map<String, Boolean> {
        // Reads the @KeepOnLogout store, the same one setCameraMuteState writes to.
        val savedStates = keepOnLogoutPreferencesStore.getStringSet(FeaturePreferenceKey.CAMERA_MUTE_STATES.key)

        return if (savedStates != null) {
            // Splits at the first slash, so "cam7/true" gives "cam7" to "true"; without a slash
            // both substringBefore and substringAfter return the whole string. If one camera has
            // two entries, associate keeps the one met last.
            savedStates
                .associate { stateString ->
                    val (cameraId, isMutedString) = stateString
                        .substringBefore(SLASH) to stateString.substringAfter(SLASH)

                    cameraId to isMutedString.toBoolean()
                }
        } else emptyMap()
    }

    /**
     * Defaults to false until setAgreementAccepted stores a value.
     */
    fun isAgreementAccepted(): Boolean =
        preferencesStore.getBoolean(FeaturePreferenceKey.ACCEPTED_AGREEMENT.key, false)

    fun setAgreementAccepted(value: Boolean) {
        preferencesStore.putBoolean(FeaturePreferenceKey.ACCEPTED_AGREEMENT.key, value)
    }

    /**
     * Defaults to true, so the banner counts as visible until set otherwise.
     */
    fun isCameraSubscriptionBannerVisible(): Boolean =
        preferencesStore.getBoolean(FeaturePreferenceKey.IS_CAMERA_SUBSCRIPTION_BANNER_SHOWN.key, true)

    fun setCameraSubscriptionBannerVisible(value: Boolean) {
        preferencesStore.putBoolean(FeaturePreferenceKey.IS_CAMERA_SUBSCRIPTION_BANNER_SHOWN.key, value)
    }

    fun setMtsCheckoutVpnIp(type: String) {
        (keepOnLogoutPreferencesStore as SharedPreferences).edit().apply {
            putString(FeaturePreferenceKey.MTS_CHECKOUT_SDK_VPN_IP.key, type)
            apply()
        }
    }

    fun getMtsCheckoutVpnIp(): String {
        return keepOnLogoutPreferencesStore.getString(
            FeaturePreferenceKey.MTS_CHECKOUT_SDK_VPN_IP.key,
            preferencesStore.getString(
                FeaturePreferenceKey.MTS_CHECKOUT_SDK_VPN_IP.oldKey,
                DEFAULT_MTS_SDK_VPN_IP_ADDRESS
            )
        ) ?: DEFAULT_MTS_SDK_VPN_IP_ADDRESS
    }

    /**
     * Keyed per location, e.g. "loc9" gives "SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS_loc9".
     */
    fun setSecurityLastAcknowledgedRecordMillis(locationId: String, millis: Long) {
        preferencesStore.putLong(
            FeaturePreferenceKey.SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS.key.concatenateWithUnderscore(locationId),
            millis
        )
    }

    /**
     * Tracks the same underscore key with default 0; the migration inside also passes the base key
     * and legacy key without the location id.
     */
    fun trackSecurityLastAcknowledgedRecordMillis(locationId: String): Flow<Long> {
        return preferencesStore.trackLong(
            FeaturePreferenceKey.SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS.key.concatenateWithUnderscore(locationId),
            0
        ).also {
            preferencesStore.migrateLong(
                FeaturePreferenceKey.SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS.key,
                FeaturePreferenceKey.SECURITY_LAST_ACKNOWLEDGED_RECORD_MILLIS.oldKey
            )
        }
    }

    /**
     * Adds, removes and clears all work on one shared set key; clearSecurityAcknowledgedEventIds
     * removes the key entirely instead of storing an empty set.
     */
    fun addSecurityAcknowledgedEventId(
        id: String,
    ) {
        preferencesStore.addToSet(FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.key, id)
    }

    fun removeSecurityAcknowledgedEventId(
        id: String,
    ) {
        preferencesStore.removeFromSet(FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.key, id)
    }

    fun clearSecurityAcknowledgedEventIds() {
        preferencesStore.remove(FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.key)
    }

    /**
     * The nullable Set type lets the Flow carry null when the key is absent, and the legacy
     * "acknowledged_ids" migration runs inside also before the Flow is returned.
     */
    fun trackSecurityAcknowledgedEventIds(): Flow<Set<String>?> {
        return preferencesStore.trackStringSet(FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.key)
            .also {
                preferencesStore.migrateStringSet(
                    FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.key,
                    FeaturePreferenceKey.SECURITY_ACKNOWLEDGED_EVENT_IDS.oldKey
                )
            }
    }

    /**
     * Example: "DOOR_OPENER_FSI_REQUEST".concatenateWithSlash("dev1") gives
     * "DOOR_OPENER_FSI_REQUEST/dev1".
     */
    private fun String.concatenateWithSlash(postfix: String): String {
        return "$this$SLASH$postfix"
    }

    /**
     * Braces are needed because "$this_" would be read as a template for an identifier named
     * this_, not this followed by an underscore.
     */
    private fun String.concatenateWithUnderscore(postfix: String): String {
        return "${this}_$postfix"
    }
}
