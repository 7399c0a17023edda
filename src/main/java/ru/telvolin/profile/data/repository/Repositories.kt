package ru.telvolin.profile.data.repository

import android.content.SharedPreferences
import org.json.JSONObject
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
class ProfileRepository2(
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

    companion object {
        const val PROFILE_USER_KEY = "mtsprofile:ProfileRepositoryImpl:getProfileUser"
    }
}

/** The profile repository with an in-memory cache of its own. */
class SyncRepository(val profileRepository: ProfileRepository, val cache: KeyValueCache)

class CashbackRepository(cashbackApi: CashbackApi, val networkChecker: NetworkChecker) {
    val api: CashbackApi = cashbackApi
}

/** Premium subscription data. */
interface CashbackRepository2

class PremiumRepositoryImpl(
    premiumApi: PremiumApi,
    premiumCache: KeyValueCache,
    val networkChecker: NetworkChecker,
) : CashbackRepository2 {
    val api: PremiumApi = premiumApi
    val cache: KeyValueCache = premiumCache
}
