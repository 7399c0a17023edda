/*
 * Stores one Boolean per permission string in private SharedPreferences, with keys built from a
 * fixed prefix plus the permission name. Reads and writes go through the bracket operators of the
 * nested node.
 */
package com.briletec.ui.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class PermissionsStore(val context: () -> Context?) {

    internal val wasShouldShowRational = MappedNode { KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL + it }

    private fun getSharedPreferences(): SharedPreferences? {
        return context()?.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)
    }

    internal inner class MappedNode(val buildKey: (String) -> String) {

        internal operator fun get(permission: String): Boolean {
            // Preferences are fetched from the context supplier on every access. A null context
            // makes reads return false and silently drops writes.
            return getSharedPreferences()?.getBoolean(buildKey(permission), false) ?: false
        }

        internal operator fun set(permission: String, value: Boolean) {
            getSharedPreferences()?.edit { putBoolean(buildKey(permission), value) }
        }
    }

    companion object {

        private const val PERSISTENCE_NAME = "com.briletec.ui.utils.PermissionsStore"

        private const val KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL = "KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL_"
    }
}
