/*
 * Stores app preferences in SharedPreferences. Primitive and string-set values are written
 * directly, and any other type is written as Gson JSON under a string key. Writes run as
 * coroutines on a main-thread scope, and the one in flight is kept in editJob so that clear and
 * track can wait for it. track turns change-listener callbacks for one key into a Flow that starts
 * with the current value.
 */
package ru.dortavo.smarthome.core.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class PreferencesStoreImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : PreferencesStore, SharedPreferences by preferences {

    /**
     * Holds the edit or clear coroutine in flight; each such coroutine sets it back to null when
     * it finishes.
     */
    private var editJob: Job? = null

    //For test purposes
    private var mainScope = CoroutineScope(Dispatchers.Main.immediate)

    override fun getString(key: String, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return preferences.getStringSet(key, defValues)
    }

    override fun <T> track(key: String, getFromStore: (PreferencesStore, String) -> T): Flow<T> {
        // distinctUntilChanged below drops emissions equal to the previous one, for example a
        // change event whose read-back value matches the last emitted value.
        return callbackFlow {
            // The current value is emitted before any listener is registered, so collectors get a
            // first item without waiting for a change.
            send(getFromStore(this@PreferencesStoreImpl, key))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (key == changedKey) {
                    trySend(getFromStore(this@PreferencesStoreImpl, key)).onFailure {
                        Timber.d("$key track send failed with ${it?.stackTraceToString().orEmpty()}")
                    }
                }
            }

            // Listener registration waits for any edit or clear coroutine that is still running.
            editJob?.join()

            mainScope.launch {
                registerOnSharedPreferenceChangeListener(listener)
            }

            // Unregistering is launched on the same scope when the collector cancels or the flow
            // closes.
            awaitClose {
                mainScope.launch {
                    unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }
            .distinctUntilChanged()
    }

    override fun <T> putValue(key: String, value: T?, type: Class<T>) {
        // Chooses the writer by the exact Class; any type not matched, such as a data class, is
        // stored as a JSON string, and a null value takes the same branch as a non-null one.
        when (type as Class<*>) {
            Int::class.java -> putInt(key, value as Int?)
            Long::class.java -> putLong(key, value as Long?)
            String::class.java -> putString(key, value as String?)
            Float::class.java -> putFloat(key, value as Float?)
            Boolean::class.java -> putBoolean(key, value as Boolean?)
            Set::class.java -> putStringSet(key, value as Set<String>?)
            else -> putString(key, value?.let { gson.toJson(it) })
        }
    }

    override fun <T> getValue(key: String, type: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return when (type as Class<*>) {
            // Missing numeric and boolean keys read as 0, 0L, 0f or false, while String and Set
            // read as null.
            Int::class.java -> getInt(key, 0) as T
            Long::class.java -> getLong(key, 0) as T
            String::class.java -> getString(key, null) as? T
            Float::class.java -> getFloat(key, 0f) as T
            Boolean::class.java -> getBoolean(key, false) as T
            Set::class.java -> getStringSet(key, null) as? T
            else -> {
                // JSON that fails to parse as type is logged and read as null instead of throwing.
                runCatching {
                    getString(key)?.let { gson.fromJson(it, type) }
                }.getOrElse {
                    Timber.e(it)
                    null
                }
            }
        }
    }

    override fun clear() {
        // The outer launch waits for the current edit job, so the clear runs after it rather than
        // alongside it.
        mainScope.launch {
            editJob?.join()
            editJob = mainScope.launch {
                safeClear()
                editJob = null
            }
        }
    }

    override fun editPreferences(commit: Boolean, action: (SharedPreferences.Editor) -> Unit) {
        // With Dispatchers.Main.immediate, a call made on the main thread runs this block at once;
        // commit writes synchronously, while apply writes in the background.
        editJob = mainScope.launch {
            val editor = edit()
            action.invoke(editor)
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
            editJob = null
        }
    }

    /**
     * Replaces the scope used by later edits, clears and listener registration or unregistration.
     */
    fun setTestScope(scope: CoroutineScope) {
        mainScope = scope
    }
}
