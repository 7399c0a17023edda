/*
 * Keeps one boolean per permission name in private shared preferences: whether the system ever
 * said a rationale should be shown. MappedNode builds the preference key for a permission, then
 * reads or writes it. The context supplier is called on every access, so with no context reads
 * give false and writes are dropped.
 */
package ru.landedex.sossdk.contracts

import android.content.Context
import android.content.SharedPreferences

class PermissionsStore(val context: () -> Context?) {

    companion object {
        const private val PERSISTENCE_NAME = "com.briletec.ui.utils.PermissionsStore"
        const private val KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL =
            "KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL_"
    }

    inner class MappedNode(val buildKey: (permission: String) -> String) {
        internal fun get(permission: String) =
            getSharedPreferences()?.getBoolean(buildKey(permission), false) ?: false

        internal fun set(permission: String, value: Boolean) {
            // The inner apply is Kotlin's scope function; the trailing apply() is the editor's,
            // which commits asynchronously.
            getSharedPreferences()?.edit()?.apply {
                putBoolean(buildKey(permission), value)
            }?.apply()
        }
    }

    internal val wasShouldShowRational = MappedNode { "$KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL$it" }

    private fun getSharedPreferences(): SharedPreferences? =
        context()?.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)

}
