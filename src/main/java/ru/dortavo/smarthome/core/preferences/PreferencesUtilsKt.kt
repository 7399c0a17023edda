package ru.dortavo.smarthome.core.preferences

import android.content.SharedPreferences

/**
 * Removes every key not in exceptKeys in one edit. An empty list clears everything, and apply()
 * commits asynchronously.
 */
fun SharedPreferences.safeClear(exceptKeys: List<String> = emptyList()) {
    val editor = edit()
    all.forEach {
        if (!exceptKeys.contains(it.key)) {
            editor.remove(it.key)
        }
    }
    editor.apply()
}

fun migrateStringSet(preferencesStore: PreferencesStore, name: String, oldKey: String) {
    // When the names are equal there is nothing to move, and remove() would delete the value.
    if (oldKey != name) {
        if (preferencesStore.contains(oldKey)) {
            val oldValue = preferencesStore.getStringSet(oldKey)
            if (oldValue != null) {
                preferencesStore.putStringSet(name, oldValue)
                preferencesStore.remove(oldKey)
            }
        }
    }
}

fun migrateBoolean(preferencesStore: PreferencesStore, name: String, oldKey: String, postFix: String = "") {
    if (oldKey != name) {
        if (preferencesStore.contains(oldKey + postFix)) {
            // The false default is never used, since presence was checked first. postFix is
            // appended to both the old and new keys.
            val oldValue = preferencesStore.getBoolean(oldKey + postFix, false)
            preferencesStore.putBoolean(name + postFix, oldValue)
            preferencesStore.remove(oldKey + postFix)
        }
    }
}

fun migrateString(preferencesStore: PreferencesStore, name: String, oldKey: String) {
    if (oldKey != name) {
        if (preferencesStore.contains(oldKey)) {
            val oldValue = preferencesStore.getString(oldKey)
            if (oldValue != null) {
                preferencesStore.putString(name, oldValue)
                preferencesStore.remove(oldKey)
            }
        }
    }
}

fun migrateLong(preferencesStore: PreferencesStore, name: String, oldKey: String) {
    if (oldKey != name) {
        if (preferencesStore.contains(oldKey)) {
            // A stored 0 counts as absent, so it stays under the old key and is not moved.
            val oldValue = preferencesStore.getLong(oldKey, 0L).takeIf { it != 0L }
            if (oldValue != null) {
                preferencesStore.putLong(name, oldValue)
                preferencesStore.remove(oldKey)
            }
        }
    }
}
