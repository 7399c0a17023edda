/*
 * Reads and writes the app's core settings across three stores. The general PreferencesStore holds
 * the user id, tokens and auth config; keepOnLogoutPreferences holds feature flags and the
 * database key; environmentPreferences holds backend hosts, debug switches and SDK configs. Each
 * value is named by a CorePreference entry that pairs a current key with a legacy one. Several
 * getters fall back to the legacy key when the current one is unset, while the setters write only
 * the current key (or the caller's key for flags) and leave legacy values in place. The checkout
 * SDK config is the one value kept as Gson JSON rather than a plain string.
 */
package ru.dortavo.smarthome.core.preferences.core

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson

import javax.inject.Inject

import kotlin.properties.ReadWriteProperty

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.preferences.PreferencesStore
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore.CorePreference.*
import ru.dortavo.smarthome.core.preferences.migrateString
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider
import ru.dortavo.smarthome.features.contract.inject.EnvironmentPreferences
import ru.dortavo.smarthome.features.contract.inject.KeepOnLogout

class CorePreferencesStore @Inject constructor(
    private val gson: Gson,
    private val preferencesStore: PreferencesStore,
    @KeepOnLogout private val keepOnLogoutPreferences: SharedPreferences,
    @EnvironmentPreferences private val environmentPreferences: SharedPreferences,
) {
    /**
     * The four auth strings are built once at construction from each entry's current and legacy
     * key; how they read and write is decided by PreferencesStore.migrationString.
     */
    val guid = preferencesStore.migrationString(
        key = GUID.key,
        oldKey = GUID.oldKey,
    )

    val accessToken = preferencesStore.migrationString(
        key = ACCESS_TOKEN.key,
        oldKey = ACCESS_TOKEN.oldKey,
    )

    val sessionToken = preferencesStore.migrationString(
        key = SESSION_TOKEN.key,
        oldKey = SESSION_TOKEN.oldKey,
    )

    val idToken = preferencesStore.migrationString(
        key = ID_TOKEN.key,
        oldKey = ID_TOKEN.oldKey,
    )

    /**
     * The flow over the current key is built first, then migrateString runs once for the legacy
     * key during construction; also returns the flow, so that is what the property holds.
     */
    val accessTokenFlow = preferencesStore.trackString(ACCESS_TOKEN.key)
        .also { preferencesStore.migrateString(ACCESS_TOKEN.key, ACCESS_TOKEN.oldKey) }

    val sessionTokenFlow = preferencesStore.trackString(SESSION_TOKEN.key)
        .also { preferencesStore.migrateString(SESSION_TOKEN.key, SESSION_TOKEN.oldKey) }

    /**
     * Each call builds a new migrationValue for the given type, and every such value reads the
     * same AUTH_CONFIG keys.
     */
    fun <T : Any> authConfig(
        type: Class<T>,
    ) = preferencesStore.migrationValue(
        key = AUTH_CONFIG.key,
        oldKey = AUTH_CONFIG.oldKey,
        type = type,
    )

    /**
     * Rejects a flag key equal to the key of any entry tagged KEEP_ON_LOGOUT, because flags live
     * in the same keepOnLogoutPreferences and would address that entry's stored value; entries of
     * other types are not checked.
     */
    fun isFeatureEnabled(key: String, default: Boolean): Boolean {
        val prefTypeKey = CorePreference.entries.find {
            it.prefType == SharedPreferenceProvider.PrefType.KEEP_ON_LOGOUT && it.key == key
        }

        if (prefTypeKey != null) {
            throw IllegalArgumentException("Preference key collision in key $key")
        }

        // A missing flag returns default; no legacy key is consulted.
        return keepOnLogoutPreferences.getBoolean(key, default)
    }

    fun setFeatureEnabled(key: String, value: Boolean) {
        keepOnLogoutPreferences.edit {
            putBoolean(key, value)
        }
    }

    fun setBackendHost(host: BackendHost) {
        environmentPreferences.edit {
            putString(HOST.key, host.value)
        }
    }

    /**
     * The legacy value serves only as the default. With just "host" = "a" stored the result is
     * BackendHost("a"); with both keys set the "HOST" value wins; with neither it is null. The
     * legacy value is never copied to the new key.
     */
    val backendHost: BackendHost? get() {
        val host = environmentPreferences.getString(
            HOST.key,
            environmentPreferences.getString(HOST.oldKey, null),
        )

        return if (host != null) BackendHost(host) else null
    }

    fun setAdditionalBackendHostList(urls: Set<BackendHost>) {
        environmentPreferences.edit {
            // Replaces the whole stored set with the hosts' string values, so two hosts with the
            // same value are stored once.
            putStringSet(ADDED_HOST_LIST.key, urls.map { it.value }.toSet())
        }
    }

    val additionalBackendHostList: Set<BackendHost> get() {
        // getStringSet is typed nullable, so the safe calls and the trailing emptySet() cover a
        // null result; an unset key gives an empty set.
        val hosts = environmentPreferences.getStringSet(ADDED_HOST_LIST.key, emptySet<String>())
        return hosts?.map { BackendHost(it) }?.toSet() ?: emptySet()
    }

    fun setBackendLandedexHost(host: BackendLandedexHost) {
        environmentPreferences.edit {
            putString(LANDEDEX_HOST.key, host.value)
        }
    }

    val backendLandedexHost: BackendLandedexHost? get() {
        val host = environmentPreferences.getString(
            LANDEDEX_HOST.key,
            environmentPreferences.getString(LANDEDEX_HOST.oldKey, null),
        )

        return if (host != null) BackendLandedexHost(host) else null
    }

    fun setChuckerEnabled(enabled: Boolean) {
        environmentPreferences.edit {
            putBoolean(CHUCKER.key, enabled)
        }
    }

    /**
     * Lookup order is CHUCKER, then the legacy "chucker" key, then default; the inner legacy read
     * runs on every call, even when the current key is set.
     */
    fun isChuckerEnabled(default: Boolean): Boolean =
        environmentPreferences.getBoolean(CHUCKER.key, environmentPreferences.getBoolean(CHUCKER.oldKey, default))

    fun setLeakCanaryEnabled(enabled: Boolean) {
        environmentPreferences.edit {
            putBoolean(LEAK_CANARY.key, enabled)
        }
    }

    /**
     * False when neither key holds a value.
     */
    val isLeakCanaryEnabled: Boolean get() =
        environmentPreferences.getBoolean(LEAK_CANARY.key, environmentPreferences.getBoolean(LEAK_CANARY.oldKey, false))

    fun setShouldRestart(shouldRestart: Boolean) {
        environmentPreferences.edit {
            putBoolean(SHOULD_RESTART.key, shouldRestart)
        }
    }

    /**
     * Unlike the other switches this defaults to true when neither key is set, so a restart is
     * reported until false has been written.
     */
    fun shouldRestart(): Boolean =
        environmentPreferences.getBoolean(
            SHOULD_RESTART.key,
            environmentPreferences.getBoolean(SHOULD_RESTART.oldKey, true),
        )

    fun setDbKey(key: String) {
        keepOnLogoutPreferences.edit {
            putString(DB_KEY.key, key)
        }
    }

    /**
     * Precedence is the general store's current key, then its legacy key, then
     * keepOnLogoutPreferences' current key, then its legacy key, otherwise null. The general copy
     * is not removed here, so while it exists every call rewrites keepOnLogoutPreferences and
     * returns the general value over anything setDbKey stored later.
     */
    fun getDbKey(): String? {
        // A key still kept in the general store is copied to the keep-on-logout preferences
        val oldKey = preferencesStore.getString(DB_KEY.key, preferencesStore.getString(DB_KEY.oldKey, null))
        if (oldKey != null) {
            setDbKey(oldKey)
            return oldKey
        }

        return keepOnLogoutPreferences.getString(DB_KEY.key, null)
            ?: keepOnLogoutPreferences.getString(DB_KEY.oldKey, null)
    }

    fun setSslCheck(enabled: Boolean) {
        environmentPreferences.edit {
            putBoolean(SSL_CHECK.key, enabled)
        }
    }

    /**
     * Reads only the current key; there is no legacy fallback here.
     */
    fun getSslCheck(default: Boolean): Boolean =
        environmentPreferences.getBoolean(SSL_CHECK.key, default)

    fun setMtsSosSdkConfig(env: MtsSdkConfig) {
        environmentPreferences.edit { putString(MTS_SOS_SDK_CONFIG.key, env.value) }
    }

    /**
     * Each SDK config getter reads only its current key, returns null when that key is unset, and
     * wraps the stored string as is.
     */
    val mtsSosSdkConfig: MtsSdkConfig? get() {
        val env = environmentPreferences.getString(MTS_SOS_SDK_CONFIG.key, null)

        return if (env != null) MtsSdkConfig(env) else null
    }

    fun setMtsPollsSdkConfig(env: MtsSdkConfig) {
        environmentPreferences.edit { putString(MTS_POLLS_SDK_CONFIG.key, env.value) }
    }

    val mtsPollsSdkConfig: MtsSdkConfig? get() {
        val env = environmentPreferences.getString(MTS_POLLS_SDK_CONFIG.key, null)

        return if (env != null) MtsSdkConfig(env) else null
    }

    fun setMtsAnalyticsSdkConfig(env: MtsSdkConfig) {
        environmentPreferences.edit { putString(MTS_ANALYTICS_SDK_CONFIG.key, env.value) }
    }

    val mtsAnalyticsSdkConfig: MtsSdkConfig? get() {
        val env = environmentPreferences.getString(MTS_ANALYTICS_SDK_CONFIG.key, null)

        return if (env != null) MtsSdkConfig(env) else null
    }

    fun setMtsPaySdkConfig(env: MtsSdkConfig) {
        environmentPreferences.edit { putString(MTS_PAY_SDK_CONFIG.key, env.value) }
    }

    val mtsPaySdkConfig: MtsSdkConfig? get() {
        val env = environmentPreferences.getString(MTS_PAY_SDK_CONFIG.key, null)

        return if (env != null) MtsSdkConfig(env) else null
    }

    fun setMtsCheckoutSdkConfig(env: MtsSdkCheckoutConfig) {
        // Serialises the whole object to JSON, so the getter below must parse it back rather than
        // wrap the string.
        environmentPreferences.edit { putString(MTS_CHECKOUT_SDK_CONFIG.key, gson.toJson(env)) }
    }

    val mtsCheckoutSdkConfig: MtsSdkCheckoutConfig? get() {
        val env = environmentPreferences.getString(MTS_CHECKOUT_SDK_CONFIG.key, null)

        // Malformed stored JSON makes gson.fromJson throw JsonSyntaxException.
        return if (env != null) gson.fromJson(env, MtsSdkCheckoutConfig::class.java) else null
    }

    fun setMtsSupportSdkConfig(env: MtsSdkSupportConfig) {
        environmentPreferences.edit { putString(MTS_SUPPORT_SDK_CONFIG.key, env.value) }
    }

    val mtsSupportSdkConfig: MtsSdkSupportConfig? get() {
        val env = environmentPreferences.getString(MTS_SUPPORT_SDK_CONFIG.key, null)

        return if (env != null) MtsSdkSupportConfig(env) else null
    }

    /**
     * Legacy key names. Those used as oldKey values must match the names older data was saved
     * under, or fallback reads stop finding it.
     */
    private companion object {
        const val KEY_AUTH = "auth"
        const val KEY_DB = "DB_PASS_PHRASE"

        // environment preferences keys
        const val KEY_HOST = "host"
        const val KEY_ADDED_HOST_LIST = "added_host_list"
        const val KEY_LANDEDEX_HOST = "landedex_host"
        const val KEY_CHUCKER = "chucker"
        const val KEY_LEAK_CANARY = "leak_canary"
        const val KEY_SHOULD_RESTART_AFTER_CHANGES = "should_restart_after_changes"
        const val KEY_SSL_CHECK = "ssl_check"
        const val KEY_MTS_SOS_SDK_CONFIG = "sos_sdk"
        const val KEY_MTS_POLLS_SDK_CONFIG = "mts_polls"
        const val KEY_MTS_ANALYTICS_SDK_CONFIG = "mts_analytics"
        const val KEY_MTS_PAY_SDK_CONFIG = "pay_sdk"
        const val KEY_MTS_CHECKOUT_SDK_CONFIG = "mts_checkout"
        const val KEY_MTS_SUPPORT_SDK_CONFIG = "support_chat"
    }

    /**
     * key is the name values are written under, oldKey is the legacy name read as a fallback, and
     * prefType names the entry's store, defaulting to GENERAL; isFeatureEnabled reads prefType.
     * Changing a key string leaves values already saved under the old string unreachable.
     */
    @Suppress("unused")
    enum class CorePreference(
        val key: String,
        val oldKey: String,
        val prefType: SharedPreferenceProvider.PrefType = SharedPreferenceProvider.PrefType.GENERAL,
    ) {
        GUID(key = "GUID", oldKey = "authUid"),
        ACCESS_TOKEN(key = "ACCESS_TOKEN", oldKey = "authAccessToken"),
        SESSION_TOKEN(key = "SESSION_TOKEN", oldKey = "authSessionToken"),
        ID_TOKEN(key = "ID_TOKEN", oldKey = "authIdToken"),
        AUTH_CONFIG(key = "AUTH_CONFIG", oldKey = "authConfig"),
        DB_KEY(key = "DB_KEY", oldKey = KEY_DB),

        HOST(key = "HOST", oldKey = KEY_HOST, SharedPreferenceProvider.PrefType.ENVIRONMENT),
        ADDED_HOST_LIST(
            key = "ADDED_HOST_LIST",
            oldKey = KEY_ADDED_HOST_LIST,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        LANDEDEX_HOST(
            key = "LANDEDEX_HOST",
            oldKey = KEY_LANDEDEX_HOST,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        CHUCKER(key = "CHUCKER", oldKey = KEY_CHUCKER, SharedPreferenceProvider.PrefType.ENVIRONMENT),
        LEAK_CANARY(key = "LEAK_CANARY", oldKey = KEY_LEAK_CANARY, SharedPreferenceProvider.PrefType.ENVIRONMENT),
        SHOULD_RESTART(
            key = "SHOULD_RESTART",
            oldKey = KEY_SHOULD_RESTART_AFTER_CHANGES,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        SSL_CHECK(key = "SSL_CHECK", oldKey = KEY_SSL_CHECK, SharedPreferenceProvider.PrefType.ENVIRONMENT),
        MTS_SOS_SDK_CONFIG(
            key = "MTS_SOS_SDK_CONFIG",
            oldKey = KEY_MTS_SOS_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        MTS_POLLS_SDK_CONFIG(
            key = "MTS_POLLS_SDK_CONFIG",
            oldKey = KEY_MTS_POLLS_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        MTS_ANALYTICS_SDK_CONFIG(
            key = "MTS_ANALYTICS_SDK_CONFIG",
            oldKey = KEY_MTS_ANALYTICS_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        MTS_PAY_SDK_CONFIG(
            key = "MTS_PAY_SDK_CONFIG",
            oldKey = KEY_MTS_PAY_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        MTS_CHECKOUT_SDK_CONFIG(
            key = "MTS_CHECKOUT_SDK_CONFIG",
            oldKey = KEY_MTS_CHECKOUT_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
        MTS_SUPPORT_SDK_CONFIG(
            key = "MTS_SUPPORT_SDK_CONFIG",
            oldKey = KEY_MTS_SUPPORT_SDK_CONFIG,
            SharedPreferenceProvider.PrefType.ENVIRONMENT,
        ),
    }
}
