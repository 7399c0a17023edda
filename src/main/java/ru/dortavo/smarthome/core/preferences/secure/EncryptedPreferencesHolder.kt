/*
 * Presents a secured SharedPreferences and an optional older store as a single SharedPreferences.
 * Reads prefer the secured store and fall back to the older one. Every write goes through an
 * editor wrapper into the secured store, and that wrapper notifies the listeners itself. If the
 * older store holds data, a coroutine copies it into the secured store. Once that commit succeeds,
 * the coroutine moves listeners across, empties the older store and drops it.
 */
package ru.dortavo.smarthome.core.preferences.secure

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class EncryptedPreferencesHolder(notSecured: SharedPreferences? = null, private val scope: CoroutineScope, private val secured: SharedPreferences) :
    SharedPreferences {

    /**
     * The migration coroutine writes this field while callers read it from their own threads; once
     * it is null, reads, contains and registration use only the secured store.
     */
    @Volatile
    private var notSecured: SharedPreferences? = notSecured

    /**
     * Listeners registered while the older store existed are also registered on that store, so
     * migration can move them to the secured one.
     */
    private val notSecuredActiveListeners by lazy { CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>() }
    /**
     * Listeners registered after the older store was dropped sit on neither store, so they hear
     * only about writes made through this holder's editors.
     */
    private val listeners = CopyOnWriteArrayList<OnSharedPreferenceChangeListener>()

    init {
        // Migrate values from the unencrypted preferences into the secured ones
        notSecured?.let {
            // An empty older store is dropped at once, with no coroutine.
            if (it.all.isNotEmpty()) {
                scope.launch {
                    val editor = secured.edit()
                    // Each entry is copied by its runtime type and other types are skipped; a
                    // SecurityException on one entry is logged, and the remaining entries are
                    // still copied.
                    it.all.forEach { entry ->
                        try {
                            val key = entry.key
                            when (val value = entry.value) {
                                is Boolean -> editor.putBoolean(key, value)
                                is String -> editor.putString(key, value)
                                is Set<*> -> (value as? Set<String>)?.let { set -> editor.putStringSet(key, set) }
                                is Int -> editor.putInt(key, value)
                                is Long -> editor.putLong(key, value)
                                is Float -> editor.putFloat(key, value)
                            }
                        } catch (error: SecurityException) {
                            Timber.d(error)
                        }
                    }.let { entries ->
                        if (editor.commit()) {
                            notSecuredActiveListeners.forEach { listener ->
                                it.unregisterOnSharedPreferenceChangeListener(listener)
                                secured.registerOnSharedPreferenceChangeListener(listener)
                            }
                            it.edit().clear().commit()
                            notSecuredActiveListeners.clear()
                            this@EncryptedPreferencesHolder.notSecured = null
                        }
                        entries
                    }
                }
            } else this@EncryptedPreferencesHolder.notSecured = null
        }
    }

    inner class PreferencesEditorHolder(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        private val changedKeys: MutableList<String> = CopyOnWriteArrayList()

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putInt(key, value)
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putLong(key, value)
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putFloat(key, value)
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putBoolean(key, value)
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putString(key, value)
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.putStringSet(key, values)
        }

        override fun remove(key: String): SharedPreferences.Editor {
            addChangedKey(key)
            return editor.remove(key)
        }

        override fun clear(): SharedPreferences.Editor {
            // Here all is the holder's merged view, so keys found only in the older store are also
            // reported as changed.
            changedKeys.addAll(all.keys)
            return editor.clear()
        }

        /**
         * The recorded keys are cleared after notifying, so a later apply on the same editor
         * reports only newer changes.
         */
        override fun apply() {
            editor.apply()
            notifyListeners()
            changedKeys.clear()
        }

        /**
         * The finally block notifies listeners and resets the keys even when commit returns false
         * or throws.
         */
        override fun commit(): Boolean = try {
            editor.commit()
        } finally {
            notifyListeners()
            changedKeys.clear()
        }

        private fun addChangedKey(key: String) {
            changedKeys.add(key)
        }

        /**
         * Each listener gets one callback per recorded key, in order and including repeats: putInt
         * on a twice, then apply, gives two calls for a, with the holder as the source.
         */
        private fun notifyListeners() {
            (listeners + notSecuredActiveListeners).forEach { listener -> changedKeys.forEach { key -> listener.onSharedPreferenceChanged(this@EncryptedPreferencesHolder, key) } }
        }
    }

    /**
     * When a key is in both stores the secured value wins, because plus keeps the right-hand
     * entry: older {a=1, b=2} and secured {a=3} give {a=3, b=2}.
     */
    override fun getAll(): Map<String, *> = notSecured?.all?.plus(secured.all) ?: secured.all

    /**
     * A secured result equal to defValue counts as missing, so the older store and then defValue
     * are tried next; the other getters follow the same rule.
     */
    override fun getString(key: String, defValue: String?): String? =
        secured.getString(key, defValue).takeIf { it != defValue }
            ?: notSecured?.getString(key, defValue) ?: defValue

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        secured.getStringSet(key, defValues).takeIf { it != defValues }
            ?: notSecured?.getStringSet(key, defValues) ?: defValues

    /**
     * If secured lacks x and the older store holds x=3, getInt(x, 0) returns 3; if neither store
     * holds x, it returns 0.
     */
    override fun getInt(key: String, defValue: Int): Int =
        secured.getInt(key, defValue).takeIf { it != defValue }
            ?: notSecured?.getInt(key, defValue) ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        secured.getLong(key, defValue).takeIf { it != defValue }
            ?: notSecured?.getLong(key, defValue) ?: defValue

    override fun getFloat(key: String, defValue: Float): Float =
        secured.getFloat(key, defValue).takeIf { it != defValue }
            ?: notSecured?.getFloat(key, defValue) ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        secured.getBoolean(key, defValue).takeIf { it != defValue }
            ?: notSecured?.getBoolean(key, defValue) ?: defValue

    override fun contains(key: String): Boolean = secured.contains(key) || notSecured?.contains(key) == true

    override fun edit(): SharedPreferences.Editor = PreferencesEditorHolder(secured.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        notSecured?.let {
            notSecuredActiveListeners.add(listener)
            it.registerOnSharedPreferenceChangeListener(listener)
        } ?: listeners.add(listener)
    }

    /**
     * Removed from every place, since which one holds it depends on when it was registered.
     */
    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        notSecuredActiveListeners.remove(listener)
        notSecured?.unregisterOnSharedPreferenceChangeListener(listener)
        secured.unregisterOnSharedPreferenceChangeListener(listener)
        listeners.remove(listener)
    }
}
