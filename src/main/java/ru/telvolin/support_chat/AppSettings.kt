/*
 * Keeps permission-related flags and a history-error flag in one private SharedPreferences file.
 * Each PermissionSet has three one-shot flags (called, denied and granted) that read true until
 * the matching mark method writes false. Their keys embed the set's string form, so two sets with
 * the same toString share flags. Per-permission permanent-denial flags default to false. Writes go
 * through apply(), so reads on the same preferences see the new value at once while the disk write
 * finishes later.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.SharedPreferences

import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * Хранит настройки приложения о которых должен знать чат для каких-то других реализаций.
 */
class AppSettings(context: Context) {

    @JvmField
    val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("SUPPORT_CHAT_APP_SETTINGS_PREF", Context.MODE_PRIVATE)

    /**
     * Сбрасывает в false признак первого вызова для [PermissionSet].
     */
    fun markCalledFirstTime(p: PermissionSet) {
        sharedPrefs.edit().putBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_CALLED_FIRST_TIME".format(p), false).apply()
    }

    /**
     * Возвращает - был ли вызван [PermissionSet] первый раз или нет.
     */
    fun isCalledFirstTime(p: PermissionSet)
        = sharedPrefs.getBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_CALLED_FIRST_TIME".format(p), true)

    fun markDeniedFirstTime(p: PermissionSet) {
        sharedPrefs.edit().putBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_DENIED_FIRST_TIME".format(p), false).apply()
    }

    fun isDeniedFirstTime(p: PermissionSet)
        = sharedPrefs.getBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_DENIED_FIRST_TIME".format(p), true)

    fun markGrantedFirstTime(p: PermissionSet) {
        sharedPrefs.edit().putBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_GRANTED_FIRST_TIME".format(p), false).apply()
    }

    fun isGrantedFirstTime(p: PermissionSet)
        = sharedPrefs.getBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_GRANTED_FIRST_TIME".format(p), true)

    /**
     * Builds its key with a string template while the getter uses format; both give the same key
     * for a String, so the two must change together.
     */
    fun setPermanentlyDenied(permission: String, isPermanentlyDenied: Boolean) = with(sharedPrefs.edit()) {
        putBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:IS_PERMANENTLY_DENIED:$permission", isPermanentlyDenied)
        apply()
    }

    fun isPermanentlyDenied(permission: String): Boolean
        = sharedPrefs.getBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:IS_PERMANENTLY_DENIED:%s".format(permission), false)

    fun setHasHistoryError(hasError: Boolean) {
        sharedPrefs.edit().putBoolean("SUPPORT_CHAT_APP_SETTINGS_PREF:HAST_HISTORY_ERROR", hasError).apply()
    }
}
