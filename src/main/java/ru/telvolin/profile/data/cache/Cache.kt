/*
 * Two string key-value caches share one interface. CacheStorage writes to SharedPreferences with
 * apply, so a value can be read at once while the disk write finishes in the background.
 * KeyValueCache keeps a ConcurrentHashMap that is lost when the process dies.
 */
package ru.telvolin.profile.data.cache

import android.content.SharedPreferences

/** A string cache of the SDK. */
interface ProfileCache {
    fun put(key: String, value: String)
    fun get(key: String): String?
    fun remove(key: String)
    fun clear()
}

/** The cache kept in the SDK's preferences (survives restarts). */
class CacheStorage(private val prefs: SharedPreferences) : ProfileCache {
    override fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
    override fun get(key: String): String? = prefs.getString(key, null)
    override fun remove(key: String) = prefs.edit().remove(key).apply()
    override fun clear() = prefs.edit().clear().apply()
}

/** A cache in memory only. */
class KeyValueCache : ProfileCache {
    private val map = java.util.concurrent.ConcurrentHashMap<String, String>()
    /**
     * Lets callers pass this cache wherever a ProfileCache is wanted; it returns the same object,
     * not a copy.
     */
    val storage: ProfileCache get() = this
    override fun put(key: String, value: String) { map[key] = value }
    override fun get(key: String): String? = map[key]
    override fun remove(key: String) { map.remove(key) }
    override fun clear() = map.clear()
}
