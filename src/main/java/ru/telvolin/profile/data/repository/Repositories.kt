/*
 * Repositories that pair each SDK API with its cache and network checker. Most only hold their
 * parts, but WidgetUserRepository does work. Its cachedUserId reads the msisdn out of the stored
 * profile JSON. Its fetchUser loads the widget user from the userinfo endpoint and saves each
 * success as JSON, so that an offline call can return the last user fetched.
 */
package ru.telvolin.profile.data.repository

import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.Gson
import org.json.JSONObject
import ru.telvolin.profile.core.http.exception.NoConnectionException
import ru.telvolin.profile.core.http.request.HttpMethod
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.data.ApiConfig
import ru.telvolin.profile.data.api.model.userinfo.UserInfoResponse
import ru.telvolin.profile.data.api.model.widget.WidgetUser
import ru.telvolin.profile.MtsProfileUpdateListener
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.data.api.ApiDataSource
import ru.telvolin.profile.data.api.CashbackApi
import ru.telvolin.profile.data.api.PremiumApi
import ru.telvolin.profile.data.api.ProfileApiClient
import ru.telvolin.profile.data.cache.CacheStorage
import ru.telvolin.profile.data.cache.KeyValueCache
import ru.telvolin.profile.data.cache.ProfileCache

/** A cache that outlives the SDK's cache clearing (MtsProfile.clearCache). */
interface CacheRepository : ProfileCache

/**
 * Every ProfileCache call is delegated to a CacheStorage over the given preferences.
 */
class PrefsCacheRepository(prefs: SharedPreferences) : CacheRepository, ProfileCache by CacheStorage(prefs)

/** The signed-in user's profile: its API, its cache, and the app's listener of profile changes. */
class ProfileRepository(
    apiDataSource: ProfileApiClient,
    cacheStorage: ProfileCache,
    val networkChecker: NetworkChecker,
    listenerHolder: () -> MtsProfileUpdateListener?,
) {
    val api: ProfileApiClient = apiDataSource
    val cache: ProfileCache = cacheStorage
    val listenerProvider: () -> MtsProfileUpdateListener? = listenerHolder
}

/** The profile widget's user data. */
class WidgetUserRepository(
    apiHandler: ApiDataSource,
    cacheStorage: ProfileCache,
    val networkChecker: NetworkChecker,
    val cacheRepository: CacheRepository,
) {
    val api: ApiDataSource = apiHandler
    val cache: ProfileCache = cacheStorage

    /** The user id (msisdn) of the last profile stored by MtsProfile.getUser, if any. */
    fun cachedUserId(): String? = cache.get(PROFILE_USER_KEY)
        ?.let { runCatching { JSONObject(it).optString("msisdn") }.getOrNull() }
        ?.takeIf { it.isNotEmpty() }

    /** The widget's user from the userinfo server; offline, the last one fetched (if any). */
    fun fetchUser(): Result<WidgetUser> {
        if (!networkChecker.isConnected()) {
            // Offline, a cached entry that parses to a non-null WidgetUser is returned as success;
            // no entry, or JSON that fails to parse, gives a failure with NoConnectionException.
            return cache.get(WIDGET_USER_KEY)?.let { json -> runCatching { Gson().fromJson(json, WidgetUser::class.java) } }
                ?.takeIf { it.isSuccess && it.getOrNull() != null } ?: Result.failure(NoConnectionException())
        }
        return runCatching {
            val url = Uri.parse("${ApiConfig.apiBaseUrl}/amserver/oauth2/userinfo").toString()
            // Anything thrown here, such as NoConnectionException, HttpErrorException or a JSON
            // syntax error, becomes a failure result instead of escaping.
            val body = api.httpClient.execute(HttpRequest(HttpMethod.GET, url, mapOf("Content-Type" to "application/json"), null)).body
            // Gson returns null for an empty body, which then yields a user with null fields and
            // isPremium false.
            val info = Gson().fromJson(body, UserInfoResponse::class.java) ?: UserInfoResponse()
            // Only the string "1" marks premium; "0", null or "true" give false.
            WidgetUser(info.sub, info.description, info.picture, info.premium == "1")
        }.onSuccess { cache.put(WIDGET_USER_KEY, Gson().toJson(it)) }
    }

    companion object {
        const val WIDGET_USER_KEY = "mtsprofile:ProfileRepository2:fetchUser"
        /**
         * cachedUserId reads this key and expects a JSON object with an msisdn field. For example,
         * {"msisdn":"123"} gives "123", while a missing entry, invalid JSON or an empty msisdn
         * gives null.
         */
        const val PROFILE_USER_KEY = "mtsprofile:ProfileRepositoryImpl:getProfileUser"
    }
}

/** The profile repository with an in-memory cache of its own. */
class SyncRepository(val profileRepository: ProfileRepository, val cache: KeyValueCache)

class CashbackRepository(cashbackApi: CashbackApi, val networkChecker: NetworkChecker) {
    val api: CashbackApi = cashbackApi
}

/** Premium subscription data. */
interface PremiumRepository

class PremiumRepositoryImpl(
    premiumApi: PremiumApi,
    premiumCache: KeyValueCache,
    val networkChecker: NetworkChecker,
) : PremiumRepository {
    val api: PremiumApi = premiumApi
    val cache: KeyValueCache = premiumCache
}
