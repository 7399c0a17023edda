/*
 * Helpers that clear SharedPreferences and move PreferencesStore values from an old key to a new
 * one.
 */
package ru.dortavo.smarthome.core.preferences

import android.content.SharedPreferences

/**
 * All removals go through one editor, committed with apply, which writes asynchronously.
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

fun PreferencesStore.migrateStringSet(name: String, oldKey: String) {
    // Equal keys are skipped, because removing oldKey would delete the value just written.
    if (oldKey != name) {
        if (this.contains(oldKey)) {
            val oldValue = this.getStringSet(oldKey)
            // If the read gives null, the old key is left in place.
            if (oldValue != null) {
                this.putStringSet(name, oldValue)
                this.remove(oldKey)
            }
        }
    }
}

fun PreferencesStore.migrateBoolean(name: String, oldKey: String, postFix: String = "") {
    if (oldKey != name) {
        // postFix is appended to both keys, so oldKey+postFix moves to name+postFix.
        if (this.contains(oldKey + postFix)) {
            val oldValue = this.getBoolean(oldKey + postFix, false)
            this.putBoolean(name + postFix, oldValue)
            this.remove(oldKey + postFix)
        }
    }
}

fun PreferencesStore.migrateString(name: String, oldKey: String) {
    if (oldKey != name) {
        if (this.contains(oldKey)) {
            val oldValue = this.getString(oldKey)
            if (oldValue != null) {
                this.putString(name, oldValue)
                this.remove(oldKey)
            }
        }
    }
}

fun PreferencesStore.migrateLong(name: String, oldKey: String) {
    if (oldKey != name) {
        if (this.contains(oldKey)) {
            // A stored 0 counts as no value, so nothing is copied and the old key stays.
            val oldValue = this.getLong(oldKey, 0L).takeIf { it != 0L }
            if (oldValue != null) {
                this.putLong(name, oldValue)
                this.remove(oldKey)
            }
        }
    }
}
