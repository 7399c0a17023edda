/*
 * Extends SharedPreferences with change streams, typed property delegates and write helpers. These
 * build on the members an implementing class provides: track, editPreferences, getValue and
 * putValue. The delegate factories choose between a plain delegate, which reads the store on every
 * access, and a cached one, which remembers the last value written through it. Migration delegates
 * read a new key and fall back to an old key when the new one is absent or holds the default,
 * copying the old value forward. Each write helper opens its own editPreferences call, so every
 * helper call is a separate edit.
 */
package ru.dortavo.smarthome.core.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.Volatile
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface PreferencesStore : SharedPreferences {

    /**
     * Each trackX call only fixes the reader passed to track, and its default applies whenever the
     * key is missing.
     */
    fun trackString(key: String, defValue: String? = null): Flow<String?> =
        track(key) { getString(key, defValue) }

    /**
     * A missing key, or a null from getStringSet, is emitted as an empty set rather than null.
     */
    fun trackStringSet(key: String): Flow<Set<String>> =
        track(key) { getStringSet(key, emptySet()) ?: emptySet() }

    fun trackBoolean(key: String, defValue: Boolean = false): Flow<Boolean> =
        track(key) { getBoolean(key, defValue) }

    fun trackInt(key: String, defValue: Int): Flow<Int> =
        track(key) { getInt(key, defValue) }

    fun trackLong(key: String, defValue: Long): Flow<Long> =
        track(key) { getLong(key, defValue) }

    fun trackFloat(key: String, defValue: Float): Flow<Float> =
        track(key) { getFloat(key, defValue) }

    /**
     * Возвращает [Flow] данных из [SharedPreferences] по ключу [key].
     * @param getFromStore функция получения данных из [SharedPreferences] по ключу.
     * Используется для обновления данных.
     */
    fun <T> track(key: String, getFromStore: PreferencesStore.(String) -> T): Flow<T>

    fun clear()

    /**
     * Every write helper below calls this with the default commit value of false.
     */
    fun editPreferences(
        commit: Boolean = false,
        action: SharedPreferences.Editor.() -> Unit
    )

    /**
     * The value delegates, migrationValue and edit reach the store for arbitrary types through
     * this pair, keyed by a Class token.
     */
    fun <T> getValue(key: String, type: Class<T>): T?

    fun <T> putValue(key: String, value: T?, type: Class<T>)

    /**
     * The getter reads with the key that the delegate passes in, and the setter writes to the
     * captured key, which is the same string, so both target one entry.
     */
    fun long(
        key: String,
        defValue: Long,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, Long> = delegate(
        key = key,
        cacheValue = cacheValue,
        get = { getLong(it, defValue) },
        set = { next -> putLong(key, next) }
    )

    /**
     * Absence and the marker share one meaning. With nullMarker -1, a missing key reads -1 and
     * becomes null, and so does a stored -1. Assigning null removes the key through putLong.
     */
    fun nullableLong(
        key: String,
        nullMarker: Long = -1L,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, Long?> = delegate(
        key = key,
        cacheValue = cacheValue,
        get = {
            val value = getLong(it, nullMarker)
            if (value == nullMarker) null else value
        },
        set = { next -> putLong(key, next) }
    )

    fun int(key: String, defValue: Int = 0, cache: Boolean = false): ReadWriteProperty<Any?, Int> =
        delegate(
            key = key,
            cacheValue = cache,
            get = { getInt(it, defValue) },
            set = { next -> putInt(key, next) }
        )

    /**
     * Unlike nullableLong, this has no cache flag, so it always builds the uncached delegate.
     */
    fun nullableInt(
        key: String,
        nullMarker: Int = -1
    ): ReadWriteProperty<Any?, Int?> =
        delegate(
            key = key,
            get = {
                val value = getInt(it, nullMarker)
                if (value == nullMarker) null else value
            },
            set = { next -> putInt(key, next) }
        )

    fun boolean(
        key: String,
        defValue: Boolean = false,
        cache: Boolean = false
    ): ReadWriteProperty<Any?, Boolean> =
        delegate(
            key = key,
            cacheValue = cache,
            get = { getBoolean(it, defValue) },
            set = { next -> putBoolean(key, next) }
        )

    /**
     * Reads fall back to default when getValue returns null, so the property stays non-null even
     * for a missing key.
     */
    fun <T : Any> value(
        key: String,
        type: Class<T>,
        default: T,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, T> =
        delegate(
            key = key,
            cacheValue = cacheValue,
            get = { (getValue(it, type) ?: default) },
            set = { value -> putValue(key, value, type) }
        )

    fun <T> value(
        key: String,
        type: Class<T>,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, T?> =
        delegate(
            key = key,
            cacheValue = cacheValue,
            get = { getValue(it, type) },
            set = { value -> putValue(key, value, type) }
        )

    /**
     * Reads use the one-argument getString, so a missing key or a stored null yields default.
     */
    fun string(
        key: String,
        default: String,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, String> = delegate(
        key = key,
        cacheValue = cacheValue,
        get = { getString(it) ?: default },
        set = { next -> putString(key, next) }
    )

    fun string(
        key: String,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, String?> = delegate(
        key = key,
        cacheValue = cacheValue,
        get = { getString(it) },
        set = { putString(key, it) }
    )

    /**
     * Because get already substitutes defValue for a missing key, the migration delegate sees the
     * default and goes on to oldKey. A real stored value equal to defValue is treated the same
     * way.
     */
    fun migrationInt(
        key: String,
        oldKey: String,
        defValue: Int = 0,
        cache: Boolean = false
    ): ReadWriteProperty<Any?, Int> = migrationDelegate(
        key = key,
        oldKey = oldKey,
        cacheValue = cache,
        defaultValue = defValue,
        get = { getInt(it, defValue) },
        set = { k, v -> putInt(k, v) }
    )

    fun migrationBoolean(
        key: String,
        oldKey: String,
        defValue: Boolean = false,
        cache: Boolean = false
    ): ReadWriteProperty<Any?, Boolean> = migrationDelegate(
        key = key,
        oldKey = oldKey,
        defaultValue = defValue,
        cacheValue = cache,
        get = { getBoolean(it, defValue) },
        set = { k, v -> putBoolean(k, v) }
    )

    /**
     * With defaultValue null, only a missing or null new value sends the read to oldKey.
     */
    fun migrationString(
        key: String,
        oldKey: String,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, String?> = migrationDelegate(
        key = key,
        oldKey = oldKey,
        cacheValue = cacheValue,
        defaultValue = null,
        get = { getString(it) },
        set = { k, v -> putString(k, v) }
    )

    /**
     * getStringSet returns default for a missing key, and that result is compared by set equality
     * with defaultValue to decide whether to consult oldKey.
     */
    fun migrationStringSet(
        key: String,
        oldKey: String,
        default: Set<String>,
        cache: Boolean = false
    ): ReadWriteProperty<Any?, Set<String>?> = migrationDelegate(
        key = key,
        oldKey = oldKey,
        cacheValue = cache,
        defaultValue = default,
        get = { getStringSet(it, default) },
        set = { k, v -> putStringSet(k, v) }
    )

    fun <T> migrationValue(
        key: String,
        oldKey: String,
        type: Class<T>,
        cacheValue: Boolean = false
    ): ReadWriteProperty<Any?, T?> = migrationDelegate(
        key = key,
        oldKey = oldKey,
        cacheValue = cacheValue,
        defaultValue = null,
        get = { getValue(it, type) },
        set = { k, v -> putValue(k, v, type) }
    )

    /**
     * Делегат для ленивого получения значения из [PreferencesStore].
     *
     * @param get функция получения данных по ключу
     * @param set функция записи данных
     * @param cacheValue нужно ли кэшировать данные
     */
    private fun <T> delegate(
        key: String,
        cacheValue: Boolean = false,
        get: PreferencesStore.(String) -> T,
        set: PreferencesStore.(T) -> Unit
    ): ReadWriteProperty<Any?, T> {
        // The cached variant is chosen only when cacheValue is true. Both variants hold this store
        // and call get and set with it as receiver.
        return if (cacheValue) {
            PreferencesCachedDelegate(
                store = this,
                key = key,
                get = get,
                set = set
            )
        } else {
            PreferencesDelegate(
                store = this,
                key = key,
                get = get,
                set = set
            )
        }
    }

    /**
     * Делегат для ленивого получения значения из [PreferencesStore] с возможностью миграции по старому ключу.
     *
     * @param get функция получения данных по ключу
     * @param set функция записи данных
     * @param cacheValue нужно ли кэшировать данные
     */
    private fun <T> migrationDelegate(
        key: String,
        oldKey: String,
        defaultValue: Any?,
        cacheValue: Boolean = false,
        get: PreferencesStore.(String) -> T,
        set: PreferencesStore.(String, T) -> Unit
    ): ReadWriteProperty<Any?, T> {
        // defaultValue is passed separately from get because the migration delegates compare read
        // results against it to tell an unset new key from a real value.
        return if (cacheValue) {
            MigrationPreferencesCachedDelegate(
                store = this,
                key = key,
                oldKey = oldKey,
                defaultValue = defaultValue,
                get = get,
                set = set
            )
        } else {
            MigrationPreferencesDelegate(
                store = this,
                key = key,
                oldKey = oldKey,
                defaultValue = defaultValue,
                get = get,
                set = set
            )
        }
    }

    /**
     * The value, null included, is passed to the editor unchanged.
     */
    fun putString(key: String, value: String?) {
        editPreferences {
            putString(
                key,
                value
            )
        }
    }

    fun putStringSet(key: String, values: Set<String>?) {
        editPreferences {
            putStringSet(
                key,
                values
            )
        }
    }

    /**
     * In the numeric and boolean helpers, a null value removes the key instead of writing it. The
     * nullable delegates rely on this when null is assigned.
     */
    fun putFloat(key: String, value: Float?) {
        editPreferences {
            if (value != null) {
                putFloat(
                    key,
                    value
                )
            } else {
                remove(key)
            }
        }
    }

    fun putInt(key: String, value: Int?) {
        editPreferences {
            if (value != null) {
                putInt(
                    key,
                    value
                )
            } else {
                remove(key)
            }
        }
    }

    fun putLong(key: String, value: Long?) {
        editPreferences {
            if (value != null) {
                putLong(
                    key,
                    value
                )
            } else {
                remove(key)
            }
        }
    }

    fun putBoolean(key: String, value: Boolean?) {
        editPreferences {
            if (value != null) putBoolean(
                key,
                value
            ) else remove(key)
        }
    }

    fun requireString(key: String, default: String): String {
        return getString(key) ?: default
    }

    fun addToSet(key: String, value: String) {
        // Works on a mutable copy so the set returned by the store is not changed in place. A
        // missing key starts from an empty set.
        val set = getStringSet(key)?.toMutableSet() ?: mutableSetOf()
        set.add(value)
        // The whole set is written back, even when the value was already present.
        putStringSet(key, set)
    }

    fun removeFromSet(key: String, value: String) {
        val set = getStringSet(key)?.toMutableSet() ?: mutableSetOf()
        // Removing an absent value still writes the set back, which creates the key as an empty
        // set if it was missing.
        set.remove(value)
        putStringSet(key, set)
    }

    fun replaceInSet(key: String, oldValue: String, newValue: String) {
        val set = getStringSet(key)?.toMutableSet() ?: mutableSetOf()
        // Removing before adding matters when oldValue equals newValue: the value ends up present.
        // If oldValue is absent, newValue is still added.
        set.remove(oldValue)
        set.add(newValue)
        putStringSet(key, set)
    }

    fun remove(key: String) {
        editPreferences { remove(key) }
    }

    /**
     * Uses a null default so callers can tell a missing key from a stored value.
     */
    fun getString(key: String): String? {
        return getString(
            key,
            null
        )
    }

    fun getStringSet(key: String): Set<String>? {
        return getStringSet(
            key,
            null
        )
    }

    /**
     * Reads the current value through getValue, or defaultValue when that returns null, passes it
     * to action and writes the result with putValue. For example, with defaultValue 0 and action {
     * this + 1 }, a missing key is stored as 1.
     */
    fun <T> edit(
        key: String,
        defaultValue: T,
        type: Class<T>,
        action: T.() -> T
    ) {
        val current = getValue(key, type) ?: defaultValue
        putValue(key, action(current), type)
    }

    /**
     * Holds no state of its own. Every read calls get on the store and every write calls set, so
     * assignments go straight to the store each time.
     */
    private class PreferencesDelegate<T : Any?>(
        private val store: PreferencesStore,
        private val key: String,
        private val get: PreferencesStore.(String) -> T,
        private val set: PreferencesStore.(T) -> Unit
    ) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return store.get(key)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            store.set(value)
        }
    }

    /**
     * Serves reads from key, falls back to oldKey, and copies the old data forward on the first
     * read that finds it.
     */
    private class MigrationPreferencesDelegate<T : Any?>(
        private val store: PreferencesStore,
        private val key: String,
        private val oldKey: String,
        private val defaultValue: Any?,
        private val get: PreferencesStore.(String) -> T,
        private val set: PreferencesStore.(String, T) -> Unit
    ) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val newValue = store.get(key)
            // Example for migrationInt with default 0. A missing key reads 0, which equals the
            // default, so oldKey is read. If oldKey holds 5, 5 is copied into key and returned,
            // and later reads find 5 under key directly.
            if (newValue == null || newValue == defaultValue) {
                val oldValue = store.get(oldKey)
                // When oldKey is also missing or at the default, nothing is written and that
                // result is returned. Reads therefore keep consulting oldKey until key holds a
                // non-default value.
                if (oldValue != null && oldValue != defaultValue) {
                    // The old key is left in place here; only setValue removes it.
                    store.set(key, oldValue)
                }
                return oldValue
            }
            return newValue
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            store.set(key, value)
            // Removing oldKey after the write stops later reads from falling back to it. The
            // inequality check keeps a delegate whose two keys coincide from deleting the value it
            // just wrote.
            if (oldKey != key) store.remove(oldKey)
        }
    }

    /**
     * Follows the same migration rules as MigrationPreferencesDelegate, plus a cache that only
     * setValue fills; reads never store into it.
     */
    private class MigrationPreferencesCachedDelegate<T : Any?>(
        private val store: PreferencesStore,
        private val key: String,
        private val oldKey: String,
        private val defaultValue: Any?,
        private val get: PreferencesStore.(String) -> T,
        private val set: PreferencesStore.(String, T) -> Unit
    ) : ReadWriteProperty<Any?, T> {

        @Volatile
        private var cache: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Copying the volatile field into a local means the null check and the return see the
            // same value. A cached null cannot be told apart from an empty cache, so after null is
            // set, reads go to the store again.
            val cached = cache
            if (cached != null) {
                return cached
            }
            val newValue = store.get(key)
            if (newValue == null || newValue == defaultValue) {
                val oldValue = store.get(oldKey)
                if (oldValue != null && oldValue != defaultValue) {
                    store.set(key, oldValue)
                }
                return oldValue
            }
            return newValue
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Locks on the key string while comparing, updating the cache and writing. The check
            // and both store calls form one step for any thread locking that same string instance.
            synchronized(key) {
                // For example, with cache 4, setting 4 skips the store. With cache null, setting
                // null still writes.
                if (cache != value || cache == null) {
                    cache = value
                    store.set(key, value)
                    if (oldKey != key) store.remove(oldKey)
                }
            }
        }
    }

    /**
     * Remembers the last value written through this instance and serves reads from it. Once a
     * non-null value is cached, writes made to the same key by other code are not seen.
     */
    private class PreferencesCachedDelegate<T : Any?>(
        private val store: PreferencesStore,
        private val key: String,
        private val get: PreferencesStore.(String) -> T,
        private val set: PreferencesStore.(T) -> Unit
    ) : ReadWriteProperty<Any?, T> {

        private var cache: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Until a non-null value has been set through this delegate, every read goes to the
            // store.
            return cache ?: store.get(key)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The store is skipped when the value equals the last non-null one set through this
            // delegate.
            if (cache != value || cache == null) {
                // The cache is updated before the store write, so a read through this delegate
                // returns the new value even before the store reflects it.
                cache = value
                store.set(value)
            }
        }
    }
}
