/*
 * Builds the SharedPreferences store for each PrefType when asked and keeps the latest instance
 * per type so the clearable list can reuse it. Four types open a named private file and pass it
 * through toSecured, while the Wi-Fi type is opened directly as EncryptedSharedPreferences.
 */
package ru.dortavo.smarthome.core.preferences.provider

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import javax.inject.Inject
import ru.dortavo.smarthome.core.preferences.allow
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider.PrefType
import ru.dortavo.smarthome.core.preferences.secure.toSecured

class SharedPreferenceProviderImpl @Inject constructor(
    private val context: Context
) : SharedPreferenceProvider {

    /**
     * Holds the instance most recently built for each type, which getClearablePreferences reads
     * before building one itself.
     */
    private val prefMap = mutableMapOf<PrefType, SharedPreferences>()

    /**
     * Every call builds a new instance without checking prefMap, and the apply block then replaces
     * the cached entry for that type.
     */
    override fun getPreference(prefType: PrefType): SharedPreferences = allow {
        when (prefType) {
            PrefType.GENERAL -> context.getSharedPreferences(GENERAL_PREFERENCES, Context.MODE_PRIVATE)
                .toSecured(context, GENERAL_PREFERENCES)
            PrefType.NOTIFICATION_FILTER -> context.getSharedPreferences(NOTIFICATIONS_PREFERENCES, Context.MODE_PRIVATE)
                .toSecured(context, NOTIFICATIONS_PREFERENCES)
            PrefType.WIFI_PASSWORDS -> {
                // Gets or creates the AES-256-GCM master key in the Android Keystore; keys are
                // encrypted with AES256_SIV and values with AES256_GCM, and this branch does not
                // go through toSecured.
                val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                EncryptedSharedPreferences.create(
                    WIFI_PREFERENCES,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            PrefType.KEEP_ON_LOGOUT -> {
                // For package a.b the file name becomes a.b.keep_on_logout_preferences, and the
                // same name is passed to toSecured.
                val keepOnLogoutPrefsName = "${context.packageName}.$KEEP_ON_LOGOUT_PREFERENCES_NAME_POSTFIX"
                context.getSharedPreferences(keepOnLogoutPrefsName, Context.MODE_PRIVATE)
                    .toSecured(context, keepOnLogoutPrefsName)
            }
            PrefType.ENVIRONMENT -> context.getSharedPreferences(ENVIRONMENT_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .toSecured(context, ENVIRONMENT_PREFERENCES_NAME)
        }
    }.apply {
        prefMap[prefType] = this
    }

    /**
     * Returns the GENERAL, NOTIFICATION_FILTER and WIFI_PASSWORDS stores in that order, taking a
     * cached instance when one exists; KEEP_ON_LOGOUT and ENVIRONMENT are never in this list.
     */
    override fun getClearablePreferences(): List<SharedPreferences> = listOf(
        SharedPreferenceProvider.PrefType.GENERAL,
        SharedPreferenceProvider.PrefType.NOTIFICATION_FILTER,
        SharedPreferenceProvider.PrefType.WIFI_PASSWORDS
    ).map { prefType ->
        prefMap[prefType] ?: getPreference(prefType)
    }

    companion object {
        private const val NOTIFICATIONS_PREFERENCES = "notifications"
        private const val GENERAL_PREFERENCES = "PREFERENCES"
        private const val WIFI_PREFERENCES = "WIFI_PREFERENCES"
        private const val ENVIRONMENT_PREFERENCES_NAME = "preferences_environment"

        private const val KEEP_ON_LOGOUT_PREFERENCES_NAME_POSTFIX = "keep_on_logout_preferences"
    }
}
