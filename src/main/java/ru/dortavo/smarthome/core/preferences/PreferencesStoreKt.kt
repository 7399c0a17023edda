/*
 * Reified shortcuts over PreferencesStore that pass T::class.java to its class-based get, put,
 * track and value methods, so callers only name the type. The overload with a default returns that
 * default whenever the lookup gives null.
 */
package ru.dortavo.smarthome.core.preferences

import kotlinx.coroutines.flow.Flow

inline fun <reified T> PreferencesStore.putValue(key: String, value: T) {
    putValue(key, value, T::class.java)
}

inline fun <reified T> PreferencesStore.getValue(key: String): T? {
    return getValue(key, T::class.java)
}

inline fun <reified T : Any> PreferencesStore.getValue(key: String, default: T): T {
    return getValue(key, T::class.java) ?: default
}

inline fun <reified T> PreferencesStore.trackValue(key: String): Flow<T?> {
    return track(key) { getValue(key, T::class.java) }
}

inline fun <reified T : Any> PreferencesStore.value(
    key: String,
    default: T,
    cacheValue: Boolean = false
) = value(key, T::class.java, default, cacheValue)

inline fun <reified T> PreferencesStore.value(
    key: String,
    cacheValue: Boolean = false
) = value(key, T::class.java, cacheValue)
